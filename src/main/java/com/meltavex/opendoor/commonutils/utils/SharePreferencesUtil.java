/*
 * Reads string values from the private "opendoor" preferences file and returns defaultValue when
 * the key is absent.
 */
package com.meltavex.opendoor.commonutils.utils;

import android.content.Context;

/**
 * The door screens' saved values.
 */
public class SharePreferencesUtil {

	private static final String FILE_NAME = "opendoor";

	private SharePreferencesUtil() {
	}

	public static String get(Context context, String key, String defaultValue) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
	}
}
