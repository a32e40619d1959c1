/*
 * Serializable holder for one order record. It has ten string fields, a boxed Integer count and a
 * list of image strings, each with a plain getter and setter. Serializable lets a whole instance
 * be written out and read back, for example to pass it between components. That works only if the
 * list stored in imgs is itself serializable, or null.
 */
package com.meltavex.owner.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable{

	private String address;
	private String create_time;
	private String gs_status;
	private String id;
	private String order_sn;
	/**
	 * Price is text, so any sum or comparison needs parsing by the caller.
	 */
	private String price;
	private String realized_number;
	private String spec_desc;
	private String spec_number;
	/**
	 * This is the only numeric field. It is a boxed Integer, so it may be null, and unboxing it
	 * into an int without a check would throw NullPointerException.
	 */
	private Integer sy_number;
	private String title;
	private List<String> imgs;

	public String getAddress() {
		return address;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getGs_status() {
		return gs_status;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it alter this
	 * order.
	 */
	public List<String> getImgs() {
		return imgs;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getPrice() {
		return price;
	}

	public String getRealized_number() {
		return realized_number;
	}

	public String getSpec_desc() {
		return spec_desc;
	}

	public String getSpec_number() {
		return spec_number;
	}

	public Integer getSy_number() {
		return sy_number;
	}

	public String getTitle() {
		return title;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setGs_status(String gs_status) {
		this.gs_status = gs_status;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRealized_number(String realized_number) {
		this.realized_number = realized_number;
	}

	public void setSpec_desc(String spec_desc) {
		this.spec_desc = spec_desc;
	}

	public void setSpec_number(String spec_number) {
		this.spec_number = spec_number;
	}

	public void setSy_number(Integer sy_number) {
		this.sy_number = sy_number;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
