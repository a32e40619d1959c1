/*
 * Drives a door lock over Bluetooth Low Energy. It opens a GATT connection, finds one service with
 * a write, a notify and a third characteristic, and enables notifications. It then sends framed
 * commands and decodes framed replies into status broadcasts. GATT callbacks are only logged and
 * forwarded to a main-looper handler, which owns the connection state machine, the reconnect
 * retries and reply parsing. Commands are queued to a background HandlerThread, which writes each
 * frame in chunks of at most 20 bytes and polls a shared busy flag until a callback clears it.
 * Commands are accepted only while connectState is 5, which is reached after service discovery and
 * the notification descriptor write.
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
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * BLE GATT client calls such as connectGatt and discoverServices exist from API 18, so the class
 * is marked for that level.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleDoorController implements DoorController {
    /**
     * Used only to start the GATT connection and to send the status broadcasts.
     */
    private Context context;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Non-null from a successful connectGatt until closeGatt; isConnected, checkReady and
     * handleConnectStateChanged all treat null as no link.
     */
    private BluetoothGatt gatt = null;
    /**
     * Assigned during service discovery and cleared by closeGatt; writeFrame returns false while
     * it is null, so no command can be sent before discovery.
     */
    private BluetoothGattCharacteristic writeCharacteristic = null;
    private BluetoothGattCharacteristic notifyCharacteristic = null;
    /**
     * Only its presence is required for discovery to succeed; no command in this class writes to
     * it.
     */
    private BluetoothGattCharacteristic identifyCharacteristic = null;
    /**
     * Every GATT callback is re-posted here, so connectState, retryCount and the reply buffer are
     * changed on the main thread only.
     */
    private Handler mainHandler;
    /**
     * Runs on handlerThread2; the blocking write path must run here because waitIdle throws on any
     * other looper.
     */
    private Handler workHandler;

    // 0: disconnected, 1: connecting, 3: starting discovery, 4: discovering (until notifications are enabled), 5: services ready
    private int connectState = 0;

    /**
     * Counts consecutive failed connect attempts; any callback that does not take the retry branch
     * resets it to 0.
     */
    private int retryCount = 0;
    private static final int MAX_CONNECT_RETRY_TIME = 5;
    /**
     * Kept so the delayed MSG_TYPE_RECONNECT can call connect again with the same device.
     */
    private String address;
    /**
     * Set by the work thread just before a GATT write, and cleared on the main thread by read,
     * write and descriptor callbacks, by any notification, and by closeGatt; waitIdle polls it to
     * know the last write finished.
     */
    private boolean busy = false;
    /**
     * When true, notification values and sent frames are logged as hex strings.
     */
    private boolean debugEnabled = false;
    /**
     * Passed again on each automatic reconnect, so a retry refreshes the service cache the same
     * way the first attempt did.
     */
    private boolean autoRefresh = false;

    /**
     * Largest number of bytes put into one characteristic write, matching the default ATT payload;
     * the short command form is also exactly this size.
     */
    private static final int BLE_MTU = 20;
    private static final int WAIT_IDLE_MS = 10;
    /**
     * With 10 ms sleeps, waitIdle checks busy at most 199 times, so a write is abandoned after
     * roughly 2 seconds.
     */
    private static final int MAX_WAIT_IDLE_COUNT = 200;

    /**
     * Discovery searches only the service with this UUID for the three characteristics.
     */
    private static final UUID MEASURE_SERVICE_UUID = UUID
            .fromString("");
    private static final UUID MEASURE_CHAR1_UUID = UUID
            .fromString("");
    private static final UUID MEASURE_CHAR2_UUID = UUID
            .fromString("");
    private static final UUID MEASURE_CHAR3_UUID = UUID
            .fromString("");
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it asks the peripheral to start sending notifications.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Main-handler message codes: arg1 carries the GATT status, arg2 the new connection state for
     * MSG_TYPE_CONN, obj the characteristic or descriptor, and MSG_TYPE_CHAR2 carries a bundle
     * with the uuid and a copy of the bytes.
     */
    private static final int MSG_TYPE_CONN = 1000;
    private static final int MSG_TYPE_SERVICE = 1001;
    private static final int MSG_TYPE_CHAR2 = 1002;
    private static final int MSG_TYPE_REA = 1003;
    private static final int MSG_TYPE_WRI = 1004;
    private static final int MSG_TYPE_DESCRIPTOR_READ = 1005;
    private static final int MSG_TYPE_DESCRIPTOR_WRITE = 1006;
    private static final int MSG_TYPE_RECONNECT = 1007;

    /**
     * Work-thread message codes: arg1 carries the action number and obj the payload (byte array
     * for WORK_TYPE_SET, key string for WORK_TYPE_OPEN).
     */
    private static final int WORK_TYPE_CHECK_STATE = 2001;
    private static final int WORK_TYPE_SET = 2002;
    private static final int WORK_TYPE_GET = 2003;
    private static final int WORK_TYPE_OPEN = 2004;

    /**
     * Started in the constructor; its looper is the only one on which waitIdle may run.
     */
    private HandlerThread handlerThread2;

    /**
     * Reassembles one reply frame that arrives split over several notifications: length is the
     * expected frame size (0 means no frame in progress) and position is how many bytes have
     * arrived.
     */
    private class PacketBuffer {
        byte[] data;
        int length;
        int position;
    }

    private PacketBuffer packetBuffer = new PacketBuffer();

    /**
     * Builds the main-looper handler that consumes GATT events and the background handler that
     * performs writes. The 100-byte array caps a reply frame at 100 bytes: 3 header bytes, up to
     * 96 payload bytes and 1 checksum byte.
     */
    public BleDoorController(Context context) {
        this.context = context;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        packetBuffer.data = new byte[100];
        packetBuffer.length = 0;
        packetBuffer.position = 0;
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.tag("").debug("receive msg: " + msg.what);
                Bundle bundle;
                switch (msg.what) {
                    // arg1 and arg2 are the status and newState packed by onConnectionStateChange.
                    case MSG_TYPE_CONN:
                        handleConnectStateChanged(msg.arg1, msg.arg2);
                        break;
                    case MSG_TYPE_SERVICE:
                        handleServiceDiscovered(msg.arg1);
                        break;
                    case MSG_TYPE_CHAR2:
                        bundle = msg.getData();
                        handleCharacteristicChanged(bundle.getString("uuid"),
                                bundle.getByteArray("data"));
                        break;
                    // Posted 200 ms after a failed connect attempt; reuses the last address and
                    // autoRefresh flag.
                    case MSG_TYPE_RECONNECT:
                        connect(address, autoRefresh);
                        break;
                    // A read completion only releases the busy flag; the value read is not used.
                    case MSG_TYPE_REA:
                        busy = false;
                        int status = msg.arg1;
                        Logger.tag("").info("onCharacteristicRead " + status);
                        if (BluetoothGatt.GATT_SUCCESS != status) {
                            Logger.tag("").error("onCharacteristicRead error. status: " + 
                                    status);
                        }
                        break;
                    // Clearing busy here ends waitIdle on the work thread, which lets writeFrame
                    // send the next chunk or the next command.
                    case MSG_TYPE_WRI:
                        busy = false;
                        BluetoothGattCharacteristic c2 = (BluetoothGattCharacteristic) msg.obj;
                        status = msg.arg1;
                        if (BluetoothGatt.GATT_SUCCESS != status) {
                            Logger.tag("").error("onCharacteristicWrite error. status: " + 
                                    status);
                        } else {
                            if (c2 == writeCharacteristic) {
                                Logger.tag("").info("onCharacteristicWrite char1 success");
                            } else if (c2 == null) {
                                Logger.tag("").info("onCharacteristicWrite cc_service_char3 success");
                            }
                        }
                        break;
                    case MSG_TYPE_DESCRIPTOR_READ:
                        busy = false;
                        break;
                    // The descriptor write is the last setup step: when it completes during
                    // discovery (state 4), the link becomes usable (state 5) and status 3 is
                    // broadcast, after which isConnected passes.
                    case MSG_TYPE_DESCRIPTOR_WRITE:
                        busy = false;
                        if (connectState == 4) {
                            connectState = 5;
                            broadcastStatus(3);
                        }
                        break;
                    default:
                }
            }
        };
        // The write path blocks in waitIdle on this thread, so the main thread stays free to
        // deliver the callbacks that clear busy.
        handlerThread2 = new HandlerThread("");
        handlerThread2.start();
        workHandler = new Handler(handlerThread2.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                boolean success;
                switch (msg.what) {
                    // Only reports status 2 on the firmware update progress action; nothing is
                    // written to the device.
                    case WORK_TYPE_CHECK_STATE:
                        Logger.tag("").warn("Gatt or characteristic null.");
                        Intent progressIntent = new Intent("lope.door.ACTION_FIRMWARE_UPDATE_PROGRESS");
                        progressIntent.putExtra("lope.door.EXTRA_STATUS", 2);
                        context.sendBroadcast(progressIntent);
                        break;
                    // The boolean from doSetX is dropped; the device's answer arrives later as a
                    // notification decoded in handleCharacteristicChanged.
                    case WORK_TYPE_SET:
                        doSetX((byte[]) msg.obj, msg.arg1);
                        break;
                    // Query actions send an opcode with no payload, so writeFrame uses the fixed
                    // 5-byte form.
                    case WORK_TYPE_GET:
                        int action = msg.arg1;
                        if (!isConnected()) {
                            break;
                        }
                        switch (action) {
                            case 8:
                                success = writeFrame((byte) 0x8A, null);
                                if (!success) {
                                    Logger.tag("").warn("send command:" + Integer.toHexString((byte) 0x8A) + success);
                                }
                                break;
                            case 1:
                                // Opcode 0x84 is answered by a 0xA0 reply that
                                // handleCharacteristicChanged turns into status 22 with the tx
                                // power value.
                                success = writeFrame((byte) 0x84, null);
                                if (!success) {
                                    Logger.tag("").warn("send command:" + Integer.toHexString((byte) 0x84) + success);
                                }
                                break;
                            // Action 5 only logs; no frame is sent.
                            case 5:
                                Logger.tag("").warn("Gatt or Identify characteristic null. ");
                                break;
                        }
                        break;
                    // Status 9 is broadcast whenever the open command could not be sent (not
                    // connected, empty key, no write characteristic, write failure or encoding
                    // exception); whether the door opened comes later as status 7 or 8 from the
                    // notification.
                    case WORK_TYPE_OPEN:
                        String key = (String) msg.obj;
                        success = false;
                        if (isConnected()) {
                            if (TextUtils.isEmpty(key)) {
                                Logger.tag("").warn("Invalid key. " + key);
                            } else if (null == writeCharacteristic) {
                                Logger.tag("").warn("open failed. Characteristic null!");
                            } else {
                                try {
                                    // ISO-8859-1 maps each character of the key to one byte, so
                                    // the payload length equals the key length.
                                    success = writeFrame((byte) 0x81,
                                            key.getBytes("ISO-8859-1"));
                                    if (!success) {
                                        Logger.tag("").error("Open door command ret = false");
                                        success = false;
                                    } else {
                                        success = true;
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!success) {
                            broadcastStatus(9);
                        }
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Each callback only logs a failed status and posts the event to mainHandler, so no controller
     * state is touched on the Bluetooth callback thread.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                int newState) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.tag("").error(
                        "onConnectionStateChange, " + status + ", "
                                + newState);
            }
            // status goes in arg1 and newState in arg2, which is the order
            // handleConnectStateChanged expects.
            mainHandler.sendMessage(mainHandler.obtainMessage(
                    MSG_TYPE_CONN, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.tag("").error("onServicesDiscovered, "
                        + status);
            }
            mainHandler.sendMessage(mainHandler.obtainMessage(
                    MSG_TYPE_SERVICE, status, 0));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.tag("").error("onCharacteristicRead. " + status);
            }

            // The characteristic travels as obj; the main handler only uses the status.
            mainHandler.sendMessage(mainHandler.obtainMessage(MSG_TYPE_REA,
                    status, 0, characteristic));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.tag("").error("onCharacteristicWrite. " + status);
            }

            // The main handler compares obj with writeCharacteristic only to choose a log line.
            mainHandler.sendMessage(mainHandler.obtainMessage(MSG_TYPE_WRI,
                    status, 0, characteristic));
        }

        // Forwards notification bytes from the notify characteristic to the main thread for
        // reassembly.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic) {
            if (null == characteristic) {
                Logger.tag("").warn("onCharacteristicChanged fail.");
                return;
            }
            String uuidString = characteristic.getUuid().toString();
            // The bytes are copied into the bundle, so the main thread works on a snapshot taken
            // at callback time rather than on whatever value the characteristic holds later.
            byte[] cvalue = characteristic.getValue();
            if (debugEnabled) {
                Logger.tag("").log(Log.DEBUG, null, "onCharacteristicChanged. uuid:%s, value:%s", uuidString, bytesToHex(cvalue));
            }
            Bundle bundle = new Bundle();
            bundle.putString("uuid", uuidString);
            bundle.putByteArray("data",
                    Arrays.copyOf(cvalue, cvalue.length));
            Message msg = mainHandler.obtainMessage(MSG_TYPE_CHAR2);
            msg.setData(bundle);
            mainHandler.sendMessage(msg);
        }

        // Only releases busy on the main thread.
        @Override
        public void onDescriptorRead(final BluetoothGatt gatt,
                final BluetoothGattDescriptor descriptor, final int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.tag("").error("onDescriptorRead. " + status);
            }

            mainHandler.sendMessage(mainHandler.obtainMessage(
                    MSG_TYPE_DESCRIPTOR_READ, status, 0, descriptor));
        }

        // Its completion is what moves the connection from discovering (4) to ready (5).
        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt,
                final BluetoothGattDescriptor descriptor, final int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger.tag("").error("onDescriptorWrite. " + status);
            }

            mainHandler.sendMessage(mainHandler.obtainMessage(
                    MSG_TYPE_DESCRIPTOR_WRITE, status, 0, descriptor));
        }
    };

    /**
     * Connection state machine, run on the main thread. Example: while connecting (state 1) a
     * callback with a failure status and newState DISCONNECTED sets retryCount to 1 and state to
     * 0, and schedules connect again in 200 ms. After the fifth such failure retryCount is 5, the
     * retry branch no longer matches, and the DISCONNECTED branch closes the gatt and broadcasts
     * 0.
     */
    private void handleConnectStateChanged(int status, int newState) {
        // Callbacks that arrive after closeGatt find gatt null and only reset the state.
        if (null == gatt) {
            Logger.tag("").warn("mBluetoothGatt not created!");
            connectState = 0;
            return;
        }
        // Retries only a failed attempt that was still connecting; failures after discovery began
        // fall through to the normal state handling.
        if (connectState == 1
                && retryCount < MAX_CONNECT_RETRY_TIME
                && status != BluetoothGatt.GATT_SUCCESS
                && newState != BluetoothProfile.STATE_CONNECTED) {
            Logger.tag("").error(
                    "connect abnormal. status: " + status + ", state: "
                            + newState + ", retry: " + retryCount);
            retryCount++;
            connectState = 0;
            // On the fourth retry the cached service table is cleared before connecting again.
            if (retryCount == 4) {
                refreshGatt(gatt);
            }
            // Removing pending reconnects first keeps at most one queued retry.
            mainHandler.removeMessages(MSG_TYPE_RECONNECT);
            mainHandler.sendEmptyMessageDelayed(MSG_TYPE_RECONNECT, 200);
            return;
        }
        retryCount = 0;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // A repeated CONNECTED callback while discovery is running is ignored, so
            // discoverServices is not started twice.
            if (connectState == 4) {
                Logger.tag("").error("already discovering.");
                return;
            }
            // State 3 covers the discoverServices call; it becomes 4 only if discovery actually
            // started.
            connectState = 3;
            if (gatt.discoverServices()) {
                connectState = 4;
            } else {
                // With state 3, disconnect does not close the gatt, so cleanup happens when the
                // DISCONNECTED callback arrives.
                disconnect();
                Logger.tag("").warn("start discoverServices error!");
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // connectState is 0 before disconnect runs, so disconnect does not close the gatt
            // itself; closeGatt below does it once and clears the characteristics.
            connectState = 0;
            disconnect();
            closeGatt();
            Logger.tag("").error("Disconnected from GATT server.");
            broadcastStatus(0);
        } else {
            // Intermediate states such as connecting or disconnecting are only logged.
            Logger.tag("").warn("unexpected state: %d.", newState);
        }
    }

    /**
     * Picks the three characteristics out of the measure service and then enables notifications.
     * If any of the three is missing, the service cache is refreshed and the link dropped, so the
     * next connect discovers again from the device.
     */
    private void handleServiceDiscovered(int status) {
        boolean success = false;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.tag("").info("Discover server success.");
            List<BluetoothGattService> gattServices = gatt.getServices();
            if (gattServices == null) {
                success = false;
                Logger.tag("").warn("No Gatt Service detected.");
            } else {
                // A later matching characteristic overwrites an earlier one in the same field.
                for (BluetoothGattService gattService : gattServices) {
                    UUID uuid = gattService.getUuid();
                    Logger.tag("").info("found service: " + uuid);
                    if (uuid.equals(MEASURE_SERVICE_UUID)) {
                        List<BluetoothGattCharacteristic> characters = gattService
                                .getCharacteristics();
                        for (BluetoothGattCharacteristic character : characters) {
                            String cuuid = character.getUuid().toString();
                            if (cuuid.equals("")) {
                                Logger.tag("").info("found characteristic char1");
                                writeCharacteristic = character;
                            } else if (cuuid.equals("")) {
                                notifyCharacteristic = character;
                                // setCharacteristicNotification only enables delivery on the phone
                                // side; the descriptor write below asks the device to send.
                                boolean set = gatt
                                        .setCharacteristicNotification(character, true);
                                Logger.tag("").info(
                                        "found characteristic char2 and setNotification:" + set);
                            } else if (cuuid.equals("")) {
                                Logger.tag("").info("found characteristic char3");
                                identifyCharacteristic = character;
                            }
                        }
                    }
                }
                // All three characteristics must be found for the link to become usable.
                if (writeCharacteristic != null
                        && notifyCharacteristic != null
                        && identifyCharacteristic != null) {
                    success = true;
                }
            }
            if (!success) {
                Logger.tag("").warn("getGattServices error");
                refreshGatt(gatt);
                disconnect();
            } else {
                // notifications start once the client configuration is written; ready is
                // broadcast when that write completes
                BluetoothGattDescriptor descriptor = notifyCharacteristic
                        .getDescriptor(CLIENT_CONFIG_UUID);
                // If the descriptor write starts, the ready broadcast waits for
                // MSG_TYPE_DESCRIPTOR_WRITE.
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (gatt.writeDescriptor(descriptor)) {
                        return;
                    }
                }
                // Without the descriptor, or if its write cannot start, the link is marked ready
                // at once.
                connectState = 5;
                broadcastStatus(3);
            }
        } else {
            Logger.tag("").warn("onServicesDiscovered error: " + status);
            disconnect();
        }
    }

    /**
     * Reassembles and decodes reply frames of the form 0x55, code, length L, L payload bytes, XOR
     * checksum, L+4 bytes in total and at least 5, then broadcasts a status derived from the code
     * and payload.
     */
    private void handleCharacteristicChanged(String uuidString, byte[] cvalue) {
        // Any notification releases busy, so a reply also ends a pending waitIdle.
        busy = false;

        if ("".equalsIgnoreCase(uuidString)) {
            // Byte 2 of the first packet of a frame gives the payload length.
            if (packetBuffer.length == 0) {
                if (cvalue == null || cvalue.length < 3) {
                    Logger.tag("").error("char2 value too short");
                    return;
                }
                // Example: length byte 0 gives 5 (the short form), 2 gives 6; a byte above 0x7F
                // reads as negative and fails the range check.
                int frameLength = (0 == cvalue[2]) ? 5 : cvalue[2] + 4;
                if (frameLength < 5 || frameLength > packetBuffer.data.length) {
                    Logger.tag("").error("char2 value length error: " + cvalue[2]);
                    return;
                }
                packetBuffer.length = frameLength;
                packetBuffer.position = 0;
            }
            // Only the bytes the current frame still needs are copied; surplus bytes in a packet
            // are dropped. Example: a 64-byte frame in 20-byte packets takes 20, 20, 20, then 4
            // bytes.
            int totalLen = packetBuffer.length
                    - packetBuffer.position;
            int cpLen = totalLen > cvalue.length ? cvalue.length : totalLen;
            System.arraycopy(cvalue, 0, packetBuffer.data,
                    packetBuffer.position, cpLen);
            packetBuffer.position += cpLen;
            // The buffer is reset before the frame is validated, so a malformed frame never blocks
            // the next one.
            if (packetBuffer.position >= packetBuffer.length) {
                byte[] char2Value = new byte[packetBuffer.length];
                System.arraycopy(packetBuffer.data, 0, char2Value, 0,
                        packetBuffer.length);
                packetBuffer.length = 0;
                packetBuffer.position = 0;
                if (char2Value.length >= 5) {
                    // XOR of byte 1 through the second to last byte must equal the last byte.
                    // Example: 55 A0 02 81 00 23 gives A0^02^81^00 = 23, so it passes and, as code
                    // 0x81 with result 0, becomes status 7.
                    byte char2VauleXOR = char2Value[1];
                    for (int i = 2; i < char2Value.length - 1; i++) {
                        char2VauleXOR = (byte) (char2VauleXOR ^ char2Value[i]);
                    }
                    if (char2Value[0] != (byte) 0x55
                            || char2VauleXOR != char2Value[char2Value.length - 1]) {
                        Logger.tag("").error("char2 value form error");
                        return;
                    }
                    int status = 0;
                    // In a 0xA0 reply byte 3 echoes the command opcode and byte 4 is the result, 0
                    // meaning success; each opcode maps to its own success and failure status
                    // pair.
                    if (char2Value[1] == (byte) 0xA0) {
                        switch (char2Value[3]) {
                            case (byte) 0x81:
                                if (char2Value[4] == 0) {
                                    status = 7;
                                    Logger.tag("").info("open door ok in notify");
                                } else {
                                    status = 8;
                                    Logger.tag("").info(
                                            "open door password error in notify");
                                }
                                break;
                            case (byte) 0x82:
                                if (char2Value[4] == 0) {
                                    status = 34;
                                    Logger.tag("").info(
                                            "set long connect ok in notify");
                                } else {
                                    status = 35;
                                    Logger.tag("").info(
                                            "set long connect error in notify");
                                }
                                break;
                            case (byte) 0x83:
                                if (char2Value[4] == 0) {
                                    status = 20;
                                    Logger.tag("").info(
                                            "set tx_power ok in notify");
                                } else {
                                    status = 21;
                                    Logger.tag("").info(
                                            "set tx_power error in notify");
                                }
                                break;
                            // The 0x84 reply carries the tx power in byte 4 rather than a result,
                            // so it always yields status 22.
                            case (byte) 0x84:
                                status = 22;
                                Logger.tag("").info(
                                        "get tx_power ok,tx_power:"
                                                + char2Value[4]);
                                break;
                            case (byte) 0x85:
                                if (char2Value[4] == 0) {
                                    status = 24;
                                    Logger.tag("").info("set key ok in notify");
                                } else {
                                    Logger.tag("").info(
                                            "set key error in notify");
                                    status = 25;
                                }
                                break;
                            case (byte) 0x86:
                                if (char2Value[4] == 0) {
                                    status = 26;
                                    Logger.tag("").info(
                                            "set password ok in notify");
                                } else {
                                    status = 27;
                                    Logger.tag("").info(
                                            "set password error in notify");
                                }
                                break;
                            case (byte) 0x89:
                                if (char2Value[4] == 0) {
                                    status = 28;
                                    Logger.tag("").info(
                                            "set device ok in notify");
                                } else {
                                    status = 29;
                                    Logger.tag("").info(
                                            "set device error in notify");
                                }
                                break;
                            case (byte) 0x8c:
                                if (char2Value[4] == 0) {
                                    status = 32;
                                    Logger.tag("")
                                            .info("set name ok in notify");
                                } else {
                                    status = 33;
                                    Logger.tag("").info(
                                            "set name error in notify");
                                }
                                break;
                            case (byte) 0x8d:
                                if (char2Value[4] == 0) {
                                    status = 43;
                                    Logger.tag("").info(
                                            "set time ok in notify");
                                } else {
                                    status = 44;
                                    Logger.tag("").info(
                                            "set time error in notify");
                                }
                                break;
                            case (byte) 0x8e:
                                if (char2Value[4] == 0) {
                                    status = 36;
                                    Logger.tag("").info(
                                            "set dis_long connect ok in notify");
                                } else {
                                    status = 37;
                                    Logger.tag("").info(
                                            "set dis_long connect error in notify");
                                }
                                break;
                            case (byte) 0x8f:
                                if (char2Value[4] == 0) {
                                    status = 39;
                                    Logger.tag("").info(
                                            "set black name ok in notify");
                                } else {
                                    status = 40;
                                    Logger.tag("").info(
                                            "set black name ok error in notify");
                                }
                                break;
                            case (byte) 0x90:
                                if (char2Value[4] == 0) {
                                    status = 41;
                                    Logger.tag("").info(
                                            "clean black name ok in notify");
                                } else {
                                    status = 42;
                                    Logger.tag("").info(
                                            "clean black name ok error in notify");
                                }
                                break;
                        }
                    } else if (char2Value[1] == (byte) 0xA2) {
                        status = 30;
                        Logger.tag("").info("get device id in notify");
                    } else if (char2Value[1] == (byte) 0xA3) {
                        status = 38;
                        Logger.tag("").info("get open rst in notify");
                    }

                    // Byte 4 is read as a character and parsed as a decimal digit, e.g. 0x33 ('3')
                    // gives 3.
                    if (status == 22) {
                        broadcastStatusData(
                                22,
                                Integer.valueOf(String
                                        .valueOf((char) char2Value[4])));
                    } else if (status == 30) {
                        // Bytes 3 through 6 must exist before the id is assembled.
                        if (char2Value.length < 8) {
                            Logger.tag("").error("char2 value too short");
                            return;
                        }
                        // Builds a big-endian int from bytes 3 to 6; each mask removes sign
                        // extension, e.g. 00 00 01 2C gives 300.
                        broadcastStatusData(
                                30,
                                ((char2Value[3] << 24) & 0xFF000000)
                                        | ((char2Value[4] << 16) & 0x00FF0000)
                                        | ((char2Value[5] << 8) & 0x0000FF00)
                                        | char2Value[6] & 0x000000FF);
                    } else if (status == 38) {
                        // Keeps only the payload, dropping the 3 header bytes and the trailing
                        // checksum.
                        byte[] data = Arrays.copyOfRange(char2Value, 3,
                                char2Value.length - 1);
                        // Exactly five 12-byte records are expected; any other length broadcasts
                        // nothing.
                        if (data.length == 5 * 12) {
                            for (int dataIndex = 0; dataIndex < 5; dataIndex++) {
                                int pos = dataIndex * 12;
                                // Each record's bytes 0 to 10 are XORed and compared with byte 11;
                                // on a mismatch record byte 8 is set to 0x03, and byte 11 is
                                // zeroed in every record before the array is broadcast.
                                byte crc = data[pos++];
                                for (int i = 1; i < 11; i++) {
                                    crc ^= data[pos++];
                                }
                                if (crc != data[pos]) {
                                    Logger.tag("").warn("one open rst crc error!");
                                    data[pos - 3] = 0x03;
                                }
                                data[pos] = 0;
                            }
                            Intent intent = new Intent(
                                    "lope.door.ACTION_BLE_RET_STATUS");
                            intent.putExtra("lope.door.EXTRA_STATUS", status);
                            intent.putExtra("lope.door.EXTRA_DATA", data);
                            context.sendBroadcast(intent);
                        }
                    } else if (status != 0) {
                        // Status 0 means a code or opcode with no case above, which is not
                        // broadcast.
                        broadcastStatus(status);
                    }
                } else {
                    Logger.tag("").error("char2 value too short");
                }
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Sets the state to 0 first, so isConnected rejects new commands at once.
     */
    @Override
    public void disconnect() {
        int oldState = connectState;
        connectState = 0;
        if (null == gatt) {
            Logger.tag("").error("already disconnected to Bluetooth Device");
            return;
        }
        Logger.tag("").info("disconnecting to Bluetooth Device");
        gatt.disconnect();
        // 当STATE_CONNECTING时，gatt并没有进入listen状态，所以并不会收到底层状态回调。此时需手动关掉中断。
        if (oldState == 1) {
            Logger.tag("").error("pending in connecting state, need to close gatt.");
            closeGatt();
        }
    }

    /**
     * Returns true when a connection attempt is running or has started; the real outcome arrives
     * through callbacks and the status broadcasts. When already in a non-zero state it still
     * stores the new address and flag but starts nothing.
     */
    @Override
    public boolean connect(String address, boolean autoRefresh) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            Logger.tag("").warn("connect MAC error. " + address);
            return false;
        }
        this.address = address;
        this.autoRefresh = autoRefresh;
        if (connectState != 0) {
            Logger.tag("").error("already connected. current state: " + connectState);
            return true;
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Logger.tag("").warn("BluetoothDevice not found.");
            return false;
        }
        // A leftover gatt from a link that never reached closeGatt is closed before the reference
        // is replaced.
        if (gatt != null) {
            Logger.tag("").error("Ble gatt not close gracefully.");
            closeGatt();
        }
        // Clearing the reassembly buffer keeps a half-received frame from the old link from being
        // continued.
        packetBuffer.length = 0;
        packetBuffer.position = 0;
        // autoConnect is false, so this is a direct connection attempt whose failures are handled
        // by the retry logic.
        gatt = device.connectGatt(context, false, gattCallback);
        if (gatt == null) {
            Logger.tag("").warn("connecting to BluetoothDevice error");
            return false;
        }
        if (autoRefresh) {
            refreshGatt(gatt);
        }
        Logger.tag("").info("connecting to Bluetooth Device. " + address);
        // State 1 is what the retry branch and disconnect use to recognise a pending connect.
        connectState = 1;
        return true;
    }

    /**
     * A true result only means the open command was queued; status 9, 7 or 8 reports what
     * happened.
     */
    @Override
    public boolean openDoor(String key) {
        if (!isConnected()) {
            return false;
        }
        return workHandler.sendMessage(workHandler.obtainMessage(WORK_TYPE_OPEN, 0, 0, key));
    }

    /**
     * A null value sends the command with no payload, which writeFrame turns into the 5-byte short
     * frame; ISO-8859-1 gives one byte per character.
     */
    @Override
    public boolean setParameterString(int action, String value) {
        byte[] bytes = null;
        try {
            bytes = value != null ? value.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return setParameterBytes(action, bytes);
    }

    /**
     * Checked here and again on the work thread, since the link may drop before the message runs.
     */
    @Override
    public boolean setParameterBytes(int action, byte[] value) {
        if (!isConnected()) {
            return false;
        }
        return workHandler.sendMessage(workHandler.obtainMessage(WORK_TYPE_SET, action, 0, value));
    }

    /**
     * Broadcast status
     * 
     * @param status
     *            status
     */
    private void broadcastStatus(int status) {
        // Every result goes out on the same action, with the code in EXTRA_STATUS.
        Intent intent = new Intent("lope.door.ACTION_BLE_RET_STATUS");
        intent.putExtra("lope.door.EXTRA_STATUS", status);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast status and data
     * 
     * @param status
     *            status
     * @param data
     *            data
     */
    private void broadcastStatusData(int status, int data) {
        // Used where a reply carries a single integer value (tx power, device id).
        Intent intent = new Intent("lope.door.ACTION_BLE_RET_STATUS");
        intent.putExtra("lope.door.EXTRA_STATUS", status);
        intent.putExtra("lope.door.EXTRA_DATA", data);
        context.sendBroadcast(intent);
    }

    /**
     * Maps a setter action number to its command opcode and sends it; an unknown action returns
     * false without sending. Replies to 0x87, 0x88 and 0x8B have no case in
     * handleCharacteristicChanged, so they leave status 0 and are not broadcast.
     */
    private boolean doSetX(byte[] value, int action) {
        if (!isConnected()) {
            return false;
        }
        byte opCode;
        switch (action) {
            case 1:
                opCode = (byte) 0x83;
                break;
            case 2:
                opCode = (byte) 0x85;
                break;
            case 3:
                opCode = (byte) 0x86;
                break;
            case 4:
                opCode = (byte) 0x87;
                break;
            case 6:
                opCode = (byte) 0x88;
                break;
            case 7:
                opCode = (byte) 0x89;
                break;
            case 9:
                opCode = (byte) 0x8C;
                break;
            case 10:
                opCode = (byte) 0x8B;
                break;
            case 11:
                opCode = (byte) 0x8D;
                break;
            case 12:
                opCode = (byte) 0x82;
                break;
            case 13:
                opCode = (byte) 0x8E;
                break;
            case 14:
                opCode = (byte) 0x8F;
                break;
            case 15:
                opCode = (byte) 0x90;
                break;
            default:
                return false;
        }
        return writeFrame(opCode, value);
    }

    /**
     * Builds one command frame and writes it, chunk by chunk, waiting for each write callback; it
     * must run on the work thread because writeAndWait ends in waitIdle. Example: opcode 0x81 with
     * payload 61 62 gives 55 81 02 61 62 80, since 81^02^61^62 = 80.
     */
    private boolean writeFrame(byte opcode, byte[] opdata) {
        if (writeCharacteristic == null) {
            return false;
        }
        byte[] command;
        boolean ret = false;
        if (opdata != null && opdata.length > 0) {
            command = new byte[opdata.length + 4];
            Arrays.fill(command, (byte) 0);
            command[0] = (byte) 0x55;
            command[1] = opcode;
            // The payload length is stored in one byte.
            command[2] = (byte) opdata.length;
            System.arraycopy(opdata, 0, command, 3, opdata.length);
            // The XOR covers opcode, length and payload; the last slot is still zero when the loop
            // reaches it, so including it does not change the checksum.
            byte designByte = command[1];
            for (int i = 2; i < command[2] + 4; i++) {
                designByte = (byte) (designByte ^ command[i]);
            }
            command[command[2] + 3] = designByte;
            // Example: a 30-byte payload makes a 34-byte frame, written as a 20-byte chunk
            // followed by a 14-byte chunk.
            int total = opdata.length + 4;
            int offset = 0;
            int size = total;
            byte[] buffer = new byte[BLE_MTU];
            Arrays.fill(buffer, (byte) 0);
            while (size > 0) {
                if (size > BLE_MTU) {
                    size = BLE_MTU;
                }
                System.arraycopy(command, offset, buffer, 0, size);
                writeCharacteristic.setValue(buffer);
                ret = writeAndWait(writeCharacteristic);
                // A failed chunk stops the loop; the rest of the frame is not sent and false is
                // returned.
                if (!ret) {
                    break;
                }
                offset += size;
                size = total - offset;
            }
        } else {
            // 用单一指令操作去向门锁发送数据时，需要有长度为5的数据
            command = new byte[BLE_MTU];
            // Every byte but the checksum slot is zero except the header and opcode, so the
            // checksum equals the opcode: 0x84 gives 55 84 00 00 84 followed by 15 zero bytes,
            // sent as one 20-byte write.
            Arrays.fill(command, (byte) 0);
            command[0] = (byte) 0x55;
            command[1] = opcode;
            command[2] = (byte) 0x00;
            command[3] = (byte) 0x00;
            byte designByte = command[1];
            for (int i = 2; i < 5; i++) {
                designByte = (byte) (designByte ^ command[i]);
            }
            command[4] = designByte;
            writeCharacteristic.setValue(command);
            ret = writeAndWait(writeCharacteristic);
        }
        if (debugEnabled) {
            Logger.tag("").info(
                    "send command:" + bytesToHex(command) + ret);
        }
        return ret;
    }

    /**
     * Perform a Gatt characteristics write
     * 
     * @param characteristic
     *            :characteristic to be writed
     */
    private boolean writeAndWait(BluetoothGattCharacteristic characteristic) {
        // Starts one characteristic write and blocks until a callback clears busy; returns false
        // without writing if another operation is still pending.
        if (!checkReady()) {
            return false;
        }
        // busy must be set before the write starts: a callback that arrives first would otherwise
        // clear it too early and then be overwritten, leaving waitIdle to time out.
        busy = true;

        if (!gatt.writeCharacteristic(characteristic)) {
            Logger.tag("").warn("write characteristic fail...");
            // No callback follows a write that failed to start, so busy is cleared here.
            busy = false;
            return false;
        }

        // After a timeout busy stays true, and checkReady rejects further writes until a callback,
        // a notification or closeGatt clears it.
        if (!waitIdle()) {
            Logger.tag("").warn("waitIdle fail..");
            return false;
        }

        return true;
    }

    /**
     * Check that the bluetooth adapter and gatt exist and no operation is pending
     * 
     * @return boolean
     */
    private boolean checkReady() {
        // Rejects a write when there is no adapter, no gatt, or an operation still in flight.
        if (null == bluetoothAdapter) {
            Logger.tag("").warn("check Gatt. bt adapter null");
            return false;
        }
        if (null == gatt) {
            Logger.tag("").warn("check Gatt.Gatt null");
            return false;
        }

        if (busy) {
            Logger.tag("").warn("check Gatt. Busy now.");
            return false;
        }
        return true;
    }

    /* package */static boolean refreshGatt(BluetoothGatt gattToRefresh) {
        // Calls BluetoothGatt's non-public refresh method by reflection to clear the cached
        // service table; any exception, including a missing method, yields false. Used on the
        // fourth retry, after failed discovery, and on connect when autoRefresh is set.
        Logger.tag("").error("refresh gatt services.");
        // Refresh device
        try {
            BluetoothGatt localBluetoothGatt = gattToRefresh;
            Method localMethod = localBluetoothGatt.getClass().getMethod(
                    "refresh", new Class[0]);
            if (localMethod != null) {
                boolean bool = (Boolean) localMethod.invoke(
                        localBluetoothGatt, new Object[0]);
                return bool;
            }
        } catch (Exception localException) {
            Logger.tag("").warn("An exception occurred while refreshing device");
        }
        return false;
    }

    /**
     * close Bluetooth gatt
     */
    private void closeGatt() {
        // After this writeFrame and isConnected both return false, and clearing busy lets a
        // waiting waitIdle return.
        busy = false;
        if (gatt != null) {
            Logger.tag("").info("close BluetoothDevice");
            gatt.close();
            gatt = null;
            writeCharacteristic = null;
            notifyCharacteristic = null;
            identifyCharacteristic = null;
        }
    }

    /**
     * Usable only once discovery and the notification setup reached state 5.
     */
    private boolean isConnected() {
        if (gatt == null) {
            Logger.tag("").error("Gatt null.");
            return false;
        }
        if (connectState != 5) {
            Logger.tag("").error("Not connect. current state: " + connectState);
            return false;
        }
        return true;
    }

    /**
     * wait for Bluetooth GATT callback finished.
     * 
     * @return true: wait finished. false: timed out
     */
    private boolean waitIdle() {
        // busy is cleared on the main thread, so waiting on the main thread would block the very
        // callback it waits for; other threads are refused.
        if (Looper.myLooper() != handlerThread2.getLooper()) {
            throw new RuntimeException(
                    "not wait in back thread.");
        }
        int i = MAX_WAIT_IDLE_COUNT;
        // Pre-decrement gives at most 199 checks; i reaches 0 only when busy never cleared.
        while (--i > 0) {
            if (busy) {
                try {
                    Thread.sleep(WAIT_IDLE_MS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }

        if (i > 0) {
            return true;
        } else {
            return false;
        }
    }

    // 将字节数组转换为十六进制字符串
    private static String bytesToHex(byte[] bytes) {
        // Each byte becomes two lowercase hex digits preceded by a space, e.g. {0x55, 0x0A} gives
        // " 55 0a".
        StringBuilder s = new StringBuilder("");
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            s.append(" ").append(hex);
        }
        return s.toString();
    }

}
