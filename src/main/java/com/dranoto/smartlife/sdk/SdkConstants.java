package com.dranoto.smartlife.sdk;

public final class SdkConstants {
    /** The SDK's log tag. */
    public static final String TAG = "Lope";
}
