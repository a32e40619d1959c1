/*
 * Requests one page of a user's notification log by posting an action name A and a JSON parameter
 * string P to the app endpoint. The response is unwrapped by GetResultFromJsonRespons, and gson
 * maps the result to an LGMessageList.
 */
package com.meltavex.communcation;

import com.google.gson.JsonSyntaxException;
import com.meltavex.exception.CsqException;
import com.meltavex.model.notice.LGMessageCom;
import com.meltavex.model.notice.LGMessageList;
import com.meltavex.util.L;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LGMessageComImpl extends AbstractCom implements LGMessageCom,
		String2Object<LGMessageList> {

	@Override
	public LGMessageList getMessageList(String userId, String page,
			String pageSize) throws CsqException {
		ArrayList<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		// page, page_size and user_id are sent as the strings given; a JSONException while filling
		// them is ignored, and the request is still sent.
		JSONObject json = new JSONObject();
		try {
			json.put("page", page);
			json.put("page_size", pageSize);
			json.put("user_id", userId);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "get_notifly_log"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result = GetResultFromJsonRespons(result);
		return string2Object(result);
	}

	@Override
	public LGMessageList string2Object(String data) throws CsqException {
		LGMessageList datas;
		// Malformed JSON is printed and yields null rather than an exception.
		try {
			datas = gson.fromJson(data, LGMessageList.class);
		} catch (JsonSyntaxException e) {
			L.printStackTrace(e);
			datas = null;
		}
		return datas;
	}
}
