/*
 * Holds one review's data: text, time, reviewer head picture and nickname, and the id of the item
 * it refers to. Setters store values without checks, so any field stays null until it is set.
 */
package com.meltavex.model.comments;

import java.util.Date;

public class Comments {
	/**
	 * The field and its accessors are all spelled cotent (getCotent, setCotent), so callers must
	 * use that spelling.
	 */
	private String cotent;
	private Date reviewTime;
	private String reviewersHeadPic;
	private String reviewersNickName;
	private String idBeCommented;
	
	public String getIdBeCommented() {
		return idBeCommented;
	}
	public void setIdBeCommented(String idBeCommented) {
		this.idBeCommented = idBeCommented;
	}
	public String getReviewersNickName() {
		return reviewersNickName;
	}
	public void setReviewersNickName(String reviewersNickName) {
		this.reviewersNickName = reviewersNickName;
	}
	public String getReviewersHeadPic() {
		return reviewersHeadPic;
	}
	public void setReviewersHeadPic(String reviewersHeadPic) {
		this.reviewersHeadPic = reviewersHeadPic;
	}
	public Date getReviewTime() {
		return reviewTime;
	}
	public void setReviewTime(Date reviewTime) {
		this.reviewTime = reviewTime;
	}
	public String getCotent() {
		return cotent;
	}
	public void setCotent(String cotent) {
		this.cotent = cotent;
	}
	
	
}
