/*
 * Base for lock strategies: keeps the context from the constructor, then in init stores the
 * listener and the default Bluetooth adapter, returning false when the device has none.
 */
package com.dranoto.smartlife.sdk.lock;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public abstract class BaseLockStrategy implements LockStrategy {
    public BaseLockStrategy(Context context){
        this.context = context;
    }

    @Override
    public boolean init(LockListener listener) {
        assert listener != null;

        this.listener = listener;

        adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter == null){
            return false;
        }

        return true;
    }

    public LockListener listener;
    public BluetoothAdapter adapter;

    public Context context;
}
