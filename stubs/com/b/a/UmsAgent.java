package com.b.a;

import android.content.Context;

/**
 * Stand-in for the statistics agent (Cobub Razor UMS) that the Lope SDK bundles, under the
 * obfuscated names its callers use: c starts it with an app key, d says it has started, a sends
 * the client's data. Plain: it records and sends nothing.
 */
public final class UmsAgent {
    public static boolean d;

    public static void c(Context context, String appKey) {
        d = true;
    }

    public static void a(Context context) {
    }
}
