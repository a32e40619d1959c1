/*
 * Gathers a feedback submission: the sender's phone, the description, a contact and the picture
 * addresses. Each has a plain getter and setter with no checks, so any field may be null.
 */
package com.meltavex.model.comments;

import java.util.ArrayList;

/**
 * A piece of feedback with the sender's contact and pictures.
 */
public class FeedbackInfo {

	private String phone;
	private String des;
	private String contact;
	private ArrayList<String> items_pic;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public ArrayList<String> getItems_pic() {
		return items_pic;
	}

	/**
	 * The list is kept as passed rather than copied, so later changes to the caller's list show
	 * here.
	 */
	public void setItems_pic(ArrayList<String> items_pic) {
		this.items_pic = items_pic;
	}
}
