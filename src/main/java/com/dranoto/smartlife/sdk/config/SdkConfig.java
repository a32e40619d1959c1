package com.dranoto.smartlife.sdk.config;

import com.dranoto.smartlife.sdk.SdkConstants;

public final class SdkConfig {
    /**
     * Holds the same value as SdkConstants.TAG, exposed under the config package.
     */
    public static final String SDK_TAG = SdkConstants.TAG;
    /** The statistics agent's app key; none is set, so the SDK starts no statistics of its own. */
    public static String statAppKey;
}
