/*
 * Fetches a user's bill list for a community as a list of some Bill subtype.
 */
package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

import java.util.ArrayList;

public interface BillCom {
	/**
	 * @return
	 * @throws CsqException
	 * 获取账单列表
	 */
	ArrayList<? extends Bill> getBillList(String user_id,String communcityId) throws CsqException; 
	
}
