/*
 * One page of a message list: the entries, plus the total count, page number and unread count, all
 * kept as strings exactly as set.
 */
package com.meltavex.owner.bean;

import java.util.ArrayList;

public class MessageListBean {

	public String count;
	/**
	 * The getter returns this same list rather than a copy, so changes made through it alter the
	 * bean.
	 */
	public ArrayList<MyMessageBean> data;
	public String page;
	public String unread_count;

	public String getCount() {
		return count;
	}

	public ArrayList<MyMessageBean> getData() {
		return data;
	}

	public String getPage() {
		return page;
	}

	public String getUnread_count() {
		return unread_count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setData(ArrayList<MyMessageBean> data) {
		this.data = data;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setUnread_count(String unread_count) {
		this.unread_count = unread_count;
	}
}
