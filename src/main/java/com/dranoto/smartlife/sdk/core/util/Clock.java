package com.dranoto.smartlife.sdk.core.util;

/**
 * The SDK's clock, in milliseconds since the epoch.
 */
public final class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentMillis() {
        return now();
    }
}
