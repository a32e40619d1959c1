/*
 * A Bill subtype for property fees: an id, a numeric fee_sum, a year-month label, and two lists of
 * Owing entries. PropertyFeeBillCom returns one for each community and user.
 */
package com.meltavex.model.bill;

import java.util.List;

public class PropertyFeeBill extends Bill{
	private String fee_id;
	/**
	 * fee_sum is a double, unlike the string amounts elsewhere, and it reads 0.0 until set.
	 */
	private double fee_sum;
	private String years_month;
	List<Owing> fee_info;
	private List<Owing> default_fee;
	public double getFee_sum() {
		return fee_sum;
	}
	public void setFee_sum(double fee_sum) {
		this.fee_sum = fee_sum;
	}
	public String getFee_id() {
		return fee_id;
	}
	public void setFee_id(String feeId) {
		this.fee_id = feeId;
	}
	public List<Owing> getFee_info() {
		return fee_info;
	}
	public void setFee_info(List<Owing> feeInfo) {
		this.fee_info = feeInfo;
	}
	public List<Owing> getDefault_fee() {
		return default_fee;
	}
	public void setDefault_fee(List<Owing> defaultFee) {
		this.default_fee = defaultFee;
	}
	public String getYears_month() {
		return years_month;
	}
	public void setYears_month(String yearsMonth) {
		this.years_month = yearsMonth;
	}

	
}
