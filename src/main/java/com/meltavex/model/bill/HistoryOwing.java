package com.meltavex.model.bill;

/**
 * One past payment: its order and amount.
 */
public class HistoryOwing {

	private String orer_id;
	private String time;
	private String money;

	public String getOrer_id() {
		return orer_id;
	}

	public String getTime() {
		return time;
	}

	public String getMoney() {
		return money;
	}
}
