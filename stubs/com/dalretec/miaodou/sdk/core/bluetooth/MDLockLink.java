package com.dalretec.miaodou.sdk.core.bluetooth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Miaodou door locks, as the SDK reaches them over Bluetooth: it takes an open
 * command and gives the lock's answer. The locks in reach are those placed with {@link #place}, by
 * Bluetooth address (colons and case aside) and lock id. A lock reads the command's frame (0xA5,
 * link, length, "|"-separated fields, XOR check): when the key's hashed id (third field) is the MD5
 * of its lock id it opens and answers 0x30, else 0x32; an unreadable frame gets zeros. Each answer
 * is 17 bytes. A lock out of reach gives no answer (null).
 */
public final class MDLockLink {
    private static final Map<String, String> LOCKS = new ConcurrentHashMap<>();

    public static void place(String address, String lockId) {
        LOCKS.put(normal(address), lockId);
    }

    public static void clear() {
        LOCKS.clear();
    }

    public static byte[] exchange(String address, byte[] command) {
        String lockId = LOCKS.get(normal(address));
        if (lockId == null) {
            return null;
        }
        byte[] answer = new byte[17];
        String[] fields = fields(command);
        if (fields != null && fields.length > 2) {
            answer[0] = (byte) (fields[2].equals(md5(lockId)) ? 0x30 : 0x32);
        }
        return answer;
    }

    private static String[] fields(byte[] frame) {
        if (frame == null || frame.length < 5 || (frame[0] & 0xFF) != 0xA5) {
            return null;
        }
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        if (length + 5 != frame.length) {
            return null;
        }
        byte check = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        if (check != frame[frame.length - 1]) {
            return null;
        }
        return new String(frame, 4, length, StandardCharsets.UTF_8).split("\\|", -1);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ENGLISH, "%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String normal(String address) {
        return address.replace(":", "").toUpperCase(Locale.ENGLISH);
    }
}
