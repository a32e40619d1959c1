/*
 * Bean for a registered vehicle, holding its plate, area and car park references, lock status, a
 * validity window as begin and end strings, and a monthly fee. The community code accessors do not
 * have a field of their own; they read and write smallareacode. Both names therefore always show
 * the same value, whichever setter ran last.
 */
package com.meltavex.model.vehicle;

public class Vehicle  {

	/**
	 * Has package visibility, unlike the other fields, so classes in this package can read it
	 * without getId.
	 */
	String id;
	private String  car_num;
	private String  smallareacode;
	private String  pkcorp  ;
	private String  carport  ;
	private String  pksmallarea  ;
	private String  house_id  ;
	private String  lock_status ;
	private String  begin_time  ;
	private String  end_time  ;
	/**
	 * A primitive float, so a vehicle whose fee was never set reports 0.0 rather than null.
	 */
	private float  month_card_standard_fees;

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public float getMonth_card_standard_fees() {
        return month_card_standard_fees;
    }

    public void setMonth_card_standard_fees(float month_card_standard_fees) {
        this.month_card_standard_fees = month_card_standard_fees;
    }

    public String getCarport() {
		return carport;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getPkcorp() {
		return pkcorp;
	}
	public void setPkcorp(String pkcorp) {
		this.pkcorp = pkcorp;
	}

	public String getSmallareacode() {
		return smallareacode;
	}
	public void setSmallareacode(String smallareacode) {
		this.smallareacode = smallareacode;
	}
	public String getPksmallarea() {
		return pksmallarea;
	}
	public void setPksmallarea(String pksmallarea) {
		this.pksmallarea = pksmallarea;
	}

	public void setCarport(String carport) {
		this.carport = carport;
	}
	public String getHouse_id() {
		return house_id;
	}
	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
	/**
	 * Alias for smallareacode; setting either name overwrites the value seen through the other.
	 */
	public String getCommunity_code() {
		return smallareacode;
	}
	public void setCommunity_code(String community_code) {
		this.smallareacode = community_code;
	}
	public String getLock_status() {
		return lock_status;
	}
	public void setLock_status(String lock_status) {
		this.lock_status = lock_status;
	}


	public String getBegin_time() {
		return begin_time;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}


}
