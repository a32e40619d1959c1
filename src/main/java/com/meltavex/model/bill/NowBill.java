/*
 * One current charge in a bill detail: its fee name and its amount, both kept as text.
 */
package com.meltavex.model.bill;

/**
 * 账单详情里面的 now
 */
public class NowBill {
	private String money;
	private String fee_name;
	public String getFee_name() {
		return fee_name;
	}
	public void setFee_name(String fee_name) {
		this.fee_name = fee_name;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	
}
