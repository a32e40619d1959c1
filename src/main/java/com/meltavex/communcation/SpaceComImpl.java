/*
 * Binds a user to a house by posting the identity_binding action. The JSON is built from the user
 * id, owner phone, user name and the UserSpace's house, city, community and building fields. The
 * three lookup methods return null for every input and send nothing.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.space.Space;
import com.meltavex.model.space.SpaceCom;
import com.meltavex.model.space.UserSpace;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SpaceComImpl extends AbstractCom implements SpaceCom{

	@Override
	public List<Space> getSpacesByParentId(String id) throws CsqException {
		return null;
	}

	@Override
	public List<UserSpace> getUserSpaceListByUserId(String userId, String cId)
			throws CsqException {
		return null;
	}

	@Override
	public List<Space> getSpacesByParentIdInCommuntity(String id)
			throws CsqException {
			return null;
	}

	@Override
	public void sendApply2Server(String userId, UserSpace userSpace,
			String userName,String ownerPhone) throws CsqException {
		JSONObject json = new JSONObject();
		try {
			// userSpace must be non-null. A JSONException partway leaves the keys put before it,
			// and the request is still sent.
			json.put("user_id", userId);
			json.put("house_id", userSpace.getHouse_id());
			json.put("identity", userSpace.getIdentity());
			json.put("owner_phone", ownerPhone);
			json.put("user_name", userName);
			json.put("source_house_code", userSpace.getHouse_code());
			json.put("source_house_num", userSpace.getHouse_num());
			json.put("city_code", userSpace.getCity_code());
			json.put("city_name", userSpace.getCity_name());
			// community_code and pksmallarea both take getPksmallarea, so the server receives the
			// same value under two keys.
			json.put("community_code", userSpace.getPksmallarea());
			json.put("community_name", userSpace.getCommunity_name());
			json.put("budding_code", userSpace.getBudding_code());
			json.put("budding_name", userSpace.getBudding_name());
			json.put("pkcorp", userSpace.getPkcorp());
			json.put("pksmallarea", userSpace.getPksmallarea());
			json.put("smallareacode", userSpace.getSmallareacode());
		} catch (JSONException e) {
		}
		List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		reqEntity.add(new BasicNameValuePair("A", "identity_binding"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		// The unwrapped result is discarded; the caller learns of failure only from an exception
		// thrown out of doPost or GetResultFromJsonRespons.
		GetResultFromJsonRespons(result);
	}
}
