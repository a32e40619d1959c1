/*
 * Converts between strings and a fixed 16-byte block that native code in MiaodouNative encrypts or
 * decrypts with a password. encryptToHex copies the text bytes into the block, encrypts it and
 * renders the result as uppercase hex padded to a multiple of 16 characters. decrypt reverses
 * that: it hex-decodes, rebuilds the block and decrypts. encryptEncode and decryptDecode pass
 * strings straight to separate native routines.
 */
package com.dalretec.miaodou.sdk.common.util;

import com.dalretec.miaodou.sdk.MiaodouNative;

/**
 * 加密解密工具类。
 */
public class NativeCryptUtil {
    /**
     * 加密字符串
     */
    public static String encryptToHex(String clearTxt, String password)
            throws Exception {
        // getBytes uses the platform default charset for both text and password. A null result
        // from encryption becomes "" through bytesToHex.
        String result = bytesToHex(encryptBytes(clearTxt.getBytes(),
                password.getBytes()));
        // Hex output is padded with '0' to the next multiple of 16 characters, so 20 characters
        // get 12 more to reach 32. Lengths that are already a multiple, including 0, are left
        // unchanged.
        if (result.length() % 16 != 0) {
            result = new StringBuilder().append(result)
                    .append("0000000000000000000000000000000000000000000000000"
                            .substring(0, (16 - result.length() % 16)))
                    .toString();
        }
        return result;
    }

    public static String encryptEncode(String clearTxt, String password) {
        return nativeEncryptEncode(clearTxt, password);
    }

    /**
     * 解密字符串
     */
    public static String decrypt(String securedTxt, String password)
            throws Exception {
        // The ciphertext is hex-decoded, while the password is passed as raw string bytes.
        return new String(decryptBytes(hexToBytes(securedTxt), password.getBytes()));
    }

    /**
     * 解密字节
     */
    private static byte[] decryptBytes(byte[] securedBytes, byte[] keyBytes)
            throws Exception {
        if (securedBytes == null || keyBytes == null) {
            return null;
        }
        // The block is always 16 bytes: longer input is cut to its first 16 bytes and shorter
        // input is zero-filled, so at most 16 bytes of ciphertext reach the native call.
        byte[] b = new byte[16];
        for (int i = 0; i < b.length; i++) {
            if (i < securedBytes.length) {
                b[i] = securedBytes[i];
            } else {
                b[i] = 0;
            }
        }
        return nativeDecrypt(b, keyBytes, keyBytes.length);
    }

    /**
     * 加密字节
     */
    private static byte[] encryptBytes(byte[] clearBytes, byte[] keyBytes)
            throws Exception {

        if (clearBytes == null || keyBytes == null) {
            return null;
        }
        // The same 16-byte rule applies here, so a 20-byte text loses its last 4 bytes and a short
        // text is padded with zero bytes.
        byte[] b = new byte[16];
        for (int i = 0; i < b.length; i++) {
            if (i < clearBytes.length) {
                b[i] = clearBytes[i];
            } else {
                b[i] = 0;
            }
        }
        // The key length is passed explicitly, and the key itself is neither padded nor truncated.
        return nativeEncrypt(b, keyBytes, keyBytes.length);
    }

    /**
     * 十六进制转字节
     */
    public static byte[] hexToBytes(String hexStr) {
        int jj = 0;
        // Each pair of characters becomes one byte. An odd trailing character is ignored, and a
        // non-hex pair throws NumberFormatException.
        byte[] bValue = new byte[hexStr.length() / 2];
        for (int i = 0; i < bValue.length; i++) {
            jj = i * 2;
            String bStr = hexStr.substring(jj, jj + 2);
            // byteValue keeps the low 8 bits, so "FF" parses to 255 and is stored as -1.
            bValue[i] = Integer.valueOf(bStr, 16).byteValue();
        }
        return bValue;
    }

    /**
     * 字节转十六进制
     */
    public static String bytesToHex(byte[] hostAssis) {
        if (hostAssis == null) {
            return "";
        }
        StringBuffer iecHex = new StringBuffer(hostAssis.length * 2);
        for (byte b : hostAssis) {
            appendHexByte(iecHex, b);
        }
        return iecHex.toString();
    }

    private static void appendHexByte(StringBuffer iecHex, byte b) {
        // The shift and mask select the high nibble and then the low nibble, giving two uppercase
        // digits per byte, e.g. -1 gives "FF".
        iecHex.append("0123456789ABCDEF".charAt((b >> 4) & 0xf));
        iecHex.append("0123456789ABCDEF".charAt(b & 0xf));
    }

    public static String decryptDecode(String secureTxt, String password) {
        return nativeDecryptDecode(secureTxt, password);
    }

    private static byte[] nativeEncrypt(byte[] in, byte[] key,
                                               int keyLength) {
        return MiaodouNative.nativeEncrypt(in, key, keyLength);
    }

    private static byte[] nativeDecrypt(byte[] in, byte[] key,
                                               int keyLength) {
        return MiaodouNative.nativeDecrypt(in, key, keyLength);
    }

    private static String nativeEncryptEncode(String clearTxt, String password) {
        return MiaodouNative.nativeEncryptEncode(clearTxt, password);
    }

    private static String nativeDecryptDecode(String secureTxt, String password) {
        return MiaodouNative.nativeDecryptDecode(secureTxt, password);
    }
}
