package com.huawei.hms.base.ui;

/** Stand-in for Huawei HMS's UI log helper (not served): plain, it writes the error to Android's log. */
public class LogUtil {

    public static void e(String tag, String msg, boolean fromApp) {
        android.util.Log.e(tag, msg);
    }
}
