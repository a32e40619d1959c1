/*
 * Immutable: each value is set only in the constructor. Only longitude and latitude can be read
 * back; the city and area codes have no getters.
 */
package com.meltavex.owner.bean;

/** One location fix, as LocationReceiver keeps it in App.location. */
public class GetLocationBean {
    private final double longitude;
    private final double latitude;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String adCode;

    /**
     * Longitude comes before latitude, so callers must not pass them in latitude-first order.
     */
    public GetLocationBean(double longitude, double latitude, String city, String cityCode, String district, String adCode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
