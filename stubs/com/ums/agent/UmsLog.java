package com.ums.agent;

import android.util.Log;

/** Stand-in for the Cobub Razor UMS agent's log (not served): writes to the Android log. */
public class UmsLog {
    public static void logError(String tag, Class<?> source, String message) {
        Log.e(tag, source.getSimpleName() + ": " + message);
    }
}
