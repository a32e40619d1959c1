package com.meltavex.util;

import com.meltavex.owner.MainApplication;

/**
 * Reads the app's colours and strings without a context at hand.
 */
public class Util {

	private Util() {
	}

	@SuppressWarnings("deprecation")
	public static int getColor(int colorId) {
		return MainApplication.getInstance().getResources().getColor(colorId);
	}

	public static String getString(int stringId) {
		return MainApplication.getInstance().getString(stringId);
	}
}
