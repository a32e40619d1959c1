/*
 * Mutable holder of eight string fields for one message entry. Each getter returns its field and
 * each setter replaces it without checks, so a field stays null until it is set.
 */
package com.meltavex.owner.bean;

public class HousekeeperMessageListBean {

	private String content;
	/**
	 * Creation time is kept as raw text; nothing here parses it or checks its format.
	 */
	private String create_time;
	private String dymsg;
	private String himsg;
	private String id;
	/**
	 * The read state is a string rather than a boolean, so callers must compare its text
	 * themselves.
	 */
	private String isread;
	private String title;
	private String user_id;

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDymsg() {
		return dymsg;
	}

	public String getHimsg() {
		return himsg;
	}

	public String getId() {
		return id;
	}

	public String getIsread() {
		return isread;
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

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDymsg(String dymsg) {
		this.dymsg = dymsg;
	}

	public void setHimsg(String himsg) {
		this.himsg = himsg;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
