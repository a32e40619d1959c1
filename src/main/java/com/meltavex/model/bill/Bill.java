package com.meltavex.model.bill;

/**
 * A bill: whether it is paid (1 paid, 2 payable, 3 to be confirmed, 5 collected) and how (2 offline).
 */
public class Bill {

	private String status;
	private String pay_user_type;

	public String getStatus() {
		return status;
	}

	public String getPay_user_type() {
		return pay_user_type;
	}
}
