/*
 * Holds one account-access request as plain string fields, each read and written through a getter
 * and setter with no checks or conversion. It implements Serializable so lists of these requests
 * can be passed or stored whole. AccountCom returns such lists from the server and caches them per
 * user and community.
 */
package com.meltavex.model.apply;

import java.io.Serializable;

/**
 * 账户访问关系 一条申请
 */
public class AccountAccessApply implements Serializable {

	/**
	 * Every field, including times and states, is kept as a String exactly as set, so any parsing
	 * or comparison happens outside this class; a field left unset stays null.
	 */
	private String address;
	private String identity;
	/**
	 * status is a separate field from agree_status, so setting one never changes the other.
	 */
	private String status;
	private String user_name;
	private String phone;
	private String apply_identity;
	private String apply_time;
	private String agree_status;
	private String agree_name;
	private String agree_phoneNum;
	private String id;
	/**
	 * undo_time and audit_time are plain text like apply_time, and no ordering among the three
	 * times is enforced here.
	 */
	private String undo_time;
	private String audit_time;

	// 审请的里面的房屋id;
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	// 审请的里面的人的身份;
	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	// 申请人自己的名字
	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	// 申请人自己的电话
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	// 申请人自己的身份
	public String getApply_identity() {
		return apply_identity;
	}

	public void setApply_identity(String apply_identity) {
		this.apply_identity = apply_identity;
	}

	// 申请时间
	public String getApply_time() {
		return apply_time;
	}

	public void setApply_time(String apply_time) {
		this.apply_time = apply_time;
	}

	// 申请(审批) 状态
	public String getAgree_status() {
		return agree_status;
	}

	public void setAgree_status(String agree_status) {
		this.agree_status = agree_status;
	}

	// 审批人名字
	public String getAgree_name() {
		return agree_name;
	}

	public void setAgree_name(String agree_name) {
		this.agree_name = agree_name;
	}

	// 审批人电话
	public String getAgree_phoneNum() {
		return agree_phoneNum;
	}

	public void setAgree_phoneNum(String agree_phoneNum) {
		this.agree_phoneNum = agree_phoneNum;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUndo_time() {
		return undo_time;
	}

	public void setUndo_time(String undo_time) {
		this.undo_time = undo_time;
	}

	public String getAudit_time() {
		return audit_time;
	}

	public void setAudit_time(String audit_time) {
		this.audit_time = audit_time;
	}
}
