/*
 * Converts account-access applications between JSON and AccountAccessApply objects, fetches the
 * application list and submits account or house management decisions to the index endpoint. It
 * also stores application lists in the APPLY_LIST cache, keyed by user id and type. Server calls
 * post an action name in parameter A and a JSON object of arguments in P.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.apply.AccountAccessApply;
import com.meltavex.model.apply.AccountCom;
import com.meltavex.model.apply.Apply;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountComImpl extends AbstractCom implements AccountCom,
		String2Object<AccountAccessApply> {


	@Override
	public void sendApply2Server(String userId, Apply apply, int type)
			throws CsqException {
		// 暂未实现
	}

	@Override
	public AccountAccessApply string2Object(String data) throws CsqException {
		// Blank input yields null instead of an object, so list elements with no data come back as
		// null.
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				AccountAccessApply.class);
	}

	@Override
	public List<AccountAccessApply> getAccountAccessApplyListFromCache(
			String userId, String type) {
		List<AccountAccessApply> list = null;
		try {
			// Any CsqException from reading or parsing leaves the list null, so callers must treat
			// null as a cache miss.
			String data = getDataFromCach(userId, type,
					TempCache.CacheType.APPLY_LIST);
			list = getListFromData(data, this);
		} catch (CsqException e) {
		}
		return list;
	}

	@Override
	public void saveData2Cache(String userId, String type,
			List<AccountAccessApply> datas) {
		// A null list is not written, so an earlier cached list stays in place; serialization or
		// storage errors are ignored.
		if (datas != null) {
			try {
				saveData2Cach(userId, type, TempCache.CacheType.APPLY_LIST,
						gson.toJson(datas));
			} catch (Exception e) {

			}
		}
	}
	
	

	@Override
	public boolean getAccountOrHouseManager(String id, String type,
			String status, String identity, String key_accredit)
			throws CsqException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		JSONObject object = new JSONObject();
		try {
			object.put("id", id);
			object.put("type", type);
			object.put("status", status);
			object.put("identity", identity);
			object.put("key_accredit", key_accredit);
		} catch (JSONException e) {
		}
		// The action name goes in A and the five management fields, serialized as one JSON string,
		// go in P.
		pairs.add(new BasicNameValuePair("A", "account_house_manage"));
		pairs.add(new BasicNameValuePair("P", object.toString()));
		String result = webClient.doPost(
				"http://zhsq.example/app/index/", pairs);
		result = GetResultFromJsonRespons(result);
		// Returns true whenever the post and response handling finish without a CsqException; the
		// response content does not change the result.
		return true;
	}

	@Override
	public List<AccountAccessApply> getAccountAccessApplyList(String userId,
			String type) throws CsqException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		JSONObject object = new JSONObject();
		try {
			object.put("type", type);
		} catch (JSONException e) {
		}
		pairs.add(new BasicNameValuePair("A", "account_list"));
		pairs.add(new BasicNameValuePair("P", object.toString()));
		String result = webClient.doPost(
				"http://zhsq.example/app/index/", pairs);
		// Only the type is sent to the server; the unwrapped response is handed to getListFromData
		// with this class as the string2Object converter.
		return getListFromData(GetResultFromJsonRespons(result), this);
	}
}
