package com.meltavex.opendoor.dataprovider.utils;

import android.content.SharedPreferences;

import com.meltavex.util.SharedPrefUtil;

/**
 * Replies of the door service kept by address. How long one stays usable depends on the
 * address's cache type (DataProxyHelper: 1002 longest … 1006 shortest; 1007 never from the cache
 * while online); offline, any kept reply is used.
 */
public class CacheUtil {

	private static final long MINUTE = 60 * 1000L;

	private CacheUtil() {
	}

	private static SharedPreferences prefs() {
		return SharedPrefUtil.getSharedPrefe("door_cache");
	}

	public static String getUrlCache(String url, int type, boolean isOffline) {
		String data = prefs().getString(url, null);
		if (data == null || isOffline) {
			return data;
		}
		long age = System.currentTimeMillis() - prefs().getLong(url + "|time", 0);
		return age < maxAge(type) ? data : null;
	}

	public static void setUrlCache(String data, String url) {
		prefs().edit().putString(url, data).putLong(url + "|time", System.currentTimeMillis()).commit();
	}

	private static long maxAge(int type) {
		switch (type) {
		case 1002:
			return 7 * 24 * 60 * MINUTE;
		case 1003:
			return 24 * 60 * MINUTE;
		case 1004:
			return 60 * MINUTE;
		case 1005:
			return 10 * MINUTE;
		case 1006:
			return MINUTE;
		default:
			return 0;
		}
	}
}
