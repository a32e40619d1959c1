/*
 * Carries one request about a house: the Space it concerns, when it was made, its status and the
 * sponsor's id, name and mobile number. ApplyCom and AccountCom send it to the server through
 * sendApply2Server.
 */
package com.meltavex.model.apply;

import com.meltavex.model.space.Space;

import java.util.Date;

/**
 * 申请信息
 */
public class Apply {

	private Space space;//房屋
	/**
	 * The getter and setter hand over the same Date object, so changing it outside also changes
	 * this request.
	 */
	private Date applyDate;//申请日期
	private String status;//状态
	private String sponsorId;//房屋业主id
	private String sponsorName;//房屋业主名称
	private String sponsorMobile;//电话号码

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSponsorId() {
		return sponsorId;
	}
	public void setSponsorId(String sponsorId) {
		this.sponsorId = sponsorId;
	}
	public String getSponsorMobile() {
		return sponsorMobile;
	}
	public void setSponsorMobile(String sponsorMobile) {
		this.sponsorMobile = sponsorMobile;
	}
	public String getSponsorName() {
		return sponsorName;
	}
	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}
	public Space getSpace() {
		return space;
	}
	public void setSpace(Space space) {
		this.space = space;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	
}
