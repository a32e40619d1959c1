package com.dalretec.miaodou.sdk.core.bluetooth;

import android.os.Build;

/** Which RFCOMM socket the serial link opens on this platform. */
public class BluetoothCompat {
    /** Before API 10 only the hidden insecure socket exists. */
    public static boolean isLegacy() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /** Miaodou locks pair without a PIN, so the link is insecure. */
    public static boolean isSecure() {
        return false;
    }
}
