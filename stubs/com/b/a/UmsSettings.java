package com.b.a;

/**
 * Stand-in for a settings holder of the statistics agent (see UmsAgent): serverUrl, its server address, is
 * empty, as the stand-in sends nothing.
 */
public final class UmsSettings {
    public static String serverUrl = "";
}
