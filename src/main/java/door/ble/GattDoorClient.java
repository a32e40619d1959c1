/*
 * Drives one Bluetooth LE connection to a door unit and implements DoorController on top of
 * Android's GATT API. connect starts a GATT connection, and every BluetoothGattCallback event
 * becomes a message for a handler on the main looper. That handler moves the state field through
 * CONNECTING, CONNECTED, DISCOVERING and READY, looks up five characteristics in one service and
 * enables notifications on one of them. openDoor and setParameterString write only while isReady
 * holds, and their results come back later as write-complete or notification messages. Outcomes
 * reach the rest of the app as broadcast Intents with a numeric status, for example 3 when the
 * link is ready and 0 after a disconnect.
 */
package door.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

@TargetApi(18)
public final class GattDoorClient implements DoorController {
    /**
     * Discovery inspects only the service whose UUID equals this value; characteristics in other
     * services are ignored.
     */
    public static final UUID serviceUuid;
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it on the notify characteristic asks the peripheral to start sending notifications.
     */
    private static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public BluetoothManager bluetoothManager = null;
    public BluetoothAdapter bluetoothAdapter = null;
    /**
     * Non-null from a successful connectGatt until closeGatt; isReady and every write go through
     * it.
     */
    public BluetoothGatt gatt = null;
    /**
     * The five characteristic references are filled during service discovery and cleared together
     * by closeGatt, so none of them outlives the connection it came from.
     */
    public BluetoothGattCharacteristic openCharacteristic = null;
    public BluetoothGattCharacteristic dataCharacteristic = null;
    public BluetoothGattCharacteristic keyCharacteristic = null;
    public BluetoothGattCharacteristic notifyCharacteristic = null;
    public BluetoothGattCharacteristic paramCharacteristic = null;
    /**
     * Holds one of the State constants; written by the public calls and by the main-looper
     * handler, and read by isReady to gate every write.
     */
    public int state = State.DISCONNECTED;
    /**
     * Number of failed connection attempts retried in a row; retries happen while it is below 2,
     * and any other connection event resets it to 0, so one connect call gets up to three
     * attempts.
     */
    public int retryCount = 0;
    public boolean busy = false;
    /**
     * Stored by connect so that the delayed MSG_RECONNECT can repeat the same call with the same
     * address and refresh flag.
     */
    public String macAddress;
    public boolean refreshGatt = false;
    public Context context;
    /**
     * Handler on the main looper that receives every GATT callback as a message, so state changes
     * caused by the stack run on that one thread in arrival order.
     */
    public MessageHandler handler;

    /**
     * The same callback object is passed to every connectGatt call this client makes.
     */
    public GattCallback gattCallback = new GattCallback();

    public HandlerThread handlerThread;

    static {
        UUID.fromString("");
        UUID.fromString("");
        UUID.fromString("");
        serviceUuid = UUID.fromString("");
    }

    public GattDoorClient(Context context) {
        this.context = context;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        handler = new MessageHandler(Looper.getMainLooper());
        // Background thread with its own looper; the anonymous handler below runs on it and reacts
        // to message codes 2000 and 2001.
        handlerThread = new HandlerThread("");
        handlerThread.start();
        new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String filepath;
                switch (msg.what) {
                    // Code 2001 expects a String in obj, logs an error and broadcasts a
                    // firmware-progress intent with status 2.
                    case 2001:
                        filepath = (String)msg.obj;
                        Logger.getLogger("").error("Gatt or characteristic null.");
                        Intent intent = new Intent("lope.door.ACTION_FIRMWARE_UPDATE_PROGRESS");
                        intent.putExtra("lope.door.EXTRA_STATUS", 2);
                        context.sendBroadcast(intent);
                        return;

                    // Code 2000 only logs an error.
                    case 2000:
                        Logger.getLogger("").error("Gatt or Identify characteristic null. ");
                        return;

                }
            }
        };
    }

    // implements DoorController
    @Override
    public boolean connect(String macStr, boolean reconnect) {
        // The address must be a valid uppercase colon-separated MAC; a rejected call returns
        // before any stored field changes, so macAddress and refreshGatt keep their old values.
        if (!BluetoothAdapter.checkBluetoothAddress(macStr)) {
            Logger.getLogger("").error("connect MAC error. " + macStr);
            return false;
        }

        // Saved even when the state check below returns early, so a later MSG_RECONNECT uses the
        // newest address and flag.
        this.macAddress = macStr;
        this.refreshGatt = reconnect;

        // Any state other than DISCONNECTED counts as success and starts no second connection, so
        // callers also get true while an earlier attempt is still CONNECTING.
        if (state != State.DISCONNECTED) {
            Logger.getLogger("").info("already connected. current state: " + state);
            return true;
        }

        BluetoothDevice device = bluetoothAdapter
                .getRemoteDevice(macStr);
        if (device == null) {
            Logger.getLogger("").error("BluetoothDevice not found.");
            return false;
        }

        // The retry path and disconnect both set DISCONNECTED without closing gatt, so an old
        // client object can still be here; it is closed before a new one is opened.
        if (gatt != null) {
            Logger.getLogger("").warn("Ble gatt not close gracefully.");
            closeGatt();
        }

        // autoConnect is false, so the stack makes one direct attempt and reports the outcome
        // through onConnectionStateChange.
        gatt = device.connectGatt(context, false,
                gattCallback);
        if (gatt == null) {
            Logger.getLogger("").error("connecting to BluetoothDevice error");
            return false;
        }

        // The refresh method is not part of the public BluetoothGatt API and is therefore looked
        // up by reflection; any failure there is only logged and the connection attempt goes on.
        if (reconnect) {
            Logger.getLogger("").warn("refresh gatt services.");
            try {
                BluetoothGatt bluetoothGatt = gatt;
                Method refresh = bluetoothGatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    ((Boolean) refresh.invoke(bluetoothGatt)).booleanValue();
                }
            } catch (Exception e) {
                Logger.getLogger("").error("An exception occurred while refreshing device");
            }
        }

        Logger.getLogger("").debug("connecting to Bluetooth Device. " + macStr);
        // Returning true means only that the attempt has started; the actual result arrives later
        // as MSG_CONN_STATE.
        state = State.CONNECTING;
        return true;
    }

    @Override
    public void disconnect() {
        // State is set before the null check, so the client ends up DISCONNECTED even when there
        // is no gatt.
        state = State.DISCONNECTED;
        if (gatt == null) {
            Logger.getLogger("").info("already disconnected to Bluetooth Device");
            return;
        }

        Logger.getLogger("").info("disconnecting to Bluetooth Device");
        // Only requests the disconnect; gatt stays open until the connection-state message reports
        // a non-connected state, which calls closeGatt and broadcasts status 0.
        gatt.disconnect();
    }

    @Override
    public boolean openDoor(String mText) {
        // isReady requires a live gatt and state exactly READY; otherwise nothing is written.
        if (!isReady())
            return false;
        if (TextUtils.isEmpty(mText)) {
            Logger.getLogger("").error("Invalid key. " + mText);
            return false;
        }

        if (state == State.DOOR_OPENING) {
            Logger.getLogger("").warn("already opening.");
        } else if (state == State.READY) {
            if (openCharacteristic == null) {
                Logger.getLogger("").error("open failed. Characteristic null!");
                return false;
            }
            try {
                // ISO-8859-1 turns each character into one byte, so a key of n characters is sent
                // as n bytes.
                openCharacteristic.setValue(mText.getBytes("ISO-8859-1"));
            } catch (Exception e) {
                Logger.getLogger("").error("getBytes ISO-8859-1 error");
                return false;
            }
            // A false return means the stack did not queue the write; state stays READY, so the
            // call can be repeated.
            if (!gatt.writeCharacteristic(openCharacteristic)) {
                Logger.getLogger("").warn("Open door command ret = false");
                return false;
            }
            // Blocks further opens until the MSG_CHAR_WRITE for openCharacteristic sets READY
            // again; the door's verdict arrives separately as a notification, broadcast as status
            // 7 or 8.
            state = State.DOOR_OPENING;
            return true;
        } else {
            Logger.getLogger("").error("open failed. current state: " + state);
            return false;
        }
        return true;
    }

    @Override
    public boolean setParameterString(int para, String mText) {
        if (!isReady())
            return false;
        BluetoothGattCharacteristic ch;
        boolean ret = false;
        // The parameter number selects the target: 3 sends mText to paramCharacteristic and 2 to
        // keyCharacteristic, both as ISO-8859-1 bytes, while 1 sends one byte to
        // dataCharacteristic; any other number leaves ret false.
        switch (para) {
            case 3:
                ch = paramCharacteristic;
                if (ch != null) {
                    try {
                        ch.setValue(mText.getBytes("ISO-8859-1"));
                        ret = gatt.writeCharacteristic(ch);
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case 2:
                ch = keyCharacteristic;
                if (ch != null) {
                    try {
                        ch.setValue(mText.getBytes("ISO-8859-1"));
                        ret = gatt.writeCharacteristic(ch);
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case 1:
                if (dataCharacteristic != null) {
                    // Only the low 8 bits survive the cast, so "300" is sent as 300 - 256 = 44 and
                    // "-1" as 0xFF; text that is not a number makes Integer.valueOf throw
                    // NumberFormatException, which is not caught here.
                    int setTag = Integer.valueOf(mText);
                    byte[] tagId = new byte[1];
                    tagId[0] = (byte) setTag;
                    dataCharacteristic.setValue(tagId);
                    ret = gatt.writeCharacteristic(dataCharacteristic);
                }
                break;
            default:
                break;
        }
        // A missing characteristic, an encoding failure and a refused write all end here as false;
        // true only means the write was queued.
        if (!ret)
            Logger.getLogger("").info("set param fail. " + para);
        return ret;
    }

    @Override
    public boolean setParameterBytes(int para, byte[] value) {
        if (!isReady())
            return false;
        Logger.getLogger("").info("set param fail. 14");
        return false;
    }

    /**
     * Results this client reports go out as this broadcast with a numeric status extra; the data
     * read result builds its own intent instead, to add a data extra.
     */
    public void broadcastStatus(int statusCode) {
        Intent intent = new Intent("lope.door.ACTION_BLE_RET_STATUS");
        intent.putExtra("lope.door.EXTRA_STATUS", statusCode);
        context.sendBroadcast(intent);
    }

    /**
     * Clears busy in every case; with a gatt present it closes it and forgets every
     * characteristic, so the next connection has to discover them again.
     */
    public void closeGatt() {
        busy = false;
        if (gatt != null) {
            Logger.getLogger("").info("close BluetoothDevice");
            gatt.close();
            gatt = null;
            openCharacteristic = null;
            dataCharacteristic = null;
            keyCharacteristic = null;
            notifyCharacteristic = null;
            paramCharacteristic = null;
        }
    }

    /**
     * DOOR_OPENING, DISCOVERING and every earlier state fail this check, so the public write
     * methods return false in all of them.
     */
    public boolean isReady() {
        if (gatt == null) {
            Logger.getLogger("").warn("Gatt null.");
            return false;
        }
        if (state != State.READY) {
            Logger.getLogger("").warn("Not connect. current state: " + state);
            return false;
        }
        return true;
    }

    /**
     * Invoked by the Bluetooth stack rather than on the main looper, it makes no decisions: each
     * event is logged when its status is not GATT_SUCCESS and posted to handler with the status in
     * arg1 and the object in obj.
     */
    private class GattCallback extends BluetoothGattCallback {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            Logger.getLogger("").debug("onCharacteristicChanged.");
            // Notifications carry no status, so only the characteristic is posted; its value is
            // read later on the handler's thread.
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_CHAR_CHANGED,
                    characteristic));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         final BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.getLogger("").warn("onCharacteristicRead. " + status);
            }
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_CHAR_READ,
                    status, 0, characteristic));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.getLogger("").warn("onCharacteristicWrite. " + status);
            }
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_CHAR_WRITE,
                    status, 0, characteristic));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.getLogger("").warn("onConnectionStateChange, " + status + ", " + newState);
            }
            // arg1 holds the status and arg2 the new profile state; the retry rule in
            // MSG_CONN_STATE needs both.
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_CONN_STATE,
                    status, newState, gatt));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.getLogger("").warn("onDescriptorRead. " + status);
            }
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_DES_READ,
                    status, 0, descriptor));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.getLogger("").warn("onDescriptorWrite. " + status);
            }
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_DES_WRITE,
                    status, 0, descriptor));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.getLogger("").warn("onServicesDiscovered, " + status);
            }
            // Only the status is posted; the handler reads the services from the gatt field.
            handler.sendMessage(handler.obtainMessage(MessageHandler.MSG_SERVICE_DISCOVERED,
                    status, 0));
        }

    }

    /**
     * Consumes the messages posted by GattCallback, plus MSG_RECONNECT, which it posts to itself,
     * and performs every state change that follows a stack event.
     */
    private class MessageHandler extends Handler {
        static final int MSG_CONN_STATE = 1000;
        static final int MSG_SERVICE_DISCOVERED = 1001;
        static final int MSG_CHAR_CHANGED = 1002;
        static final int MSG_CHAR_READ = 1003;
        static final int MSG_CHAR_WRITE = 1004;
        static final int MSG_DES_READ = 1005;
        static final int MSG_DES_WRITE = 1006;
        static final int MSG_RECONNECT = 1007;

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.getLogger("").verbose("receive msg: " + msg.what);
            BluetoothGattCharacteristic char0;
            switch (msg.what) {
                // Posted by the retry branch of MSG_CONN_STATE two seconds after a failed attempt;
                // connect finds DISCONNECTED, closes the old gatt and starts again with the stored
                // address and flag.
                case MSG_RECONNECT:
                    connect(macAddress, refreshGatt);
                    break;
                case MSG_SERVICE_DISCOVERED:
                    int status = msg.arg1;

                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        Logger.getLogger("").info("Discover server success.");

                        boolean foundAllChar = false;
                        // In the matching service each characteristic is assigned to a field by
                        // its UUID; characteristics matching none of the comparisons are skipped.
                        List<BluetoothGattService> services = gatt.getServices();
                        if (services == null) {
                            Logger.getLogger("").error("No Gatt Service detected.");
                        } else {
                            for (BluetoothGattService gattService : services) {
                                if (gattService.getUuid().equals(serviceUuid)) {
                                    List<BluetoothGattCharacteristic> characteristics = gattService
                                            .getCharacteristics();
                                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                                        String uuid = characteristic.getUuid().toString();
                                        if (uuid.equals("")) {
                                            Logger.getLogger("").debug("found characteristic char1");
                                            openCharacteristic = characteristic;
                                        } else if (uuid.equals("")) {
                                            Logger.getLogger("").debug("found characteristic char2");
                                            dataCharacteristic = characteristic;
                                        } else if (uuid.equals("")) {
                                            Logger.getLogger("").debug("found characteristic char3");
                                            keyCharacteristic = characteristic;
                                        } else if (uuid.equals("")) {
                                            Logger.getLogger("").debug("found characteristic char4");
                                            notifyCharacteristic = characteristic;
                                            // Turns on local delivery of notifications for this
                                            // characteristic; the peripheral side is enabled by
                                            // the descriptor write further down.
                                            gatt.setCharacteristicNotification(
                                                    characteristic, true);
                                        } else if (uuid.equals("")) {
                                            Logger.getLogger("").debug("found characteristic char5");
                                            paramCharacteristic = characteristic;
                                        }
                                    }
                                }
                            }
                            // All five must be present; if any one is missing the connection is
                            // dropped instead of being left partly usable.
                            if (openCharacteristic != null
                                    && dataCharacteristic != null
                                    && keyCharacteristic != null
                                    && notifyCharacteristic != null
                                    && paramCharacteristic != null) {
                                foundAllChar = true;
                            }
                        }

                        if (!foundAllChar) {
                            Logger.getLogger("").error("getGattServices error");
                            disconnect();
                        } else {
                            // notifications start once the client configuration is written;
                            // ready is broadcast when that write completes
                            BluetoothGattDescriptor descriptor = notifyCharacteristic
                                    .getDescriptor(clientConfigUuid);
                            // If the descriptor is missing or the stack does not queue the write,
                            // the client becomes READY at once and broadcasts 3; when the write is
                            // queued, break leaves state DISCOVERING for MSG_DES_WRITE to finish.
                            if (descriptor != null) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                if (gatt.writeDescriptor(descriptor)) {
                                    break;
                                }
                            }
                            state = State.READY;
                            broadcastStatus(3);
                        }
                    } else {
                        // A failed discovery drops the link; the connection-state message that
                        // follows closes gatt and broadcasts 0.
                        Logger.getLogger("").error("onServicesDiscovered error: " + status);
                        disconnect();
                    }
                    break;
                case MSG_CONN_STATE:
                    // A callback that arrives after closeGatt has no client to act on, so only the
                    // state is reset.
                    if (gatt == null) {
                        Logger.getLogger("").error("mBluetoothGatt not created!");
                        state = State.DISCONNECTED;
                    } else {
                        int status2 = msg.arg1;
                        int newState = msg.arg2;

                        // a failed first connection attempt is retried a limited number of times
                        if (state == State.CONNECTING
                                && retryCount < 2
                                && status2 != BluetoothGatt.GATT_SUCCESS
                                && newState != BluetoothProfile.STATE_CONNECTED) {
                            Logger.getLogger("").warn("connect abnormal. " + "status: " + status2 + ", state: "
                                    + newState + ", retry: " + (retryCount));
                            // For example, the first failure raises retryCount from 0 to 1 and the
                            // second from 1 to 2, each scheduling MSG_RECONNECT; a third failure
                            // skips this branch, resets the count and falls through to the
                            // disconnect handling below.
                            retryCount++;
                            // State returns to DISCONNECTED but gatt stays open, so the retried
                            // connect closes it before opening a new one.
                            state = State.DISCONNECTED;
                            // try to reconnect after 2S.
                            handler.removeMessages(MSG_RECONNECT);
                            handler.sendEmptyMessageDelayed(MSG_RECONNECT, 2000);
                            break;
                        }
                        // Reached after any success, any connected report or a failure once both
                        // retries are used, so the next series of failures counts from zero again.
                        retryCount = 0;

                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            // A repeated connected report during discovery must not start a second
                            // discoverServices.
                            if (state == State.DISCOVERING) {
                                Logger.getLogger("").warn("already discovering.");
                                break;
                            }
                            
                            state = State.CONNECTED;
                            // If discovery cannot be started the link is dropped; the resulting
                            // connection-state message closes gatt.
                            if (!gatt.discoverServices()) {
                                disconnect();
                                Logger.getLogger("").error(
                                        "start discoverServices error!");
                            } else {
                                state = State.DISCOVERING;
                            }
                        } else {
                            // Every non-connected report that is not retried ends the session
                            // completely: gatt is closed, all characteristic references are
                            // dropped and 0 is broadcast, so callers must call connect again.
                            state = State.DISCONNECTED;

                            closeGatt();

                            Logger.getLogger("").warn("Disconnected from GATT server.");
                            broadcastStatus(0);
                        }
                    }
                    break;
                case MSG_CHAR_WRITE:
                    char0 = (BluetoothGattCharacteristic) msg.obj;
                    int status0 = msg.arg1;

                    busy = false;
                    // Completion of the open write returns the client to READY whether or not its
                    // status is GATT_SUCCESS.
                    if (char0 == openCharacteristic && state == State.DOOR_OPENING) {
                        state = State.READY;
                    }

                    // Only a successful write to dataCharacteristic produces a broadcast, status
                    // 20; completed writes to other characteristics produce none here.
                    if (char0 == dataCharacteristic && status0 == BluetoothGatt.GATT_SUCCESS) {
                        Logger.getLogger("").debug("onCharacteristicWrite char2 success");
                        broadcastStatus(20);
                    } else if (char0 == null && status0 == BluetoothGatt.GATT_SUCCESS) {
                        Logger.getLogger("").debug("onCharacteristicWrite cc_service_char3 success");
                    }

                    break;
                case MSG_CHAR_READ:
                    char0 = (BluetoothGattCharacteristic) msg.obj;
                    status0 = msg.arg1;
                    Logger.getLogger("").debug("onCharacteristicRead " + status0);

                    busy = false;

                    // Only a successful read of dataCharacteristic is reported: its first byte,
                    // read as an unsigned value from 0 to 255, is broadcast with status 22 and
                    // placed in the data extra.
                    if (char0 == dataCharacteristic) {
                        if (status0 == BluetoothGatt.GATT_SUCCESS) {
                            final int value = char0.getIntValue(
                                    BluetoothGattCharacteristic.FORMAT_UINT8,
                                    0);
                            Logger.getLogger("").debug("read char2 = " + value);
                            Intent intent = new Intent(
                                    "lope.door.ACTION_BLE_RET_STATUS");
                            intent.putExtra("lope.door.EXTRA_STATUS",
                                    22);
                            intent.putExtra("lope.door.EXTRA_DATA", value);
                            context.sendBroadcast(intent);
                        }
                    }

                    break;
                case MSG_CHAR_CHANGED:
                    char0 = (BluetoothGattCharacteristic) msg.obj;
                    String uuid = char0.getUuid().toString();
                    Logger.getLogger("").debug("onCharacteristicChanged " + uuid);

                    busy = false;

                    // The first byte of a notification on the notify characteristic is mapped to a
                    // status, for example 0x55 to broadcast 7 and 0x5f to 8; any other byte value
                    // returns without a broadcast.
                    if (char0 == notifyCharacteristic) {
                        int value = char0.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                        final int OPEN_OK = 0x55;
                        final int OPEN_PWD_ERROR = 0x5f;
                        final int SET_KEY_OK = 0x65;
                        final int SET_KEY_ERROR = 0x6a;
                        final int SET_PWD_OK = 0x75;
                        final int SET_PWD_ERROR = 0x7a;
                        int out = 0;
                        switch (value) {
                            case OPEN_OK:
                                Logger.getLogger("").info("open door ok in notify");
                                out = 7;
                                break;
                            case OPEN_PWD_ERROR:
                                Logger.getLogger("").info("open door password error in notify");
                                out = 8;
                                break;
                            case SET_KEY_OK:
                                Logger.getLogger("").info("set key ok in notify");
                                out = 24;
                                break;
                            case SET_KEY_ERROR:
                                Logger.getLogger("").info("set key error in notify");
                                out = 25;
                                break;
                            case SET_PWD_OK:
                                Logger.getLogger("").info("set password ok in notify");
                                out = 26;
                                break;
                            case SET_PWD_ERROR:
                                Logger.getLogger("").info("set password error in notify");
                                out = 27;
                                break;
                            default:
                                return;
                        }
                        broadcastStatus(out);
                    }
                    break;
                case MSG_DES_READ:
                    busy = false;
                    break;
                // A completed descriptor write during discovery finishes connection setup and
                // broadcasts 3, whatever its status; in other states it only clears busy.
                case MSG_DES_WRITE:
                    busy = false;
                    if (state == State.DISCOVERING) {
                        state = State.READY;
                        broadcastStatus(3);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Connection states in the order a normal session passes through them, DISCONNECTED,
     * CONNECTING, CONNECTED, DISCOVERING, READY, with DOOR_OPENING entered from READY while an
     * open write is pending.
     */
    private class State {
        static final int DISCONNECTED = 0;
        static final int CONNECTING = 1;
        static final int CONNECTED = 3;
        static final int DISCOVERING = 4;
        static final int READY = 5;
        static final int DOOR_OPENING = 6;
    }
}
