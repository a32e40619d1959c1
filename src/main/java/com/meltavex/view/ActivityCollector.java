/*
 * Keeps a static list of open activities so finishAll can close them together; addActivity first
 * drops entries that are already finishing, then appends the new one.
 */
package com.meltavex.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screens that close together.
 */
public class ActivityCollector {

	private static final List<Activity> activities = new ArrayList<Activity>();

	private ActivityCollector() {
	}

	public static void addActivity(Activity activity) {
		// Entries are pruned only here and in finishAll.
		for (Iterator<Activity> it = activities.iterator(); it.hasNext();) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
