/*
 * Asks the server for a parking-fee payment bill for a car and a number of months. It posts the
 * car_pay_cost action with JSON parameters and maps the unwrapped result to a single PayBill.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.ParkingFeeBillCom;
import com.meltavex.model.bill.PayBill;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingFeeBillComImpl extends AbstractCom implements
		ParkingFeeBillCom, String2Object<PayBill> {

	@Override
	public PayBill getParkingFeeBillList(String car, String month_num,
			String community_code, String ly, String identify_type)
			throws CsqException {
		ArrayList<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			json.put("car", car);
			// month_num is parsed to an int, so "3" is sent as the number 3. A non-numeric string
			// throws NumberFormatException, which this catch does not handle, so it leaves the
			// method.
			json.put("month_num", Integer.parseInt(month_num));
			json.put("community_code", community_code);
			json.put("ly", ly);
			json.put("identify_type", identify_type);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "car_pay_cost"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result = GetResultFromJsonRespons(result);
		return string2Object(result);
	}

	@Override
	public PayBill string2Object(String data) throws CsqException {
		// Data that StringUtil.isNull rejects gives null rather than an empty bill.
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				PayBill.class);
	}
}
