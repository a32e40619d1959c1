/*
 * Finds a drawable's resource id from its name in the app's own package.
 */
package com.meltavex.util;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceUtil {

	private ResourceUtil() {
	}

	public static int getDrawableId(Context context, String name) {
		// The name is trimmed first; getIdentifier returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(name.trim(), "drawable", context.getPackageName());
	}
}
