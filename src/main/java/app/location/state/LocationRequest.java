/*
 * Holds the settings and status flags of one location request, with timeouts in milliseconds.
 * Subclasses receive each network result through onNetworkLocation.
 */
package app.location.state;

import com.amap.location.support.bean.location.AmapLocationNetwork;

public abstract class LocationRequest {
    public int type = 0;
    /**
     * 3000 ms is three seconds, and the read timeout below is ten seconds.
     */
    public int connectTimeout = 3000;
    public int readTimeout = 10000;
    // one day in milliseconds
    public int intervalMillis = 86400000;
    public long lastRequestTime;
    public boolean cacheEnabled;
    public boolean forceUpdate;
    public boolean failed;
    public boolean started;

    public abstract void onNetworkLocation(AmapLocationNetwork amapLocation);

    public LocationRequest() {
    }

    public LocationRequest(int type) {
        this.type = type;
    }
}
