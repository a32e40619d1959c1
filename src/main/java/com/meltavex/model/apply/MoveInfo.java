/*
 * Describes one moving request: the items and their pictures, the mover's name and phone, a
 * vehicle description, certificate pictures, the move time, status and address. Each field is
 * exposed through a plain getter and setter with no validation.
 */
package com.meltavex.model.apply;

import java.util.ArrayList;
import java.util.Date;

/**
 * 搬家信息
 */
public class MoveInfo {

	private static final long serialVersionUID = 1L;
	private String items;
	/**
	 * The picture lists are ArrayList references passed in and out directly, so a caller that
	 * later changes a list also changes this object's contents; both lists stay null until set.
	 */
	private ArrayList<String> items_pic;
	private String move_house_people_name;
	private String move_house_people_phone;
	private String car_description;
	private ArrayList<String> certificate_pic;
	/**
	 * move_house_time is a Date and is also shared by reference, unlike the String times used in
	 * the other request types.
	 */
	private Date move_house_time;
	private String status;
	private String address;
	
	public String getItems() {
		return items;
	}
	public void setItems(String items) {
		this.items = items;
	}
	public ArrayList<String> getItems_pic() {
		return items_pic;
	}
	public void setItems_pic(ArrayList<String> items_pic) {
		this.items_pic = items_pic;
	}
	public String getMove_house_people_name() {
		return move_house_people_name;
	}
	public void setMove_house_people_name(String move_house_people_name) {
		this.move_house_people_name = move_house_people_name;
	}
	public String getMove_house_people_phone() {
		return move_house_people_phone;
	}
	public void setMove_house_people_phone(String move_house_people_phone) {
		this.move_house_people_phone = move_house_people_phone;
	}
	public String getCar_description() {
		return car_description;
	}
	public void setCar_description(String car_description) {
		this.car_description = car_description;
	}
	public ArrayList<String> getCertificate_pic() {
		return certificate_pic;
	}
	public void setCertificate_pic(ArrayList<String> certificate_pic) {
		this.certificate_pic = certificate_pic;
	}
	public Date getMove_house_time() {
		return move_house_time;
	}
	public void setMove_house_time(Date move_house_time) {
		this.move_house_time = move_house_time;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	
}
