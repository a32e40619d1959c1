package com.meltavex.model.bill;

/**
 * confirtPay returns nothing and declares no CsqException, so callers get no result back.
 */
public interface ConfirtPayCom {
	/**
	 * @param orderId 订单ID;
	 * 确认是否支付成功的接口;
	 */
	void confirtPay(String orderId);

}
