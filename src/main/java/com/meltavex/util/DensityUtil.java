/*
 * Turns a length in dp into whole pixels using the screen density.
 */
package com.meltavex.util;

import android.content.Context;

/**
 * Converts dp to pixels.
 */
public class DensityUtil {

	private DensityUtil() {
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
		// + 0.5, that is 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
