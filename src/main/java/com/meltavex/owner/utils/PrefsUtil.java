package com.meltavex.owner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meltavex.owner.App;

/**
 * The app's stored preferences (file "config"): objects are kept as JSON under their key, flags as
 * booleans.
 */
public final class PrefsUtil {

    public static final String NAME = "config";

    public static final class Holder {
        public static final PrefsUtil INSTANCE = new PrefsUtil();
    }

    private PrefsUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The object stored under key, or null when there is none. */
    public <T> T getPrefObject(String key, Gson gson, Class<T> type) {
        String json = preferences(App.instance).getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /** Stores value under key; a null value removes the key. */
    public void putPrefObject(String key, Object value, Gson gson, Class<?> type) {
        SharedPreferences.Editor editor = preferences(App.instance).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, gson.toJson(value, type));
        }
        editor.apply();
    }

    public static boolean getPrefBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
