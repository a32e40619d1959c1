package com.meltavex.util;

import com.meltavex.owner.MainApplication;

/**
 * Where the app keeps its own files (recordings, photos, the downloaded web bundle).
 */
public class DataFolder {

	private DataFolder() {
	}

	/** The app's files folder, ending in a slash. */
	public static String getAppDataRoot() {
		return MainApplication.getInstance().getFilesDir().getAbsolutePath() + "/";
	}
}
