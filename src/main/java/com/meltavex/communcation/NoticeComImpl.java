/*
 * Fetches a community's notice list by posting the notice_list action with the community id as
 * JSON. The response is unwrapped, and getListFromData turns each element into a Notice through
 * string2Object.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.notice.Notice;
import com.meltavex.model.notice.NoticeCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeComImpl extends AbstractCom implements NoticeCom,
		String2Object<Notice> {

	@Override
	public List<Notice> getNoticeList(String userId, String communityId)
			throws CsqException {
		List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			// Only community_id is sent; the userId argument does not go into the request.
			json.put("community_id", communityId);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "notice_list"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result = GetResultFromJsonRespons(result);
		return getListFromData(result, this);
	}

	@Override
	public Notice string2Object(String data) throws CsqException {
		// Data that StringUtil.isNull rejects maps to null and is not parsed.
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				Notice.class);
	}
}
