/*
 * Holds one location's values; only longitude, latitude, accuracy and UTC time can be set, so the
 * other getters always return 0 or null.
 */
package com.amap.location.support.bean.location;

/** Stand-in for the AMap location SDK's location record (SDK internals, not served): the values its callers read and set. */
public class AmapLocation {
    private double longitude;
    private double latitude;
    private double altitude;
    private float accuracy;
    private float speed;
    private float bearing;
    private String provider;
    private long locationUtcTime;
    private long locationTickTime;
    private int type;
    private int subType;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public String getProvider() {
        return provider;
    }

    public long getLocationUtcTime() {
        return locationUtcTime;
    }

    public void setLocationUtcTime(long locationUtcTime) {
        this.locationUtcTime = locationUtcTime;
    }

    public long getLocationTickTime() {
        return locationTickTime;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }
}
