/*
 * Keeps at most one blocking progress dialog for the whole app in a static field: every show first
 * dismisses the previous one, and dismiss clears the field so a later show starts fresh.
 */
package com.meltavex.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.meltavex.owner.R;

/**
 * The one progress dialog shown while a request runs; a new show replaces the one before.
 */
public class MyProgress {

	private static ProgressDialog dialog;

	private MyProgress() {
	}

	public static void show(Context context) {
		show(context.getString(R.string.prg_loading), context);
	}

	public static void show(int textId, Context context) {
		show(context.getString(textId), context);
	}

	public static void show(String text, Context context) {
		dismiss();
		try {
			dialog = new ProgressDialog(context);
			dialog.setMessage(text);
			dialog.setCancelable(false);
			dialog.show();
		} catch (Exception e) {
			// If building or showing fails, the field is cleared so dismiss has nothing stale to
			// close.
			dialog = null;
		}
	}

	public static void dismiss() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
			dialog = null;
		}
	}
}
