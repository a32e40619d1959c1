package com.autonavi.jni.location.security;

/**
 * Stand-in for the AutoNavi location SDK's native offline lookups (a JNI library, not served). No native
 * library is loaded, so every call fails as a missing native method does.
 */
public class NativeCore {

    public static String gcl(int mcc, int mnc, int cid) {
        throw new UnsatisfiedLinkError("the location SDK's native core is not available");
    }

    public static String gwl(String wifi, int wifiCount, int maxHttpTimes, String cellHint, int cid) {
        throw new UnsatisfiedLinkError("the location SDK's native core is not available");
    }
}
