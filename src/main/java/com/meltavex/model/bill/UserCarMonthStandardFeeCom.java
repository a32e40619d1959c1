package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * 获取用户的 月卡的停车 + 无车位账单
 */
public interface UserCarMonthStandardFeeCom {
	/**
	 * @param user_id
	 * @return
	 * @throws CsqException
	 * 获取用户的 月卡的停车 + 无车位账单
	 */
	List<UserCarMonthStandardFee> get_user_car_month_standard_fee(String user_id) throws CsqException;
}
