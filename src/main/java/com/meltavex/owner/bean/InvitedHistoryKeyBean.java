/*
 * Serializable holder of thirteen string fields for one invitation record. Each field has a plain
 * getter and setter with no validation or conversion, so values come back exactly as they were
 * stored. Serializable lets a whole instance be written out and read back, for example to pass it
 * between components, and every field is a String, which is itself serializable.
 */
package com.meltavex.owner.bean;

import java.io.Serializable;

public class InvitedHistoryKeyBean implements Serializable{

	private String address;
	private String car_num;
	private String dj_invite_key;
	private String id;
	private String ikeys;
	/**
	 * The car flag is text rather than a boolean, and it is returned exactly as set.
	 */
	private String is_car;
	private String key_id;
	private String phone;
	private String remark;
	private String visitor_name;
	/**
	 * Hours, count and time are all strings, so any arithmetic or date handling needs parsing by
	 * the caller.
	 */
	private String vs_hours_num;
	private String vs_num;
	private String vs_time;

	public String getAddress() {
		return address;
	}

	public String getCar_num() {
		return car_num;
	}

	public String getDj_invite_key() {
		return dj_invite_key;
	}

	public String getId() {
		return id;
	}

	public String getIkeys() {
		return ikeys;
	}

	public String getIs_car() {
		return is_car;
	}

	public String getKey_id() {
		return key_id;
	}

	public String getPhone() {
		return phone;
	}

	public String getRemark() {
		return remark;
	}

	public String getVisitor_name() {
		return visitor_name;
	}

	public String getVs_hours_num() {
		return vs_hours_num;
	}

	public String getVs_num() {
		return vs_num;
	}

	public String getVs_time() {
		return vs_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCar_num(String car_num) {
		this.car_num = car_num;
	}

	public void setDj_invite_key(String dj_invite_key) {
		this.dj_invite_key = dj_invite_key;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIkeys(String ikeys) {
		this.ikeys = ikeys;
	}

	public void setIs_car(String is_car) {
		this.is_car = is_car;
	}

	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setVisitor_name(String visitor_name) {
		this.visitor_name = visitor_name;
	}

	public void setVs_hours_num(String vs_hours_num) {
		this.vs_hours_num = vs_hours_num;
	}

	public void setVs_num(String vs_num) {
		this.vs_num = vs_num;
	}

	public void setVs_time(String vs_time) {
		this.vs_time = vs_time;
	}
}
