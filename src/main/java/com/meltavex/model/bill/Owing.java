package com.meltavex.model.bill;

/**
 * One item of a bill.
 */
public class Owing {

	private String name;
	private String money;

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}
}
