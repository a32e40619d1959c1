package com.dranoto.smartlife.codec;

/**
 * Formats raw bytes (an advertisement record, a device id) as uppercase hex.
 */
public final class AdDataFormatter {

    public static String format(byte[] data) {
        return data == null ? "" : DigestUtils.toHex(data, "");
    }
}
