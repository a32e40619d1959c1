/*
 * Holds one user message with plain getters and setters and no checks. Every field, including the
 * read mark and the content type, is a string, so callers compare text values rather than numbers
 * or booleans.
 */
package com.meltavex.model.notice;

/**
 * A message to the user (a work order, house or account change, or a page), kept on the device with its read mark.
 */
public class LGMessage {

	private String id;
	private String user_id;
	private String title;
	private String content;
	/**
	 * Both this and deal_time are stored as raw strings; no format is checked or parsed here.
	 */
	private String time;
	/**
	 * The kind of message is told apart only by the text callers store here and later compare.
	 */
	private String content_type;
	private String content_id;
	/**
	 * A string rather than a boolean, so whichever values mean read or unread are settled by the
	 * code that sets them.
	 */
	private String isRead;
	private String deal_time;
	private String info_url;
	private String notes_type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent_type() {
		return content_type;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public String getDeal_time() {
		return deal_time;
	}

	public void setDeal_time(String deal_time) {
		this.deal_time = deal_time;
	}

	public String getInfo_url() {
		return info_url;
	}

	public void setInfo_url(String info_url) {
		this.info_url = info_url;
	}

	public String getNotes_type() {
		return notes_type;
	}

	public void setNotes_type(String notes_type) {
		this.notes_type = notes_type;
	}
}
