/*
 * A singleton cache held in the "temp_cache" preference file. Each entry stores its data under a
 * key built from cache type, user and community, plus a "|time" entry with the millisecond time of
 * the write. The overloads without a community use an empty community id, so their entries are
 * kept apart from any community's.
 */
package com.meltavex.cache;

import android.content.SharedPreferences;

import com.meltavex.util.SharedPrefUtil;

import java.util.Date;

/**
 * The temporary cache, kept in one preference file: each entry's data and the time it was
 * written, under its type, user and community.
 */
public class TempCacheImpl implements TempCache {

	private static final TempCacheImpl INSTANCE = new TempCacheImpl();

	private TempCacheImpl() {
	}

	public static TempCacheImpl getInstance() {
		return INSTANCE;
	}

	private static SharedPreferences prefs() {
		return SharedPrefUtil.getSharedPrefe("temp_cache");
	}

	/**
	 * For type name T, user 7 and community 3 the key is "T|7|3", and the time entry is
	 * "T|7|3|time".
	 */
	private static String key(CacheType type, String userid, String communityId) {
		return type.name() + "|" + userid + "|" + communityId;
	}

	@Override
	public void updateCache(String data, CacheType type, String userid) {
		updateCache(data, type, userid, "");
	}

	@Override
	public void updateCache(String data, CacheType type, String userid, String communityId) {
		String key = key(type, userid, communityId);
		// Data and time are written in one commit, which is synchronous, so a later read sees
		// both.
		prefs().edit().putString(key, data).putLong(key + "|time", System.currentTimeMillis()).commit();
	}

	@Override
	public String getCache(String userid, CacheType type) {
		return getCache(userid, type, "");
	}

	@Override
	public String getCache(String userid, CacheType type, String communityId) {
		// Gives null when nothing was stored under the key.
		return prefs().getString(key(type, userid, communityId), null);
	}

	@Override
	public Date getRefreshtime(String userid, CacheType type) {
		return getRefreshtime(userid, type, "");
	}

	@Override
	public Date getRefreshtime(String userid, CacheType type, String communityId) {
		long time = prefs().getLong(key(type, userid, communityId) + "|time", 0);
		// A stored time of 0 cannot be told apart from a missing entry, so both give null.
		return time == 0 ? null : new Date(time);
	}
}
