package com.meltavex.owner.bean.vehicle;

/**
 * One parking entry and exit record. Every field is a raw String, including times and picture
 * fields. Nothing here parses, trims or checks them, so null and empty values pass through
 * unchanged.
 */
public class ParkingRecoder {
	private String enter_channel;
	private String enter_pic;
	/**
	 * Times are kept as text. To sort or compare them, convert them to a date first, because
	 * string order follows characters, not time.
	 */
	private String enter_time;
	private String exit_channel;
	private String exit_pic;
	private String exit_time;
	private String operate_result;
	private String pack_name;
	private String pack_number;
	private String record_order;
	private String result_discription;
	private String smallarea_number;

	/**
	 * enter_channel : string entry channel
	 * enter_pic : string entry picture
	 * enter_time : string entry time
	 * exit_channel : string exit channel
	 * exit_pic : string exit picture
	 * exit_time : string exit time
	 * operate_result : string operation result
	 * pack_name : string parking space name
	 * pack_number : string parking space number
	 * record_order : string record order
	 * result_discription : string result description
	 * smallarea_number : string 	Small area number
	 */
	
	public String getEnter_channel() {
		return enter_channel;
	}
	public String getEnter_pic() {
		return enter_pic;
	}

	public String getEnter_time() {
		return enter_time;
	}

	public String getExit_channel() {
		return exit_channel;
	}
	public String getExit_pic() {
		return exit_pic;
	}
	public String getExit_time() {
		return exit_time;
	}
	public String getOperate_result() {
		return operate_result;
	}
	public String getPack_name() {
		return pack_name;
	}
	public String getPack_number() {
		return pack_number;
	}
	public String getRecord_order() {
		return record_order;
	}
	public String getResult_discription() {
		return result_discription;
	}
	public String getSmallarea_number() {
		return smallarea_number;
	}
	
	/**
	 * Setters store the reference as given, with no copying or checks.
	 */
	public void setEnter_channel(String enter_channel) {
		this.enter_channel = enter_channel;
	}
	public void setEnter_pic(String enter_pic) {
		this.enter_pic = enter_pic;
	}

	public void setEnter_time(String enter_time) {
		this.enter_time = enter_time;
	}

	public void setExit_channel(String exit_channel) {
		this.exit_channel = exit_channel;
	}
	public void setExit_pic(String exit_pic) {
		this.exit_pic = exit_pic;
	}
	public void setExit_time(String exit_time) {
		this.exit_time = exit_time;
	}
	
	public void setOperate_result(String operate_result) {
		this.operate_result = operate_result;
	}
	public void setPack_name(String pack_name) {
		this.pack_name = pack_name;
	}
	public void setPack_number(String pack_number) {
		this.pack_number = pack_number;
	}
	public void setRecord_order(String record_order) {
		this.record_order = record_order;
	}
	public void setResult_discription(String result_discription) {
		this.result_discription = result_discription;
	}
	public void setSmallarea_number(String smallarea_number) {
		this.smallarea_number = smallarea_number;
	}

}
