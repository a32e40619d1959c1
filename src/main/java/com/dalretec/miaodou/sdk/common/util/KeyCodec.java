package com.dalretec.miaodou.sdk.common.util;

import java.nio.charset.StandardCharsets;

/** Texts of an open command: the SDK's tag (its prefix) and the lock's SSID as uppercase hex. */
public class KeyCodec {
    public static String getKey() {
        return SdkConfig.getPrefix();
    }

    public static String encode(String ssid) {
        return NativeCryptUtil.bytesToHex(ssid == null ? new byte[0] : ssid.getBytes(StandardCharsets.UTF_8));
    }
}
