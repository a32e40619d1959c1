package app.device.info;

/**
 * The product and device values the location engine puts in the header of each upload. The product id
 * and version must be set before a header is built.
 */
public final class HeaderBuilder {
    public static byte productId = -1;
    public static int platform;
    public static String productName = "";
    public static String productVersion = "";
    public static String deviceId = "";
    public static String userId = "";
    public static String channel = "";
    public static String osVersion = "";
    public static String deviceModel = "";
    public static String manufacturer = "";
    public static String appKey = "";
    public static String language = "";

    public static int getPlatform() {
        return platform;
    }

    public static String getProductName() {
        return productName;
    }

    public static String getProductVersion() {
        return productVersion;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static String getManufacturer() {
        return manufacturer;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getLanguage() {
        return language;
    }
}
