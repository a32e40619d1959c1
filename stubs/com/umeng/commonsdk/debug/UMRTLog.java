package com.umeng.commonsdk.debug;

/** Stand-in for Umeng's run-time log (not served): written to Android's log. */
public class UMRTLog {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
