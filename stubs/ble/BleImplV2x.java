package ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/** Stand-in for the Lope locks of firmware 2.x (see BleImpl). */
public final class BleImplV2x extends BleImpl {
    public BluetoothAdapter adapter;
    public boolean debug;

    public BleImplV2x(Context context) {
        super(context);
    }
}
