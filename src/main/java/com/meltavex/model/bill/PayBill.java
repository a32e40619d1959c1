package com.meltavex.model.bill;

/**
 * A payment order made for a bill, signed for the payment service.
 */
public class PayBill {

	private String out_trade_no;
	private String sign;

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getSign() {
		return sign;
	}
}
