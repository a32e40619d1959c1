package com.dalretec.miaodou.sdk.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes the data posted to the Miaodou server (the "postdata" field): Base64 of its UTF-8. */
public class DataEncoder {
    public static String encode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
