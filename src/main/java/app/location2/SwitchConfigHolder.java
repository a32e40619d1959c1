package app.location2;

import android.content.Context;

import deviceid.ResultListener;

/**
 * The app's version strings and click pacing kept for the whole process, and the device-id
 * provider of Xiaomi-family phones (their system id service, absent elsewhere).
 */
public final class SwitchConfigHolder implements ResultListener {

    /** Version name, version code and app label, once DeviceConfig has read them. */
    public static String[] versionInfo = {"", "", ""};
    public static boolean versionInfoLoaded;
    /** The shortest time between two accepted taps, and when the last one was accepted (ms). */
    public static long clickInterval;
    public static long lastClickTime;

    @Override
    public String getOaid(Context context) {
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            return (String) provider.getMethod("getOAID", Context.class).invoke(provider.newInstance(), context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
