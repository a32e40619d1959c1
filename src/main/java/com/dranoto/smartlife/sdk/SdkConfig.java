/*
 * Fixed build flags: debug timing logs are on and no default token is set.
 */
package com.dranoto.smartlife.sdk;

public final class SdkConfig {
    public static final boolean DEBUG;
    public static final String defaultToken;

    static {
        DEBUG = true;
        defaultToken = null;
    }
}
