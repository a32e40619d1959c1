/*
 * Drives one lift call through two BLE advertising phases, using message codes. 2601 starts a
 * phase, 2603 ends one with a reason in arg1, and 2602 is accepted but does nothing. A 2601 is
 * taken only while the shared LiftSession is IDLE: it encodes the address in obj and the value in
 * arg1 into a packet, puts that packet into the adapter name, advertises it, and then posts 2603
 * with reason 3. When the first phase ends, 2603 posts a new 2601 for the fast phase. When the
 * fast phase ends, or when one of the listed errors arrives, the listener is told and the session
 * returns to IDLE.
 */
package com.dranoto.smartlife.sdk.control;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.pm.PackageManager;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import logging.Logger;

import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.lift.Const;
import com.dranoto.smartlife.sdk.lift.LiftPacket;
import com.dranoto.smartlife.sdk.lift.LiftStrategy;
import com.dranoto.smartlife.codec.DigestUtils;

/**
 * Runs a lift call as BLE advertising in two phases, first the requested address, then a shorter
 * pass with a fixed address. The result goes to LopeManager's lightLiftListener.
 */
public final class LiftHandler extends BaseController {

    /**
     * These are the three codes stored in LiftSession.state; a 2601 is accepted only in IDLE.
     */
    public static final class LiftState {
        public static final int IDLE = 1;
        public static final int ADVERTISING = 2;
        public static final int FAST_ADVERTISING = 3;

        private static final int[] VALUES = new int[] {IDLE, ADVERTISING, FAST_ADVERTISING};

        protected LiftState() {

        }
    }

    /**
     * Mutable record of the current phase: 2601 writes the next phase into it and 2603 writes IDLE
     * back.
     */
    public static final class LiftSession {
        public int state = LiftState.IDLE;
        public LiftSession() {}
    }
    private LiftStrategy liftController;
    private LiftSession liftState;

    /**
     * Must run before handleMessage, because it creates liftController and liftState, which every
     * case uses; the three registered codes are the only ones this handler claims.
     */
    @Override
    public final void registerMessages() {
        registerMessage(2601);
        registerMessage(2602);
        registerMessage(2603);

        liftController = new LiftStrategy(pageContext);
        // 600 is only a starting value; each accepted 2601 overwrites it with the duration chosen
        // for its phase.
        liftController.setBroadcastDuration(600);

        liftState = new LiftSession();
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (super.handleMessage(message)) return true;
        Logger.forTag("LiftController").debug("handleMessage: %d", message.what);
        boolean handled = true;
        switch (message.what) {
            case 2601: // start advertising
                // A 2601 that arrives while a phase is running is dropped without any reply, so a
                // second lift call cannot interleave with the current one.
                if (liftState.state == LiftState.IDLE) {
                    Log.i("LiftController", "start adv , arg2 = " + message.arg2);
                    int broadcast;
                    int duration = Const.APP_BROADCAST_DURATION;
                    int nextState;
                    // arg2 selects the phase: 0 or less means the first pass with the requested
                    // address, and any positive value means the fast pass, which also takes
                    // APP_BROADCAST_DURATION_CLEAN as its timeout.
                    if (message.arg2 > 0) {
                        nextState = LiftState.FAST_ADVERTISING;
                    } else {
                        nextState = LiftState.ADVERTISING;
                    }
                    if (nextState == LiftState.FAST_ADVERTISING) {
                        duration = Const.APP_BROADCAST_DURATION_CLEAN;
                    }
                    String mac = (String)message.obj;
                    broadcast = message.arg1;
                    // Only the address length is checked, which must be 17 characters like the
                    // pattern, not its format; arg1 must also be positive, and failing either
                    // check posts a data error.
                    if (mac != null && mac.length() == "ff:ff:ff:ff:ff:ff".length() && broadcast > 0) {
                        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                            liftController.setBroadcastDuration(duration);
                            LiftStrategy strategy = liftController;
                            byte[] packet = LiftPacket.encode(mac, broadcast);
                            // If isAvailable() is false, nothing starts here, yet the state below
                            // still moves to nextState, so only a later 2603 brings it back to
                            // IDLE.
                            if (strategy.isAvailable()) {
                                AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
                                dataBuilder.setIncludeDeviceName(true);
                                AdvertiseData data;
                                if (packet != null) {
                                    dataBuilder.addServiceUuid(new ParcelUuid(Const.LIFT_PROTOCOL_SERVICE_UUID));
                                    // the packet travels in the device name, prefixed with "LO"
                                    byte[] named = new byte[packet.length + 2];
                                    named[0] = 76;
                                    named[1] = 79;
                                    System.arraycopy(packet, 0, named, 2, packet.length);
                                    // Each byte becomes two hex characters with no separator, so a
                                    // 10-byte packet gives 12 bytes with the prefix and a
                                    // 24-character name.
                                    String deviceName = DigestUtils.toHex(named, "").toUpperCase();
                                    // The name is set on the adapter itself, and
                                    // setIncludeDeviceName(true) above is what carries it into the
                                    // advertisement.
                                    strategy.adapter.setName(deviceName);
                                    data = dataBuilder.build();
                                } else {
                                    data = null;
                                }
                                if (data == null) {
                                    // The error is sent through the strategy's owner dispatcher
                                    // rather than this handler's own, with the data error code as
                                    // the reason.
                                    strategy.owner.dispatcher.send(2603, Const.ERROR_LIFT_BROADCAST_DATA_ERR);
                                } else {
                                    BluetoothLeAdvertiser advertiser = strategy.advertiser;
                                    int timeout = strategy.broadcastDuration;
                                    AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
                                    settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
                                    settingsBuilder.setConnectable(false);
                                    // setTimeout takes milliseconds, so broadcastDuration is when
                                    // the system itself stops advertising, independent of the end
                                    // message posted below.
                                    settingsBuilder.setTimeout(timeout);
                                    settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                                    advertiser.startAdvertising(settingsBuilder.build(), data, strategy.advertiseCallback);
                                    // The finish message fires after 600 ms in both phases.
                                    Message msg = Message.obtain();
                                    msg.what = 2603;
                                    msg.arg1 = 3;  // broadcast finish
                                    dispatcher.sendDelayed(msg, 600L);
                                }
                            }
                        } else {
                            dispatcher.send(2603, Const.ERROR_LIFT_BT_NOT_SUPPORT);
                        }
                    } else {
                        dispatcher.send(2603, Const.ERROR_LIFT_BROADCAST_DATA_ERR);
                    }
                    // The state is set even when an error was posted above; the queued 2603 for
                    // that error then returns it to IDLE.
                    liftState.state = nextState;
                }
                break;

            case 2602:
                break;

            case 2603: { // advertising ended, arg1 is the reason
                // Advertising is stopped first whatever the reason, so any end message halts a
                // running broadcast. isAvailable() is not asked here: it posts reason 1 again.
                LiftStrategy strategy = liftController;
                if (strategy.advertiser != null && strategy.adapter.isEnabled()) {
                    strategy.advertiser.stopAdvertising(strategy.advertiseCallback);
                }
                // Reasons other than the four listed reach no listener, but the state still falls
                // back to IDLE after the switch.
                switch (message.arg1) {
                    case Const.ERROR_LIFT_BT_NOT_OPEN:
                        LopeManager.getInstance().lightLiftListener.onLightLiftFail(message.arg1);
                        Log.e("LiftController", "bluetooth does not open");
                        break;
                    case Const.ERROR_LIFT_BT_NOT_SUPPORT:
                        LopeManager.getInstance().lightLiftListener.onLightLiftFail(message.arg1);
                        Log.e("LiftController", "android version must be 5.0(lollipop) or higher");
                        break;
                    case 3: // broadcast finish
                        // Example: the first phase ends with reason 3 while the state is
                        // ADVERTISING, so the state becomes IDLE and the re-posted 2601 (arg1 1,
                        // arg2 1, fixed address) passes the IDLE check and runs the fast phase;
                        // when that phase ends with reason 3, the state is FAST_ADVERTISING and
                        // success is reported.
                        if (liftState.state == LiftState.ADVERTISING) {
                            Log.i("LiftController", "broadcast clean adv!");
                            liftState.state = LiftState.IDLE;
                            dispatcher.sendMessage(2601, 1, 1, "88:88:88:88:88:88");
                            // Returning early skips the success call, so the first phase never
                            // reports success on its own.
                            return true;
                        }
                        Log.i("LiftController", "broadcast finish!");
                        LopeManager.getInstance().lightLiftListener.onLightLiftSuccess();
                        break;
                    case Const.ERROR_LIFT_BROADCAST_DATA_ERR:
                        LopeManager.getInstance().lightLiftListener.onLightLiftFail(message.arg1);
                        Log.e("LiftController", "business data error!");
                        break;
                }
                liftState.state = LiftState.IDLE;
                break;
            }

            // Codes other than the three registered ones return false, so the message counts as
            // not handled.
            default:
                handled = false;
                break;
        }

        return handled;
    }

    public LiftHandler(PageContext pageContext) {
        super(pageContext);
    }
}
