package com.dranoto.smartlife.sdk.core.util;

import android.content.Context;

/**
 * The application context the SDK's stores and helpers use (set by ExtManager's init).
 */
public final class ContextHolder {
    public static Context appContext;
}
