/*
 * Fetches a community's monthly standard fees for cars. It posts the
 * get_user_car_month_standard_fee action with community_id, unwraps the result and lets
 * getListFromData split it into UserCarMonthStandardFee objects through string2Object.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.model.bill.UserCarMonthStandardFeeCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCarMonthStandardFeeImpl extends AbstractCom implements
		UserCarMonthStandardFeeCom, String2Object<UserCarMonthStandardFee> {

	@Override
	public List<UserCarMonthStandardFee> get_user_car_month_standard_fee(
			String community_id) throws CsqException {
		List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			// Only community_id is sent; a JSONException is ignored, and the request is sent
			// without it.
			json.put("community_id", community_id);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "get_user_car_month_standard_fee"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result = GetResultFromJsonRespons(result);
		return getListFromData(result, this);
	}

	@Override
	public UserCarMonthStandardFee string2Object(String data)
			throws CsqException {
		// Element data that StringUtil.isNull rejects becomes null rather than an empty fee
		// object.
		return StringUtil.isNull(data) ? null :gson.fromJson(data,
				UserCarMonthStandardFee.class);
	}
}
