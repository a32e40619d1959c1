/*
 * Tells the index endpoint, through the confirm_pay action, that the order identified by order_sn
 * has been paid.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.ConfirtPayCom;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirtPayComImpl extends AbstractCom implements ConfirtPayCom {

	@Override
	public void confirtPay(String order_sn) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		JSONObject object = new JSONObject();
		try {
			object.put("order_sn", order_sn);
		} catch (JSONException e) {

		}
		pairs.add(new BasicNameValuePair("A", "confirm_pay"));
		pairs.add(new BasicNameValuePair("P", object.toString()));
		// A failed post is only printed and the response is not inspected, so no exception reaches
		// the caller and callers cannot tell whether the confirmation was accepted.
		try {
			String result = webClient.doPost("http://zhsq.example/app/index/", pairs);
		} catch (CsqException e) {
			e.printStackTrace();
		}
	}
}
