package com.dranoto.smartlife.sdk.data.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings and switches, kept in the "lope_sdk_switch" preferences: the app key, the
 * poll times and the switches the server's config sets (statistic_enable, access_log_enable,
 * show_lock_ad, …) or the user sets (shake_enable, show_notification).
 */
public final class FeatureSwitch {
    private static final FeatureSwitch instance = new FeatureSwitch();
    private static SharedPreferences prefs;

    public static FeatureSwitch getInstance() {
        return instance;
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("lope_sdk_switch", Context.MODE_PRIVATE);
    }

    /** Preferences are read through on every call, so there is nothing to load ahead. */
    public static boolean load() {
        return prefs != null;
    }

    public static boolean isEnabled(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void setEnabled(String key, boolean enabled) {
        putBoolean(key, enabled);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static String getValue(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
