package com.meltavex.util;

import android.provider.Settings;

import com.meltavex.owner.MainApplication;

/**
 * The device's id, sent with every door-service request.
 */
public class TelePhoneInfoUtil {

	private TelePhoneInfoUtil() {
	}

	public static String getDeviceId() {
		return Settings.Secure.getString(MainApplication.getInstance().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
