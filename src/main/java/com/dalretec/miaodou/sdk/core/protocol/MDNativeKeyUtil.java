package com.dalretec.miaodou.sdk.core.protocol;

/** Key texts are stored padded with '0' to a whole number of 16-character blocks. */
public class MDNativeKeyUtil {
    public static int getPaddingLength(String value) {
        return (16 - value.length() % 16) % 16;
    }
}
