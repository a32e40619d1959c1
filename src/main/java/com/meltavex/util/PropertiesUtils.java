/*
 * Reads one setting from the raw properties resource.
 */
package com.meltavex.util;

import android.content.Context;

import com.meltavex.owner.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app's settings file (res/raw/app_properties.properties).
 */
public class PropertiesUtils {

	private PropertiesUtils() {
	}

	/**
	 * Loads the whole file again on every call. A key that is missing, or a file that fails to
	 * load, gives an empty string.
	 */
	public static String getValue(Context context, String key) {
		Properties properties = new Properties();
		InputStream in = context.getResources().openRawResource(R.raw.app_properties);
		try {
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// A read failure is only logged, in debug builds, and the lookup below then finds
			// nothing.
			L.printStackTrace(e);
		}
		return properties.getProperty(key, "");
	}
}
