/*
 * Holds one message entry in eleven string fields with plain getters and setters. Values are
 * stored as given, without checks or conversion, and any field stays null until it is set.
 */
package com.meltavex.owner.bean;

public class MyMessageBean {

	private String content;
	private String title;
	/**
	 * isRead and is_read are separate fields with separate accessors. Setting one leaves the other
	 * unchanged, so a reader must know which one its data filled in.
	 */
	private String isRead;
	/**
	 * The content type is text, and this class does not interpret it.
	 */
	private String content_type;
	private String content_id;
	private String is_read;
	/**
	 * The content address is kept as a string with no parsing or validation.
	 */
	private String content_url;
	private String notice_title;
	/**
	 * Time is raw text, and nothing here parses it or checks its format.
	 */
	private String time;
	private String user_id;
	private String id;

	public String getContent() {
		return content;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getContent_type() {
		return content_type;
	}

	public String getContent_url() {
		return content_url;
	}

	public String getId() {
		return id;
	}

	public String getIsRead() {
		return isRead;
	}

	public String getIs_read() {
		return is_read;
	}

	public String getNotice_title() {
		return notice_title;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public void setNotice_title(String notice_title) {
		this.notice_title = notice_title;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
