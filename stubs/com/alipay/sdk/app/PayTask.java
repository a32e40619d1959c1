package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (a payment service, not served). No payment is made:
 * every order answers resultStatus 6001 (the payer left, nothing paid), unless a test's own call
 * to setResultStatus gives another answer for the orders that follow.
 */
public class PayTask {

	private static volatile String resultStatus = "6001";

	public PayTask(Activity activity) {
	}

	/** For tests only: the status the following orders answer ("9000" paid, "6001" not paid). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	/** The result in the SDK's text form: resultStatus={…};memo={…};result={…}. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		Map<String, String> result = payV2(orderInfo, isShowPayLoading);
		return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo") + "};result={"
				+ result.get("result") + "}";
	}

	public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
		String status = resultStatus;
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", status);
		result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
		result.put("result", "9000".equals(status) ? orderInfo : "");
		return result;
	}
}
