package com.dranoto.smartlife.sdk.core.device;

import android.content.Context;
import android.os.Build;

/**
 * The phone's model, ROM and API level for requests. The SDK has no location source of its own,
 * so getLocation gives null.
 */
public final class DeviceHelper {
    public static Context context;
    private static final DeviceHelper instance = new DeviceHelper();

    public static DeviceHelper getInstance() {
        return instance;
    }

    public static Integer getApi() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRom() {
        return Build.DISPLAY;
    }

    public static String getSn() {
        return Build.UNKNOWN;
    }

    public double[] getLocation() {
        return null;
    }
}
