package com.dranoto.smartlife.sdk.core.util;

import android.content.Context;

import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;

/**
 * Opens the SDK's settings (FeatureSwitch) with the application context.
 */
public final class ModuleSetup {
    public static void init(Context context) {
        FeatureSwitch.init(context);
    }
}
