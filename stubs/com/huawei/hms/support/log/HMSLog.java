package com.huawei.hms.support.log;

/** Stand-in for Huawei HMS (not served): its log, written to Android's. */
public class HMSLog {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
