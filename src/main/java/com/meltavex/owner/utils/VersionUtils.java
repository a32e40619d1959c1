/*
 * Reads the running app's version name from the package manager.
 */
package com.meltavex.owner.utils;

import android.content.pm.PackageManager;

import com.meltavex.owner.App;

/** The app's version as the package declares it. */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static String getVersionName() {
        try {
            return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty text, not null.
            return "";
        }
    }
}
