/*
 * Holds process-wide device and SDK identity values in static volatile fields and serves them
 * through getters that fill an empty field lazily on first use. Most lazy getters load only once
 * sdkContext is set, reading from Build, the app's PackageManager, or string entries in the store
 * returned by DeviceInfo.getStore(). Before that, they return the cached value. Every String
 * getter except getUserAgent maps null to an empty string. The adiu and tid setters write the
 * encoded value to that store and commit it before caching it in memory. getUserAgent is built
 * from getVersionInfo and getPackageName, so it depends on their loading rules.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import app.location2.SwitchConfigHolder;
import app.telbero.CharSubstitution;
import app.telbero.FileUtils;
import device.DeviceInfo;
import prefs.SwitchPrefs;
import sdk.SdkContext;

import java.util.Objects;

/**
 * 设备模型类
 */
public final class DeviceConfig {
    public static volatile String country = "";
    public static volatile String language = "zh";
    /**
     * Readiness gate: while null, the lazy getters skip loading and return whatever is cached.
     * getTrackingId and getGaid cast it to DeviceInfo, so once set it must be a DeviceInfo or
     * those calls throw ClassCastException.
     */
    public static SdkContext sdkContext;
    public static volatile String trackingId = "";
    public static volatile String sessionToken = "";
    public static volatile String gaid = "";
    public static volatile String cellId = "";
    /**
     * The default -1 matches no case, so getServiceType returns "unknow" and isLocalMode returns
     * false until a code is assigned.
     */
    public static volatile byte serviceType = (byte) -1;
    public static volatile String userAgent = "";
    public static volatile String model = "";
    public static volatile String brand = "";
    public static volatile String wifiMac = "";
    public static volatile String adiuValue = "";
    public static volatile String appKey = "";
    public static volatile String channel = "";
    public static volatile String sdkKey = "";
    public static volatile String deviceId = "";
    public static volatile String packageName = "";
    public static volatile String buildTag = "";
    public static volatile String userId = "";
    public static volatile int sdkInt;
    public static volatile String osVersion = "";
    public static volatile String bssid = "";
    public static volatile String oaid = "";
    public static volatile String locationAreaCode = "";
    public static volatile String dataType = "STANDARD";
    public static volatile boolean debugEnabled;
    /**
     * Returned as is by getVersionInfo while sdkContext is null, with slots for version name,
     * version code and app label. Callers receive this shared array itself, so writing into it
     * changes what later calls return.
     */
    public static String[] versionInfoArray = new String[]{"", "", ""};

    /**
     * The "adiu" entry is read from the store and passed through CharSubstitution.decode. Any
     * exception leaves the result empty. Because an empty value is cached as "", the next call
     * tries the store again.
     */
    public static String getAdiu() {
        if (isEmpty(adiuValue) && sdkContext != null) {
            String str = "";
            try {
                str = CharSubstitution.decode(((SwitchPrefs) DeviceInfo.getStore()).getString("adiu", (String) null));
            } catch (Exception unused) {
            }
            adiuValue = str;
        }
        return adiuValue != null ? adiuValue : "";
    }

    public static String[] getVersionInfo() {
        if (sdkContext == null) {
            return versionInfoArray;
        }
        // The flag is set only after the lookup succeeds, so a failing call retries next time
        // while keeping any slots it already wrote. For example, name "1.2", code 12 and label
        // "Maps" give {"1.2", "12", "Maps"}.
        if (!SwitchConfigHolder.versionInfoLoaded) {
            Context context = DeviceHelper.appContext;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                SwitchConfigHolder.versionInfo[0] = packageInfo.versionName;
                SwitchConfigHolder.versionInfo[1] = String.valueOf(packageInfo.versionCode);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
                    if (loadLabel != null) {
                        SwitchConfigHolder.versionInfo[2] = loadLabel.toString();
                    }
                }
                SwitchConfigHolder.versionInfoLoaded = true;
            } catch (Exception th) {
                LocationUtils.ignoreThrowable(th);
            }
        }
        return SwitchConfigHolder.versionInfo;
    }

    public static String getBrand() {
        if (isEmpty(brand) && sdkContext != null) {
            brand = Build.BRAND == null ? "" : Build.BRAND;
        }
        return brand != null ? brand : "";
    }

    public static String getModel() {
        if (isEmpty(model) && sdkContext != null) {
            model = Build.MODEL == null ? "" : Build.MODEL;
        }
        return model != null ? model : "";
    }

    public static String getOaid() {
        if (isEmpty(oaid) && sdkContext != null) {
            String str = "";
            try {
                str = CharSubstitution.decode(((SwitchPrefs) DeviceInfo.getStore()).getString("oaid", null));
            } catch (Exception ignored) {
            }
            oaid = str;
        }
        return oaid != null ? oaid : "";
    }

    public static String getPackageName() {
        if (isEmpty(packageName) && sdkContext != null) {
            String str = "";
            try {
                str = DeviceHelper.appContext.getPackageName();
            } catch (Exception unused) {
            }
            packageName = str;
        }
        return packageName != null ? packageName : "";
    }

    public static String getOsVersion() {
        if (isEmpty(osVersion) && sdkContext != null) {
            // No null check here: if RELEASE is null the field stays null, the return maps it to
            // "", and the next call reads Build again.
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion == null ? "" : osVersion;
    }

    public static String getTrackingId() {
        if (isEmpty(trackingId) && sdkContext != null) {
            // This sits outside the try, so a null settings throws NullPointerException to the
            // caller before the store is touched.
            Objects.requireNonNull(((DeviceInfo) sdkContext).settings);
            String str = "";
            try {
                str = CharSubstitution.decode(((SwitchPrefs) DeviceInfo.getStore()).getString("tid", (String) null));
            } catch (Exception unused) {
            }
            trackingId = str;
        }
        return trackingId != null ? trackingId : "";
    }

    public static void setAdiu(String str) {
        // Empty or unchanged values are ignored, so repeating the same id does not rewrite the
        // store. Without sdkContext the value is only cached in memory. Store exceptions are
        // swallowed, and the memory copy is still updated.
        if (!isEmpty(str) && !str.equals(adiuValue)) {
            if (!(sdkContext == null || FileUtils.isEmpty(str))) {
                try {
                    ((SwitchPrefs) DeviceInfo.getStore()).putString("adiu", CharSubstitution.encode(str));
                    ((SwitchPrefs) DeviceInfo.getStore()).commit();
                } catch (Exception unused) {
                }
            }
            adiuValue = str;
        }
    }

    /**
     * Same rules as setAdiu, applied to the "tid" store entry and the trackingId field.
     */
    public static void setTrackingId(String str) {
        if (!isEmpty(str) && !str.equals(trackingId)) {
            if (!(sdkContext == null || FileUtils.isEmpty(str))) {
                try {
                    ((SwitchPrefs) DeviceInfo.getStore()).putString("tid", CharSubstitution.encode(str));
                    ((SwitchPrefs) DeviceInfo.getStore()).commit();
                } catch (Exception unused) {
                }
            }
            trackingId = str;
        }
    }

    public static String getGaid() {
        if (isEmpty(gaid) && sdkContext != null) {
            // Takes the value of getManufacturer on the DeviceInfo context. A null result is
            // returned as "" and fetched again on the next call.
            gaid = ((DeviceInfo) sdkContext).getManufacturer();
        }
        return gaid == null ? "" : gaid;
    }

    public static String getUserId() {
        if (isEmpty(userId) && sdkContext != null) {
            userId = "";
        }
        return userId != null ? userId : "";
    }

    public static String getSessionToken() {
        if (isEmpty(sessionToken) && sdkContext != null) {
            sessionToken = "";
        }
        return sessionToken != null ? sessionToken : "";
    }

    public static String getBssid() {
        if (isEmpty(bssid) && sdkContext != null) {
            bssid = "";
        }
        return bssid != null ? bssid : "";
    }

    public static String getBuildTag() {
        return buildTag == null ? "" : buildTag;
    }

    public static String getCountry() {
        return country == null ? "" : country;
    }

    /**
     * True only for codes 0, 2, 4, 7 and 12; every other code, including the default -1, gives
     * false.
     */
    public static boolean isLocalMode() {
        return serviceType == (byte) 0 || serviceType == (byte) 2 || serviceType == (byte) 7 || serviceType == (byte) 12 || serviceType == (byte) 4;
    }

    public static String getWifiMac() {
        if (isEmpty(wifiMac) && sdkContext != null) {
            wifiMac = "";
        }
        return wifiMac != null ? wifiMac : "";
    }

    public static String getUserAgent() {
        // The string is label, then version name with no separator, then a comma and the package
        // name. For example, "Maps", "1.2" and "com.example.app" give "Maps1.2,com.example.app".
        // The result always holds a comma and is never empty, so the first call fixes it for good.
        // A call made before sdkContext is set yields ",".
        if (FileUtils.isEmpty(userAgent)) {
            String[] versionInfo = getVersionInfo();
            if (versionInfo.length >= 3) {
                userAgent = versionInfo[2] + versionInfo[0] + "," + getPackageName();
            }
        }
        return userAgent;
    }

    public static int getSdkInt() {
        // Refreshed from Build on each call once sdkContext is set. Otherwise the last stored
        // value is returned, which is 0 if it was never set.
        if (sdkContext != null) {
            sdkInt = Build.VERSION.SDK_INT;
        }
        return sdkInt;
    }

    public static String getServiceType() {
        String str;
        // Codes 10, 11 and anything above 12 are not mapped and fall to "unknow", as does the
        // default -1.
        switch (serviceType) {
            case (byte) 0:
                str = "amapsdk";
                break;
            case (byte) 1:
                str = "flp";
                break;
            case (byte) 2:
                str = "nlp";
                break;
            case (byte) 3:
                str = "autosdk";
                break;
            case (byte) 4:
                str = "opensdk";
                break;
            case (byte) 5:
                str = "manu";
                break;
            case (byte) 6:
                str = "baseon";
                break;
            case (byte) 7:
                str = "nlp-sdk";
                break;
            case (byte) 8:
                str = "amapsdkcloud";
                break;
            case (byte) 9:
                str = "ams";
                break;
            case (byte) 12:
                str = "baseon_mini";
                break;
            default:
                str = "unknow";
                break;
        }
        return str;
    }

    public static String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    public static String getChannel() {
        return channel == null ? "" : channel;
    }

    public static String getSdkKey() {
        return sdkKey == null ? "" : sdkKey;
    }

    public static String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Nothing is trimmed, so a value of " " counts as present and blocks lazy loading.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
