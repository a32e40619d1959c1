/*
 * Converts JSON text into beans with Gson, either one object or an array of objects, and reads one
 * integer field.
 */
package com.meltavex.opendoor.dataprovider.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json和bean对象互相转换工具类
 */
public class JsonParseUtil {
	public static <T> T getSingleJson(String str, Class<?> cls) {
		// 解析 Gson库
		Gson gson = new Gson();
		return (T) gson.fromJson(str, cls);
	}

	/**
	 * Each array element must be a JSON object; an empty array gives an empty list and malformed
	 * text gives null.
	 */
	public static <T> List<T> getArrayJson(String str, Class<?> cls) {
		List<T> list = new ArrayList<T>();
		T t = (T) new Object();
		try {
			JSONArray mJsonArray = new JSONArray(str);
			for (int i = 0; i < mJsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject) mJsonArray.get(i);
				Gson gson = new Gson();
				t = (T) gson.fromJson(jsonObject.toString(), cls);
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 
	 * 获取单一值
	 * 
	 */
	public static Object getSingleKey(String str, String mKey) {
		Object ag = null;
		try {
			JSONObject object = new JSONObject(str);
			// getInt also converts numeric strings such as "5"; a missing or non-numeric key
			// leaves the result null.
			ag = object.getInt(mKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ag;
	}
}
