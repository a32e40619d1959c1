/*
 * Wraps android.util.Log so that every call writes only when Const.DEBUG is true, under the tag
 * csq unless a tag is passed in.
 */
package com.meltavex.util;

import android.util.Log;

import com.meltavex.constants.Const;

/**
 * The app's log, written only in debug builds.
 */
public class L {

	private static final String TAG = "csq";

	private L() {
	}

	public static void d(String msg) {
		// String.valueOf turns a null message into the text null before it reaches Log.
		if (Const.DEBUG)
			Log.d(TAG, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		if (Const.DEBUG)
			Log.d(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		if (Const.DEBUG)
			Log.v(tag, String.valueOf(msg));
	}

	public static void v(String msg) {
		if (Const.DEBUG)
			Log.v(TAG, String.valueOf(msg));
	}

	public static void w(String msg) {
		if (Const.DEBUG)
			Log.w(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		if (Const.DEBUG)
			Log.e(TAG, String.valueOf(msg));
	}

	/**
	 * Logs the throwable's stack trace at error level with an empty message.
	 */
	public static void printStackTrace(Throwable e) {
		if (Const.DEBUG)
			Log.e(TAG, "", e);
	}
}
