package com.b.a;

import android.content.Context;

/**
 * Stand-in for the statistics agent (Cobub Razor UMS) that the Lope SDK bundles, under the
 * names its callers use: init starts it with an app key, initialized says it has started, postClientData sends
 * the client's data. Plain: it records and sends nothing.
 */
public final class UmsAgent {
    public static boolean initialized;

    public static void init(Context context, String appKey) {
        initialized = true;
    }

    public static void postClientData(Context context) {
    }
}
