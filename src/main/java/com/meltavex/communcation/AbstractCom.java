package com.meltavex.communcation;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltavex.cache.TempCache;
import com.meltavex.cache.TempCacheImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Base of the communication classes: the client, the reply envelope
 * ({"Status":"SUCCESS","Data":…} or a refusal with its "Message") and the temporary cache.
 */
public abstract class AbstractCom {

	protected WebClient webClient = WebClient.getInstance();
	protected Gson gson = new Gson();
	protected DateFormat formator = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private final TempCache cache = TempCacheImpl.getInstance();

	/**
	 * The reply's "Data" as JSON text (a string value as itself, a missing one as ""); a reply
	 * that is not SUCCESS throws its "Message". A service that answers without the envelope (no
	 * "Status", as the parking service does) answers with the data itself.
	 */
	protected String GetResultFromJsonRespons(String response) throws CsqException {
		JsonObject json;
		try {
			json = JsonParser.parseString(response).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new CsqException(101);
		}
		if (!json.has("Status")) {
			return response;
		}
		JsonElement status = json.get("Status");
		if (status == null || !"SUCCESS".equalsIgnoreCase(status.getAsString())) {
			JsonElement message = json.get("Message");
			if (message == null || message.isJsonNull() || StringUtil.isNull(message.getAsString())) {
				throw new CsqException(101);
			}
			throw new CsqException(message.getAsString());
		}
		JsonElement data = json.get("Data");
		if (data == null || data.isJsonNull()) {
			return "";
		}
		return data.isJsonPrimitive() ? data.getAsString() : data.toString();
	}

	/**
	 * Each element of a JSON array through the converter; null for no data. A whole reply may be
	 * given too: its Data is taken as GetResultFromJsonRespons takes it.
	 */
	protected <T> ArrayList<T> getListFromData(String data, String2Object<T> converter) throws CsqException {
		if (StringUtil.isNull(data)) {
			return null;
		}
		JsonElement json;
		try {
			json = JsonParser.parseString(data);
		} catch (RuntimeException e) {
			throw new CsqException(101);
		}
		if (json.isJsonObject() && json.getAsJsonObject().has("Status")) {
			return getListFromData(GetResultFromJsonRespons(data), converter);
		}
		if (!json.isJsonArray()) {
			throw new CsqException(101);
		}
		JsonArray array = json.getAsJsonArray();
		ArrayList<T> list = new ArrayList<T>();
		for (JsonElement element : array) {
			list.add(converter.string2Object(element.toString()));
		}
		return list;
	}

	/** The parts with the separator between them. */
	public static String join(String separator, String[] parts) {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				joined.append(separator);
			}
			joined.append(parts[i]);
		}
		return joined.toString();
	}

	protected String getDataFromCach(String key, TempCache.CacheType type) {
		return cache.getCache(key, type);
	}

	protected String getDataFromCach(String userId, String communityId, TempCache.CacheType type) {
		return cache.getCache(userId, type, communityId);
	}

	protected String getDataFromCach(String userId, String communityId, TempCache.CacheType type, String id) {
		return cache.getCache(userId, type, communityId + "_" + id);
	}

	protected void saveData2Cach(String key, TempCache.CacheType type, String data) {
		cache.updateCache(data, type, key);
	}

	protected void saveData2Cach(String userId, String communityId, TempCache.CacheType type, String data) {
		cache.updateCache(data, type, userId, communityId);
	}

	protected void saveData2Cach(String userId, String communityId, TempCache.CacheType type, String data,
			String id) {
		cache.updateCache(data, type, userId, communityId + "_" + id);
	}
}
