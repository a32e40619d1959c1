package com.amap.api.location;

/** Stand-in for the AMap location SDK (not served): one location result. */
public class AMapLocation {
    /** The code of a result that holds no location. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    /**
     * Unlike the SDK's AMapLocation, which extends android.location.Location, this stub keeps its
     * own coordinate fields, has no setters and fills them only through parse.
     */
    private double longitude;
    private double latitude;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String address;

    public AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Reads "longitude,latitude,city,cityCode,district,adCode,address"; a missing or unreadable
     * text gives a result without a location.
     */
    static AMapLocation parse(String text) {
        String[] f = text == null ? new String[0] : text.split(",", -1);
        if (f.length < 7) {
            return new AMapLocation(ERROR_CODE_FAILURE_LOCATION);
        }
        AMapLocation location = new AMapLocation(0);
        try {
            location.longitude = Double.parseDouble(f[0].trim());
            location.latitude = Double.parseDouble(f[1].trim());
        } catch (NumberFormatException e) {
            return new AMapLocation(ERROR_CODE_FAILURE_LOCATION);
        }
        location.city = f[2];
        location.cityCode = f[3];
        location.district = f[4];
        location.adCode = f[5];
        location.address = f[6];
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
