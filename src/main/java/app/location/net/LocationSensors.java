/*
 * Holds two untyped fields whose meaning depends on the constructor: the no-arg form creates two
 * HashMaps that getMap hands back, while the Context form stores the context and a platform name
 * and fills static fields of DeviceInfo with system services and a last known location.
 */
package app.location.net;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.ums.agent.UmsConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LocationSensors {
    public Object first;
    public Object second;

    public LocationSensors(Void ignored) {
    }

    public LocationSensors() {
        this.first = new HashMap();
        this.second = new HashMap();
    }

    public LocationSensors(Context context) {
        this.second = "android";
        this.first = context;
        DeviceInfo.context = context;
        try {
            // Services are looked up by their string names; if one lookup throws, the fields after
            // it stay unset, and the provider loop below then fails and is caught as well.
            DeviceInfo.telephonyManager = (TelephonyManager) context.getSystemService("phone");
            DeviceInfo.locationManager = (LocationManager) context.getSystemService("location");
            DeviceInfo.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            e.toString();
            String tag = UmsConstants.logTag;
        }
        String tag = UmsConstants.logTag;
        try {
            // Keeps the first provider that has a last known location.
            Iterator it = DeviceInfo.locationManager.getAllProviders().iterator();
            while (it.hasNext()) {
                Location lastKnownLocation = DeviceInfo.locationManager.getLastKnownLocation((String) it.next());
                // Assigned before the null check, so when no provider has a location
                // DeviceInfo.lastLocation ends as null; a missing permission throws and is caught
                // below.
                DeviceInfo.lastLocation = lastKnownLocation;
                if (lastKnownLocation != null) {
                    return;
                }
            }
        } catch (Exception e) {
            e.toString();
            String failTag = UmsConstants.logTag;
        }
    }

    /**
     * Casts the chosen field, so it only works on objects built by the no-arg constructor; with
     * the Context constructor, getMap(true) meets the string and throws ClassCastException.
     */
    public final Map getMap(boolean iSecond) {
        return (Map) (iSecond ? this.second : this.first);
    }
}
