package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

/**
 * 获取账单;
 */
public interface PayBillCom {
	/**
	 * @param communityId
	 * @param userid
	 * @return
	 * @throws CsqException
	 * 获取费用的账单;
	 */
	PayBill getPayBill(String communityId,String userid) throws CsqException;

}
