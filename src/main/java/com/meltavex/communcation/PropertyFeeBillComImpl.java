/*
 * Fetches the property fee bill of a house in a community. It posts the property_fee action with
 * house_id and community_code as JSON, unwraps the server result and maps it with gson to a
 * PropertyFeeBill.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.PropertyFeeBill;
import com.meltavex.model.bill.PropertyFeeBillCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyFeeBillComImpl extends AbstractCom implements
		PropertyFeeBillCom, String2Object<PropertyFeeBill> {

	@Override
	public PropertyFeeBill getPropertyFeeBill(String house_id,
			String community_code) throws CsqException {
		ArrayList<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			json.put("house_id", house_id);
			// A JSONException while putting these keys is ignored, and the request is sent with
			// whatever keys were set.
			json.put("community_code", community_code);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "property_fee"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result = GetResultFromJsonRespons(result);
		return string2Object(result)
		;
	}

	@Override
	public PropertyFeeBill string2Object(String data) throws CsqException {
		// Data that StringUtil.isNull rejects maps to null instead of an empty bill.
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				PropertyFeeBill.class);
	}
}
