/*
 * Fetches one bill's payment detail by id through the pay_info action and converts the unwrapped
 * response to a DetailBill.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.DetailBill;
import com.meltavex.model.bill.DetailBillCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailBillComImpl extends AbstractCom implements DetailBillCom,
		String2Object<DetailBill> {

	@Override
	public DetailBill getDetailBill(String id) throws CsqException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		JSONObject object = new JSONObject();
		try {
			object.put("id", id);
		} catch (JSONException e) {

		}
		pairs.add(new BasicNameValuePair("A", "pay_info"));
		pairs.add(new BasicNameValuePair("P", object.toString()));

		String result = webClient.doPost(
				"http://zhsq.example/app/index/", pairs);
		// The response is unwrapped before conversion, so only the result payload reaches Gson.
		return string2Object(GetResultFromJsonRespons(result));

	}

	@Override
	public DetailBill string2Object(String data) throws CsqException {
		// A blank payload gives null rather than an empty DetailBill, so getDetailBill may return
		// null without throwing.
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				DetailBill.class);
	}
}
