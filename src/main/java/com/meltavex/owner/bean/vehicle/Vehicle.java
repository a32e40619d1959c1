/*
 * Holds one vehicle record: car_num, pkcorp, pksmallarea, carport, begin and end times, lock
 * status and house_id as strings, with the monthly fee as a float. getCommunity_code and
 * setCommunity_code read and write the same smallareacode field as getSmallareacode and
 * setSmallareacode. A change made through either pair is therefore seen by the other.
 */
package com.meltavex.owner.bean.vehicle;

public class Vehicle {
	
	private String car_num;
	private String pkcorp;
	private String pksmallarea;
	private String carport;
	private String begin_time;
	private String end_time;
	private String lock_status;
	/**
	 * A primitive float, so a fee that was never set reads as 0 rather than null, unlike the
	 * string fields.
	 */
	private float month_card_standard_fees;
	private String house_id;
	/**
	 * id is public as well as exposed through getId and setId, so code can change it directly
	 * without going through the setter.
	 */
	public String id;
	private String smallareacode;
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getCar_num() {
		return car_num;
	}

	public String getCarport() {
		return carport;
	}

	public String getCommunity_code() {
		return smallareacode;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getHouse_id() {
		return house_id;
	}

	public String getLock_status() {
		return lock_status;
	}

	public float getMonth_card_standard_fees() {
		return month_card_standard_fees;
	}

	public String getPkcorp() {
		return pkcorp;
	}

	public String getPksmallarea() {
		return pksmallarea;
	}

	public String getSmallareacode() {
		return smallareacode;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setCar_num(String car_num) {
		this.car_num = car_num;
	}

	public void setCarport(String carport) {
		this.carport = carport;
	}

	public void setCommunity_code(String smallareacode) {
		this.smallareacode = smallareacode;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public void setLock_status(String lock_status) {
		this.lock_status = lock_status;
	}

	public void setMonth_card_standard_fees(float month_card_standard_fees) {
		this.month_card_standard_fees = month_card_standard_fees;
	}

	public void setPkcorp(String pkcorp) {
		this.pkcorp = pkcorp;
	}

	public void setPksmallarea(String pksmallarea) {
		this.pksmallarea = pksmallarea;
	}

	public void setSmallareacode(String smallareacode) {
		this.smallareacode = smallareacode;
	}
}
