package com.amap.api.location;

/** Stand-in for the AMap location SDK (not served): the listener of a location client. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
