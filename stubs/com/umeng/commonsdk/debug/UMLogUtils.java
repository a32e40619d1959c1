package com.umeng.commonsdk.debug;

/** Stand-in for Umeng's log helper (not served): a link in a log line is given as it is. */
public class UMLogUtils {

    public static String makeUrl(String url) {
        return url;
    }
}
