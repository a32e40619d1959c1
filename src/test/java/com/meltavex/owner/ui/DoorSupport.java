package com.meltavex.owner.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;

import backend.Backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The phone's part in opening a door, for the door tests and walks (`call
 * com.meltavex.owner.ui.DoorSupport NAME ARGS`): Bluetooth, BLE, GPS and an accelerometer, a lock
 * nearby that the running scans find, a shake, and Miaodou doors in place of the seeded community's.
 */
public final class DoorSupport {

    private DoorSupport() {
    }

    /** Bluetooth on, BLE, the GPS provider on and an accelerometer, as on a phone ready to open doors. */
    public static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The lock at this address comes in reach of the running scans (as a Lope lock of firmware 1.x advertises). */
    public static void advertise(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        byte[] advertisement = {2, 1, 6, 4, (byte) 0xFF, 0x60, 0x25, 0x05};
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, -50, advertisement);
        }
        ScanResult found = new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, 0L);
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
    }

    /** The seeded community's doors are Miaodou's, and the house has a key of lock M2001 at AA:BB:CC:DD:EE:01. */
    public static void miaodouDoor(Backend backend) {
        backend.store.find("communities", "id", "101").getAsJsonObject("home").addProperty("door_supplier", "imiaodou");
        JsonObject key = new JsonObject();
        key.addProperty("keyid", "K2001");
        key.addProperty("building_id", "201");
        key.addProperty("community", "翠湖苑");
        key.addProperty("lock_id", "M2001");
        key.addProperty("lock_name", "1幢北门");
        key.addProperty("autel", "AA:BB:CC:DD:EE:01");
        backend.store.insert("keys", key);
    }

    /** A shake of the phone: three times gravity sideways. */
    public static void shake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[] {3 * SensorManager.GRAVITY_EARTH, 0, SensorManager.GRAVITY_EARTH}).setTimestamp(System.nanoTime()).build());
    }
}
