/*
 * Holds one static, raw-typed, insertion-ordered map shared by all users.
 */
package com.meltavex.owner.utils;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
    public static LinkedHashMap cache = new LinkedHashMap();
}
