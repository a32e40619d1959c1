/*
 * Provides static helpers that gunzip a byte array, compute an uppercase hex MD5 of a string's
 * UTF-8 bytes, and render bytes as hex. md5 encodes the text, md5Bytes digests it, and toHex
 * formats the digest with an empty separator. Each helper reports failure by printing the stack
 * trace and returning null rather than throwing.
 */
package com.dranoto.smartlife.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * MD5
 */
public final class DigestUtils {
    /**
     * Decompress gzip data
     *
     * @param data [byte[]] byte stream
     * @return [byte[]] unzip data
     */
    public static byte[] decompress(byte[] data) {
        byte[] output = null;
        // Empty input returns null before any stream is created.
        if (data.length == 0) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at end of stream; a bad gzip header
            // or corrupt data jumps to the catch, and output stays null.
            while ((n = gunzip.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            gunzip.close();
            output = out.toByteArray();
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * MD5
     *
     * @param bytes Bytes array
     * @return MD5 string
     */
    private static String md5Bytes(byte[] bytes) {
        String result = null;
        if (bytes == null) {
            return null;
        }
        try {
            // An MD5 digest is 16 bytes, so toHex with an empty separator yields 32 characters.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(bytes);
            byte[] byteDigest = digest.digest();
            result = toHex(byteDigest, "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * MD5
     */
    public static String md5(String data) {
        try {
            return md5Bytes(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final char DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Hex value
     *
     * @param bytes     Bytes array
     * @param separator Separator
     * @return Hex value
     */
    public static String toHex(byte[] bytes, String separator) {
        StringBuilder md5str = new StringBuilder();
        int digital;
        for (byte aByte : bytes) {
            // Java bytes are signed, so byte -1 (0xFF) becomes 255 here. For example, byte 0x3C
            // splits into high nibble 3 and low nibble C and appends "3C".
            digital = aByte;
            if (digital < 0) {
                digital += 256;
            }
            char d1 = DIGITS[(digital & 0XF0) >> 4]; // The high four
            char d2 = DIGITS[digital & 0x0F]; // The low four
            md5str.append(d1).append(d2).append(separator);
        }
        // DIGITS already holds uppercase letters, so this call only changes letters in the
        // separator text.
        return md5str.toString().toUpperCase(Locale.ENGLISH);
    }
}
