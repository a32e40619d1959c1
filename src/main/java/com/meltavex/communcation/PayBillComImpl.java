/*
 * Requests the payment bill for one fee of one house. It posts the property_pay_cost action with
 * house_id and fee_id as JSON, then unwraps the response and maps it to a PayBill.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.PayBill;
import com.meltavex.model.bill.PayBillCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PayBillComImpl extends AbstractCom implements PayBillCom,
		String2Object<PayBill> {
	@Override
	public PayBill getPayBill(String house_id, String fee_id)
			throws CsqException {
		ArrayList<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			json.put("house_id", house_id);
			// Both ids are sent as strings, exactly as given.
			json.put("fee_id", fee_id);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "property_pay_cost"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result=GetResultFromJsonRespons(result);
		return string2Object(result)
		;
	}
	@Override
	public PayBill string2Object(String data) throws CsqException {
		// Data that StringUtil.isNull rejects returns null without parsing.
		return StringUtil.isNull(data) ?  null : gson.fromJson(data,
				PayBill.class);
	}
}
