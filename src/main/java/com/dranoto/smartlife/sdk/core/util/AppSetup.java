/*
 * Hands HardwareInfo and DeviceHelper the application context rather than the caller's context,
 * which both then read through static fields.
 */
package com.dranoto.smartlife.sdk.core.util;

import android.content.Context;

import com.dranoto.smartlife.sdk.core.device.DeviceHelper;
import com.dranoto.smartlife.sdk.core.device.HardwareInfo;

/**
 * Gives the device helpers the application context.
 */
public final class AppSetup {
    public static void init(Context context) {
        HardwareInfo.context = context.getApplicationContext();
        DeviceHelper.context = context.getApplicationContext();
    }
}
