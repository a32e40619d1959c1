package com.umeng.common.message;

/** Stand-in for Umeng push (not served): its log, written to Android's. */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
