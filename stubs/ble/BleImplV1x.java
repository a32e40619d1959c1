package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/** Stand-in for the Lope locks of firmware 1.x (see BleImpl). */
public final class BleImplV1x extends BleImpl {
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter adapter;

    public BleImplV1x(Context context) {
        super(context);
    }
}
