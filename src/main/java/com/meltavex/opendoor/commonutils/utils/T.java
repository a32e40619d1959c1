package com.meltavex.opendoor.commonutils.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the door screens.
 */
public class T {

	private T() {
	}

	public static void showShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
