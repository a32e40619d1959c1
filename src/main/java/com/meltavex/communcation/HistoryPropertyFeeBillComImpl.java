/*
 * Retrieves a user's payment history of a given type through the payment_history action and
 * converts each returned element to HistoryPropertyFeeBill. The user id and type are sent together
 * as one JSON object in P.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.HistoryPropertyFeeBill;
import com.meltavex.model.bill.HistoryPropertyFeeBillCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 历史缴费信息
 */
public class HistoryPropertyFeeBillComImpl extends AbstractCom implements
		HistoryPropertyFeeBillCom, String2Object<HistoryPropertyFeeBill> {

	@Override
	public List<HistoryPropertyFeeBill> getHistoryPropertyFeeBill(
			String user_id, String type) throws CsqException {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", user_id);
			object.put("type", type);
		} catch (JSONException e) {

		}
		pairs.add(new BasicNameValuePair("A", "payment_history"));
		pairs.add(new BasicNameValuePair("P", object.toString()));

		String result = webClient.doPost(
				"http://zhsq.example/app/index/", pairs);
		// The response is unwrapped first; getListFromData then uses this class's string2Object
		// for each element.
		return getListFromData(GetResultFromJsonRespons(result), this);

	}

	@Override
	public HistoryPropertyFeeBill string2Object(String data)
			throws CsqException {
		// Blank element data yields null, so the returned list may contain null entries.
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				HistoryPropertyFeeBill.class);
	}

}
