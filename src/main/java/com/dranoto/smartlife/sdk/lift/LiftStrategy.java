/*
 * Wraps the device's Bluetooth adapter and LE advertiser for one PageContext and reports lift
 * broadcast status through owner.listener.onEvent. isAvailable checks the radio before
 * broadcasting and sends event 2603 with ERROR_LIFT_BT_NOT_OPEN when it cannot. advertiseCallback
 * turns advertising start results into event 2602 or 2603. broadcastDuration holds a length in
 * milliseconds kept within the Const limits.
 */
package com.dranoto.smartlife.sdk.lift;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.util.Log;
import com.dranoto.smartlife.sdk.control.base.PageContext;

public final class LiftStrategy{
    public PageContext owner;

    public BluetoothAdapter adapter;
    public BluetoothLeAdvertiser advertiser;

    public int broadcastDuration = Const.APP_BROADCAST_DURATION;

    public LiftStrategy(PageContext owner){
        this.owner = owner;

        adapter = BluetoothAdapter.getDefaultAdapter();

        // The advertiser stays null on devices without Bluetooth; the platform also returns null
        // when Bluetooth is off, which isAvailable then reports.
        advertiser = adapter != null ? adapter.getBluetoothLeAdvertiser() : null;
    }

    /**
     * Example: 30 and 6000 both become 600, while 2000 is kept.
     */
    public final void setBroadcastDuration(int duration) {
        this.broadcastDuration = duration;
        if(broadcastDuration < Const.APP_BROADCAST_DURATION_MIN ||
                duration > Const.APP_BROADCAST_DURATION_MAX) {
            broadcastDuration = Const.APP_BROADCAST_DURATION;
        }
    }

    public final boolean isAvailable() {
        if(adapter == null || !adapter.isEnabled() || advertiser == null){
            // 2603: 广播失败
            owner.listener.onEvent(2603, Const.ERROR_LIFT_BT_NOT_OPEN);

            return false;
        }

        return true;
    }

    public AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public final void onStartFailure(int errorCode) {
            Log.d("LiftStrategy", "onStartFailure errorCode=" + errorCode);
            // The platform's own failure code is passed on as the event value.
            owner.listener.onEvent(2603, errorCode);
        }

        @Override
        public final void onStartSuccess(AdvertiseSettings settingInEffect) {
            if(settingInEffect != null){
                Log.d("LiftStrategy", "onStartSuccess TxPowerLv="
                        + settingInEffect.getTxPowerLevel()
                        + " mode=" + settingInEffect.getMode()
                        + " timeout=" + settingInEffect.getTimeout());
            } else {
                Log.d("LiftStrategy", "onStartSuccess, settingInEffect is null");
            }
            // 2602: 广播已开始
            owner.listener.onEvent(2602, 0L);
        }
    };
}
