package com.umeng.commonsdk;

import android.widget.EditText;

import java.util.HashMap;

/**
 * The app's own string and map helpers that its callers reach under this name (a class that the
 * build's shrinker had merged them into; it is not part of Umeng).
 */
public final class a_2 {

    private a_2() {
    }

    /** first followed by the text of value. */
    public static String l(String first, Object value) {
        return first + value;
    }

    public static String m(String first, String second) {
        return first + second;
    }

    /** A builder that starts with first and second. */
    public static StringBuilder p(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** Appends text, quote and next to builder. */
    public static void C(StringBuilder builder, String text, char quote, String next) {
        builder.append(text).append(quote).append(next);
    }

    /** A map that holds key → value alone. */
    public static HashMap s(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** The text of editText without leading and trailing blanks. */
    public static String k(EditText editText) {
        return editText.getText().toString().trim();
    }
}
