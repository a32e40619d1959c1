/*
 * Bean describing one parking visit: the area and car park it happened in, and separate entry and
 * exit details, followed by a result code with its description. Every field is a plain string with
 * a matching getter and setter. No field is parsed, checked or derived from another, so any
 * ordering, duration or status logic must happen where these objects are read.
 */
package com.meltavex.model.vehicle;

public class ParkingRecoder {
	/**
	 * Area number and car park number and name, kept as strings, so leading zeros or non-digit
	 * codes pass through unchanged.
	 */
	private String smallarea_number;
	private String pack_number;
	private String pack_name;
	/**
	 * Entry and exit each use a time, channel and pic triple, stored unparsed. An exit time that
	 * is still null tells nothing here about whether the visit has ended.
	 */
	private String enter_time;
	private String enter_channel;
	private String enter_pic;
	private String exit_time;
	private String exit_channel;
	private String exit_pic;
	private String record_order;
	/**
	 * Result code and its text are set independently, so nothing keeps them consistent with each
	 * other.
	 */
	private String operate_result;
	private String result_discription;
	public String getSmallarea_number() {
		return smallarea_number;
	}
	public void setSmallarea_number(String smallarea_number) {
		this.smallarea_number = smallarea_number;
	}
	public String getPack_number() {
		return pack_number;
	}
	public void setPack_number(String pack_number) {
		this.pack_number = pack_number;
	}
	public String getPack_name() {
		return pack_name;
	}
	public void setPack_name(String pack_name) {
		this.pack_name = pack_name;
	}
	public String getEnter_time() {
		return enter_time;
	}
	public void setEnter_time(String enter_time) {
		this.enter_time = enter_time;
	}
	public String getEnter_channel() {
		return enter_channel;
	}
	public void setEnter_channel(String enter_channel) {
		this.enter_channel = enter_channel;
	}
	public String getEnter_pic() {
		return enter_pic;
	}
	public void setEnter_pic(String enter_pic) {
		this.enter_pic = enter_pic;
	}
	public String getExit_time() {
		return exit_time;
	}
	public void setExit_time(String exit_time) {
		this.exit_time = exit_time;
	}
	public String getExit_pic() {
		return exit_pic;
	}
	public void setExit_pic(String exit_pic) {
		this.exit_pic = exit_pic;
	}
	public String getExit_channel() {
		return exit_channel;
	}
	public void setExit_channel(String exit_channel) {
		this.exit_channel = exit_channel;
	}
	public String getRecord_order() {
		return record_order;
	}
	public void setRecord_order(String record_order) {
		this.record_order = record_order;
	}
	public String getOperate_result() {
		return operate_result;
	}
	public void setOperate_result(String operate_result) {
		this.operate_result = operate_result;
	}
	public String getResult_discription() {
		return result_discription;
	}
	public void setResult_discription(String result_discription) {
		this.result_discription = result_discription;
	}
	
}
