/*
 * Wraps a list of car fee entries, exposing the carList field through getData and setData.
 */
package com.meltavex.owner.bean.vehicle;

import java.util.List;

public class UserCarBeanList {

	private List<UserCarMonthStandardFeeBean> carList;

	public List<UserCarMonthStandardFeeBean> getData() {
		return carList;
	}

	public void setData(List<UserCarMonthStandardFeeBean> carList) {
		this.carList = carList;
	}

}
