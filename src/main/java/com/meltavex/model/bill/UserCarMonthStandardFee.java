/*
 * Holds one parking bill entry for a user's car, either under a monthly card or without a parking
 * space, as listed by UserCarMonthStandardFeeCom. Every value, including counts, fees, dates and
 * the payment flag, is a string set one field at a time. The class implements Serializable with a
 * fixed serialVersionUID of 1L, so instances can be passed or stored as they are.
 */
package com.meltavex.model.bill;

import java.io.Serializable;

/**
 * 获取用户的 月卡的停车 + 无车位账单
 */
public class UserCarMonthStandardFee implements Serializable{
	private static final long serialVersionUID = 1L;
	private String car_num;
	private String pksmallarea;
	private String carport  ;
	private String house_id ;
	private String ly ;

	/**
	 * max_month_num and month_card_standard_fees are text, and this class does no parsing of them.
	 * Any arithmetic on them, such as fee times months, must convert them first and must handle
	 * null or non-numeric values.
	 */
	private String max_month_num ;
	private String before_date;
	private String identify_type ;
	private String is_pay ;
	private String month_card_standard_fees ;
	private String now_time ;
	private String smallareacode;
	public String getCar_num() {
		return car_num;
	}
	public void setCar_num(String car_num) {
		this.car_num = car_num;
	}
	public String getPksmallarea() {
		return pksmallarea;
	}
	public void setPksmallarea(String pksmallarea) {
		this.pksmallarea = pksmallarea;
	}
	public String getCarport() {
		return carport;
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
	public String getLy() {
		return ly;
	}
	public void setLy(String ly) {
		this.ly = ly;
	}
	public String getMax_month_num() {
		return max_month_num;
	}
	public void setMax_month_num(String max_month_num) {
		this.max_month_num = max_month_num;
	}
	public String getBefore_date() {
		return before_date;
	}
	public void setBefore_date(String before_date) {
		this.before_date = before_date;
	}
	public String getIdentify_type() {
		return identify_type;
	}
	public void setIdentify_type(String identify_type) {
		this.identify_type = identify_type;
	}
	public String getIs_pay() {
		return is_pay;
	}
	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}
	public String getMonth_card_standard_fees() {
		return month_card_standard_fees;
	}
	public void setMonth_card_standard_fees(String month_card_standard_fees) {
		this.month_card_standard_fees = month_card_standard_fees;
	}
	public String getNow_time() {
		return now_time;
	}
	public void setNow_time(String now_time) {
		this.now_time = now_time;
	}
	public String getSmallareacode() {
		return smallareacode;
	}
	public void setSmallareacode(String smallareacode) {
		this.smallareacode = smallareacode;
	}
	/**
	 * getSerialversionuid is a static accessor that returns the constant 1L and reads no instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
