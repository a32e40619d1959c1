/*
 * Holds the bill detail for one house: house, payer and car fields, a History list of Owing
 * entries, hj, and the current charges as NowBill entries. DetailBillCom.getDetailBill produces it
 * from a house id.
 */
package com.meltavex.model.bill;

import java.util.List;

/**
 * 提供参数 用户打开的是那套房
 * 返回账单详情
 */
public class DetailBill {
	private String house_id;
	private String house_name;
	/**
	 * pay_time, validity_time, standard_fee and month_num are strings, so any date, amount or
	 * count handling needs parsing outside this class.
	 */
	private String pay_time;
	private String car_num;
	private String validity_time;
	private String standard_fee;
	private String month_num;
	private String user_name;
	/**
	 * History and now have package access rather than private, so classes in this package can read
	 * or replace them without the accessors. setHistory writes to the capitalised field History.
	 */
	List<Owing> History;
	private String hj;
	List<NowBill> now;
	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public String getHouse_name() {
		return house_name;
	}

	public void setHouse_name(String house_name) {
		this.house_name = house_name;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}


	public List<Owing> getHistory() {
		return History;
	}

	public void setHistory(List<Owing> history) {
		History = history;
	}

	public String getHj() {
		return hj;
	}

	public void setHj(String hj) {
		this.hj = hj;
	}

	public List<NowBill> getNow() {
		return now;
	}

	public void setNow(List<NowBill> now) {
		this.now = now;
	}

	public String getCar_num() {
		return car_num;
	}

	public void setCar_num(String car_num) {
		this.car_num = car_num;
	}

	public String getValidity_time() {
		return validity_time;
	}

	public void setValidity_time(String validity_time) {
		this.validity_time = validity_time;
	}

	public String getStandard_fee() {
		return standard_fee;
	}

	public void setStandard_fee(String standard_fee) {
		this.standard_fee = standard_fee;
	}

	public String getMonth_num() {
		return month_num;
	}

	public void setMonth_num(String month_num) {
		this.month_num = month_num;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
}
