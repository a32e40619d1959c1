package com.meltavex.model.bill;

import java.util.List;

/**
 * The past payments of one house (property fees) or one car (parking).
 */
public class HistoryPropertyFeeBill {

	private String house_id;
	private String name;
	private List<HistoryOwing> list;

	public String getHouse_id() {
		return house_id;
	}

	public String getName() {
		return name;
	}

	public List<HistoryOwing> getList() {
		return list;
	}
}
