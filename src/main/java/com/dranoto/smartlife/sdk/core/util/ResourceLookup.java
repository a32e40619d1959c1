package com.dranoto.smartlife.sdk.core.util;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

/**
 * Finds the host app's resources by name (the SDK ships its layouts, strings, drawables and views
 * under "lope_" names in the host's resources). 0 when there is none.
 */
public final class ResourceLookup {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static int find(String name, String type) {
        Resources res = context.getResources();
        return res.getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(String name) {
        return find(name, "string");
    }

    public static int getViewId(String name) {
        return find(name, "id");
    }

    public static int getDrawableId(String name) {
        return find(name, "drawable");
    }

    public static int getLayoutId(String name) {
        return find(name, "layout");
    }

    /** The index of a styleable attribute, such as "XCRoundRectImageView_corner_radius_1". */
    public static int getAttr(String name) {
        Object value = styleableField(name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static int[] getStyleable(String name) {
        Object value = styleableField(name);
        return value instanceof int[] ? (int[]) value : new int[0];
    }

    private static Object styleableField(String name) {
        try {
            Class<?> styleable = Class.forName(context.getPackageName() + ".R$styleable");
            Field field = styleable.getField(name);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
