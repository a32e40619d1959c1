/*
 * Fetches the bill detail for one house id, failing with CsqException.
 */
package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

public interface DetailBillCom {
	/**
	 * @return
	 * @throws CsqException
	 * 获取事实的详情;
	 */
	DetailBill getDetailBill(String house_id) throws CsqException; 
}
