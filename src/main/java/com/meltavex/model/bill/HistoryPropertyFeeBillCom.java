package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * 获取历史的物业缴费账单;
 */
public interface HistoryPropertyFeeBillCom {
	/**
	 * @param communityId
	 * @param userId
	 * @return
	 * @throws CsqException
	 * 返回历史的账单列表
	 */
	List<HistoryPropertyFeeBill> getHistoryPropertyFeeBill(String communityId,String userId) throws CsqException;

}
