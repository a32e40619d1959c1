package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

/**
 * Community id comes first here, unlike BillCom.getBillList, which takes the user id first.
 */
public interface PropertyFeeBillCom {
	/**
	 * @param communityId
	 * @param userid
	 * @return
	 * @throws CsqException
	 * 获取物业缴费的账单;
	 */
	PropertyFeeBill getPropertyFeeBill(String communityId,String userid) throws CsqException ;

}
