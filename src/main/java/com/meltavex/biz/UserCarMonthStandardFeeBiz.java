/*
 * A thin wrapper that gets the monthly standard fee component from CsqManger in its constructor
 * and forwards community-scoped fee queries to it. CsqException is passed through to the caller.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.model.bill.UserCarMonthStandardFeeCom;

import java.util.List;

public class UserCarMonthStandardFeeBiz {
	
	public UserCarMonthStandardFeeCom userCarMonthStandardfeeCom;
	
	public UserCarMonthStandardFeeBiz(){
		userCarMonthStandardfeeCom =(UserCarMonthStandardFeeCom) CsqManger.getInstance().get(CsqManger.Type.USERCARMONTHSTANDARDFEECOM);
	}
	
	public List<UserCarMonthStandardFee> get_user_car_month_standard_fee(String community_id) throws CsqException {
		return userCarMonthStandardfeeCom.get_user_car_month_standard_fee(community_id);
	}

}
