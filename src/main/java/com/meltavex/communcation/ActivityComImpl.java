/*
 * Requests a community's activity list from the index endpoint, sending caller-supplied filters
 * plus the community id as JSON, and converts each returned element to CommunityActivity.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.activity.ActivityCom;
import com.meltavex.model.activity.CommunityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityComImpl extends AbstractCom implements ActivityCom,
		String2Object<CommunityActivity> {
	@Override
	public List<CommunityActivity> getCommunityActivityList(String userId,
			String communityId, Map<String,String> parms) throws CsqException {
		
		
		// The parms map is copied into the JSON arguments first, so the community_id put next
		// replaces any community_id key the map already holds.
		JSONObject object=new JSONObject(parms);
		
		try {
			object.put("community_id", communityId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("A", "activity_list"));
		pairs.add(new BasicNameValuePair("P", object.toString()));
		

		String result = webClient.doPost(
				"http://zhsq.example/app/index/",
				pairs);
		
		// string2Object has no blank check, so element data goes straight to Gson.
		return getListFromData(GetResultFromJsonRespons(result), this);
	}

	@Override
	public CommunityActivity getCommunityActivityById(String id)
			throws CsqException {
		return null;
	}

	@Override
	public CommunityActivity string2Object(String data) throws CsqException {
		return gson.fromJson(data, CommunityActivity.class);
	}

}
