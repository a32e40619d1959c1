package com.meltavex.widget.wheel;

import android.content.Context;

/**
 * Size helpers of the wheels.
 */
public class Utils {

	private Utils() {
	}

	/** A size given in dp, in pixels of this screen. */
	public static float pixelToDp(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
