package com.dranoto.smartlife.sdk.core.device;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device facts sent with each request. The platform no longer hands apps the MAC, IMEI or IMSI,
 * so those are empty.
 */
public final class HardwareInfo {
    public static Context context;

    public static String getMac() {
        return "";
    }

    public static String getBtMac() {
        return "";
    }

    public static String getImei() {
        return "";
    }

    public static String getImsi() {
        return "";
    }

    public static int getWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
