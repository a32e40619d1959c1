/*
 * Holds one page of messages, with the page number and its list. The list is stored as passed and
 * is null until set.
 */
package com.meltavex.model.notice;

import java.util.ArrayList;

/**
 * One page of messages.
 */
public class LGMessageList {

	private int page;
	private ArrayList<LGMessage> data;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public ArrayList<LGMessage> getData() {
		return data;
	}

	public void setData(ArrayList<LGMessage> data) {
		this.data = data;
	}
}
