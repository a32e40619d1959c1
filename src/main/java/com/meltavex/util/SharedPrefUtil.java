/*
 * Opens private SharedPreferences files by name through the application instance, and stores the
 * signed-in user's id in the file named user.
 */
package com.meltavex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltavex.owner.MainApplication;

/**
 * The app's preference files, and the id of the signed-in user kept in them.
 */
public class SharedPrefUtil {

	private static final String USER = "user";
	private static final String USER_ID = "user_id";

	private SharedPrefUtil() {
	}

	public static SharedPreferences getSharedPrefe(String name) {
		return MainApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static String getUserID() {
		// Returns null when no id has been saved.
		return getSharedPrefe(USER).getString(USER_ID, null);
	}

	public static void putUserID(String userId) {
		// commit writes to disk before returning, so a getUserID call right after sees the new id.
		getSharedPrefe(USER).edit().putString(USER_ID, userId).commit();
	}

	/**
	 * Forwards to L.d, so it writes only in debug builds.
	 */
	public static void Log(String msg) {
		L.d(msg);
	}
}
