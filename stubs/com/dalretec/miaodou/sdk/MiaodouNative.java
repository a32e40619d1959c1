package com.dalretec.miaodou.sdk;

/**
 * Stand-in for the Miaodou SDK's native (JNI) library, which the build can't have: the methods the
 * SDK declared native (MDVirtualKey.getNativeID2, MDKeyProtocol.parseNativeOpenData,
 * NativeCryptUtil.native*) come here. Plain: it gives no result (null), so the SDK's own Java
 * paths run (MDKeyProtocol reads a lock's answer itself; a key gets no native id).
 */
public final class MiaodouNative {

    public static byte[] getNativeID2(String hid, String time) {
        return null;
    }

    public static byte[] parseNativeOpenData(byte[] data, int length, String ssid, String command, String password) {
        return null;
    }

    public static byte[] nativeEncrypt(byte[] in, byte[] key, int keyLength) {
        return null;
    }

    public static byte[] nativeDecrypt(byte[] in, byte[] key, int keyLength) {
        return null;
    }

    public static String nativeEncryptEncode(String clearTxt, String password) {
        return null;
    }

    public static String nativeDecryptDecode(String secureTxt, String password) {
        return null;
    }
}
