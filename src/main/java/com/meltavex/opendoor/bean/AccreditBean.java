package com.meltavex.opendoor.bean;

/**
 * A door key the user granted to a visitor.
 */
public class AccreditBean {

	private String aid;
	private String phone;
	private String createDate;
	private String begin;
	private String validity;

	public String getAid() {
		return aid;
	}

	public String getPhone() {
		return phone;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getBegin() {
		return begin;
	}

	public String getValidity() {
		return validity;
	}
}
