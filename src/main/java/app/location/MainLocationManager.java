/*
 * Process-wide singleton that holds the location thread, engine, scheduler and handler, and relays
 * engine callbacks to one external LocationChangeListener. LocationThread fills in handler,
 * scheduler and engine, then sets initialized; isInitialized lets callers check that and logs an
 * error when setup has not finished. mainCallback is the listener handed to the engine: it records
 * the latest fix and the latest GPS fix in BuildFlags, forwards them to callback, and logs a
 * summary built by describeLocation.
 */
package app.location;

import app.device.info.DeviceConfig;
import app.location2.LocationUtils;
import app.telbero.FileUtils;
import app.security.SecuritySdk;
import listener.LocationChangeListener;
import locengine.LocationEngine;
import plugin.PluginDelegate;
import report.BuildFlags;

import android.os.Handler;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Objects;

public final class MainLocationManager {
    public LocationThread thread;
    public PluginDelegate scheduler;
    public LocationEngine engine;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile MainLocationManager instance;
    /**
     * Set at the end of LocationThread.onLooperPrepared and read from other threads, hence
     * volatile.
     */
    public volatile boolean initialized;
    /**
     * Becomes true on the first non-null main location and is never reset in this class.
     */
    public volatile boolean locationReceived;
    public static final Object lock = new Object();

    public LocationChangeListener callback;
    public ConnectionListener listener;
    public Handler handler;

    /**
     * The unlocked null check avoids taking the lock after the first creation, and the second
     * check inside the lock stops two threads from both creating an instance.
     */
    public static MainLocationManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MainLocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the flag unchanged; logging is the only side effect of a false result.
     */
    public final boolean isInitialized() {
        if (!initialized) {
            LocationUtils.error("alocmain", "invoke error as not init");
        }
        return initialized;
    }

    public final LocationChangeListener mainCallback = new LocationChangeListener("alocmain") {
        @Override
        public final void onLocationChanged(AmapLocation location) {
            // Null locations are dropped with no side effect.
            if (location != null) {
                locationReceived = true;
                BuildFlags.lastLocation = location;
                // Only fixes whose provider is exactly "gps" update lastGpsLocation, while
                // lastLocation takes every fix.
                if ("gps".equals(location.getProvider())) {
                    BuildFlags.lastGpsLocation = location;
                }
                if (callback != null) {
                    callback.onLocationChanged(location);
                }
                SecuritySdk.setLogLevel(100767);
                byte[] bytes = ("get main-loc callback:" + FileUtils.toLogString(location, "")).getBytes();
                // Recording is skipped when statusListener is unset.
                if (SecuritySdk.statusListener != null) {
                    SecuritySdk.statusListener.record(110123, bytes, 60000);
                }
                LocationUtils.info("alocmain", new StringBuilder("get main-loc callback:").append(describeLocation(MainLocationManager.this, location)).toString());
            }
        }

        @Override
        public final void onProviderEnabled(String str) {
            // Reads the field into a local so a concurrent change cannot turn it null between the
            // check and the call.
            LocationChangeListener callback = MainLocationManager.this.callback;
            if (callback != null) {
                callback.onProviderEnabled(str);
            }
        }

        @Override
        public final void onProviderDisabled(String str) {
            LocationChangeListener callback = MainLocationManager.this.callback;
            if (callback != null) {
                callback.onProviderDisabled(str);
            }
        }

        @Override
        public final void onStatusChanged(String str, int i) {
            LocationChangeListener callback = MainLocationManager.this.callback;
            if (callback != null) {
                callback.onStatusChanged(str, i);
            }
        }

        @Override
        public final void onSubLocationReport(AmapLocation location) {
            if (location != null) {
                LocationChangeListener callback = MainLocationManager.this.callback;
                if (callback != null) {
                    // With serviceType 0, sub-locations are delivered as ordinary location
                    // changes; any other type uses onSubLocationReport. Unlike the main path,
                    // nothing is stored in BuildFlags.
                    if (DeviceConfig.serviceType == 0) {
                        callback.onLocationChanged(location);
                    } else {
                        callback.onSubLocationReport(location);
                    }
                }
                LocationUtils.info("alocmain", new StringBuilder("get sub-loc callback:").append(describeLocation(MainLocationManager.this, location)).toString());
            }
        }
    };

    /**
     * Returns "" for a null location. Otherwise it returns the short form plus the current
     * navigation flag, with gcj coordinates added only when the hasgcj attribute is true, e.g.
     * "<short> drive:true gcjlat:30.1 gcjlng:120.2".
     */
    public static String describeLocation(MainLocationManager main, AmapLocation aMapLocation) {
        Objects.requireNonNull(main);
        String empty = "";
        if (aMapLocation != null) {
            StringBuilder locationInfo = new StringBuilder(FileUtils.toShortString(aMapLocation));
            locationInfo.append(" drive:");
            locationInfo.append(SecuritySdk.initialized);
            if (aMapLocation.getOptAttrBoolean("hasgcj", false)) {
                locationInfo.append(" gcjlat:");
                locationInfo.append(aMapLocation.getOptAttrDouble("gcjlat", 0.0d));
                locationInfo.append(" gcjlng:");
                locationInfo.append(aMapLocation.getOptAttrDouble("gcjlng", 0.0d));
            }
            empty = locationInfo.toString();
        }
        return empty;
    }

}
