/*
 * Wraps android.util.Log with a common tag prefix and static switches. buildTag prepends "Miaod_"
 * and shortens long tags. verbose and info are gated by enabled, and infoIfEnabled by the separate
 * infoEnabled flag. debug is gated by enabled or by the platform's own level for the tag, while
 * warn, error and logInfoWithThrowable always log. In the shown code, enabled changes only through
 * enableForDate.
 */
package com.dalretec.miaodou.sdk.common.util;

import android.util.Log;

import java.util.Calendar;

public class MiaodLog {

    private static String tagPrefix = "Miaod_";

    private static boolean enabled = false;

    private static boolean infoEnabled = false;

    public static String buildTag(String tag) {
        int prefixLength = tagPrefix.length();
        int actualTagLengh = tag.length();
        // With the 6-character prefix, a tag of 18 or more characters is cut to its first 16, so a
        // 20-character tag yields a 22-character result.
        if (prefixLength + actualTagLengh > 23) { // Max allowed tag length
            return tagPrefix + tag.substring(0, 22 - prefixLength);
        }

        return tagPrefix + tag;
    }

    public static void verbose(String tag, String message) {
        if (!enabled) {
            return;
        }

        // Both conditions are needed: enabled must be on, and the platform must allow VERBOSE for
        // the raw, unprefixed tag.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(buildTag(tag), message);
        }
    }

    public static void info(String tag, String message) {
        if (tag == null || message == null || !enabled) {
            return;
        }
        Log.i(buildTag(tag), message);
    }

    public static void infoIfEnabled(String tag, String message) {
        if (tag == null || message == null || !infoEnabled) {
            return;
        }
        Log.i(buildTag(tag), message);
    }

    public static void debug(String tag, String message) {
        if (!enabled) {
            // Logs when enabled is on, or otherwise when the platform already allows DEBUG for
            // this tag. Here the tag is used without the prefix.
            if (!Log.isLoggable(tag, Log.DEBUG)) {
                return;
            }
        }
        Log.d(tag, message);
    }

    public static void logInfoWithThrowable(String tag, String message, Throwable throwable) {
        // No flag gates this call, and it uses the raw tag.
        Log.i(tag, message, throwable);

    }

    private static void setEnabled(boolean enabled) {
        MiaodLog.enabled = enabled;
    }

    // Logging is enabled only when the code equals year + month * 2 + day of today
    public static void enableForDate(int day) {
        boolean dateEnabled = false;
        int calendarDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int calendarMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        calendarDay += calendarMonth * 2;

        calendarDay += Calendar.getInstance().get(Calendar.YEAR);

        if (day == calendarDay) {
            dateEnabled = true;
        }
        // Each call overwrites the flag, so a non-matching code turns logging off even if it was
        // on.
        setEnabled(dateEnabled);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void warn(String tag, String string) {

        Log.w(buildTag(tag), string);
    }

    public static void error(String tag, String message) {
        Log.e(buildTag(tag), message);
    }

}
