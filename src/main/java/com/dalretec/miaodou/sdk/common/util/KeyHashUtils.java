package com.dalretec.miaodou.sdk.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The hash by which an open command names its key: MD5 of the key's ids, as uppercase hex. */
public class KeyHashUtils {
    public static String hash(String ids) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(ids.getBytes(StandardCharsets.UTF_8));
            return NativeCryptUtil.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
