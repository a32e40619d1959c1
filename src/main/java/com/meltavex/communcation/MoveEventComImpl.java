/*
 * Submits a move-house application together with picture paths, and reads back move details. A
 * class-level Gson with a fixed year-month-day hour:minute date pattern does the mapping.
 * sendMoveEvent2Server builds the JSON parameters, adds item and certificate pictures as named
 * entries and posts them in one request. getGoOutInfo posts an id and maps the unwrapped result
 * through string2Object. Event lists are only written to the cache, and both list getters return
 * null.
 */
package com.meltavex.communcation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.apply.GoOutInfo;
import com.meltavex.model.apply.MoveInfo;
import com.meltavex.model.event.MoveEventCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveEventComImpl extends AbstractCom implements MoveEventCom,
		String2Object<GoOutInfo> {
	/**
	 * This field hides the inherited gson, so the cache write and string2Object in this class use
	 * this date pattern.
	 */
	Gson gson=new GsonBuilder().setDateFormat("yyyy年MM月dd日 HH:mm").create();
	@Override
	public List<MoveInfo> getEventList(String userId, String communtityId,
			String status) throws CsqException {
		return null;
	}

	@Override
	public List<MoveInfo> getEventListFromCache(String userId,
			String communtityId, String status) {
		return null;
	}

	@Override
	public void saveEventList2Cache(String userId, String communtityId,
			List<MoveInfo> events) {
		try{
			// Lists are stored keyed by user id and community id; any failure is ignored.
			this.saveData2Cach(userId, communtityId,
					TempCache.CacheType.MOVEEVENNT_LIST, gson.toJson(events));
			}catch(Exception e){
				
			}

	}
	@Override
	public String sendMoveEvent2Server(String userId, String houseId,
			MoveInfo event) throws CsqException {
		List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			json.put("house_id", houseId);
			// event and its move time must be non-null. The time is sent in whole seconds: a Date
			// at 90,500 ms becomes 90.
			json.put("move_house_time", event.getMove_house_time().getTime()/1000);
			json.put("items", event.getItems());
			json.put("move_house_people_name", event.getMove_house_people_name());
			json.put("move_house_people_phone", event.getMove_house_people_phone());
			json.put("car_description", event.getCar_description());
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "move_house_apply"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		// The map goes from part name to picture path and is passed to doPost next to the form
		// fields.
		HashMap<String, String> imgReEntity=new HashMap<>();
		ArrayList<String> imgs=event.getItems_pic();
		if(imgs!=null){
			for (int i = 0; i < imgs.size(); i++) {
				// Keys are numbered separately per list: two item pictures become items0 and
				// items1, and certificates start again at certificate0. A null list adds nothing.
				imgReEntity.put("items"+i, imgs.get(i));
			}
		}
		imgs=event.getCertificate_pic();
		if(imgs!=null){
			for (int i = 0; i < imgs.size(); i++) {
				imgReEntity.put("certificate"+i, imgs.get(i));
			}
		}
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity,imgReEntity,true);
		// The unwrapped server result is returned to the caller as a string.
		return GetResultFromJsonRespons(result);
	}

	@Override
	public GoOutInfo string2Object(String data) throws CsqException {
		
		return gson.fromJson(data, GoOutInfo.class);
	}
	@Override
	public GoOutInfo getGoOutInfo(String id) throws CsqException {
		List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			json.put("id", id);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A", "get_move_house_info"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		result=GetResultFromJsonRespons(result);
		// Gson parses date fields of GoOutInfo with the pattern set on this class's field.
		return string2Object(result)
		;
	}
}
