/*
 * Fetches a community's home page data from the index endpoint and caches it under HOME_PAGE_INFO
 * per user and community. Server and cache reads both go through string2Object and dateGson.
 * dateGson turns numeric timestamps in seconds into Date objects and falls back to text parsing.
 * Cache writes use the shared gson, so cached dates are read back through the same deserializer.
 */
package com.meltavex.communcation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.homepage.HomePage;
import com.meltavex.model.homepage.HomePageCom;
import com.meltavex.util.L;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageComImpl extends AbstractCom implements HomePageCom,
		String2Object<HomePage> {

	/**
	 * Serialization uses DateSerializer, which writes epoch seconds, and deserialization uses
	 * DateDeserializer.
	 */
	private Gson dateGson = new GsonBuilder()
			.registerTypeAdapter(Date.class, new DateSerializer())
			.setDateFormat(java.text.DateFormat.LONG)
			.registerTypeAdapter(Date.class, new DateDeserializer())
			.setDateFormat(java.text.DateFormat.LONG).create();

	@Override
	public HomePage getHomePage(String userId, String communtityId)
			throws CsqException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("A", "app_index"));
		JSONObject obj = new JSONObject();
		try {
			obj.put("community_id", communtityId);
		} catch (JSONException e) {

			L.printStackTrace(e);
		}
		pairs.add(new BasicNameValuePair("P", obj.toString()));

		String resp = webClient.doPost(
				"http://zhsq.example/app/index/", pairs);

		return string2Object(GetResultFromJsonRespons(resp));
	}

	@Override
	public HomePage getHomePageFromCache(String userId, String communtityId) {
		HomePage page = null;
		try {
			String data = getDataFromCach(userId, communtityId,
					TempCache.CacheType.HOME_PAGE_INFO);
			// Cached text goes through the same converter as server data; a CsqException leaves
			// the page null.
			page = string2Object(data);
		} catch (CsqException e) {
		}
		return page;
	}

	@Override
	public void saveHomePage2Cache(String userId, String communtityId,
			HomePage homePage) {
		try {
			// A null home page is stored as an empty string, replacing whatever was cached before.
			String data = "";
			if (homePage != null) {
				data = gson.toJson(homePage, HomePage.class);
			}
			saveData2Cach(userId, communtityId,
					TempCache.CacheType.HOME_PAGE_INFO, data);
		} catch (Exception e) {

		}
	}

	@Override
	public HomePage string2Object(String json) throws CsqException {
		return dateGson.fromJson(json, HomePage.class);
	}

	public class DateSerializer implements JsonSerializer<Date> {
		@Override
		public JsonElement serialize(Date src, Type typeOfSrc,
				JsonSerializationContext context) {
			// Milliseconds are divided down to whole seconds and the remainder is dropped, so
			// 1500000000999 becomes 1500000000.
			return new JsonPrimitive(src.getTime() / 1000L);
		}
	}

	public class DateDeserializer implements JsonDeserializer<Date> {
		@Override
		public Date deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {
			Date date;
			try {
				// A number is read as seconds and multiplied by 1000, so 1500000000 becomes
				// 1500000000000 milliseconds.
				date = new Date(json.getAsJsonPrimitive().getAsLong()*1000L);
			} catch (Exception e) {
				try {
					// Non-numeric text falls back to formator; only ParseException turns into
					// null, and other errors propagate.
					date = formator.parse(json.getAsJsonPrimitive().getAsString());
				} catch (ParseException e1) {
					date = null;
				}
			}
			return date;
		}
	}
}
