/*
 * Connects the app to BLE door locks through the lock-strategy interface. init builds two protocol
 * implementations inside the process-wide BleManager. Scanning turns advertisement bytes into
 * DataRecord entries, which are cached per MAC and reported to the listener. connect picks an
 * implementation from the cached size and makes it current; open, setTime and the black-tag calls
 * then go to that current implementation. Their results come back later as broadcasts, which
 * statusReceiver turns into listener callbacks, so register must run first or those outcomes are
 * never seen.
 */
package com.dranoto.smartlife.sdk.lock;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import ble.BleImpl;
import ble.BleImplV1x;
import ble.BleImplV2x;
import door.ble.BleManager;
import door.ble.DataRecord;
import com.dranoto.smartlife.codec.AdDataFormatter;
import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.sdk.SdkConfig;
import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * lope复合协议.
 */
public final class LopeBleStrategy extends BaseLockStrategy {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Created on the first startScan and then kept. Whether it is null also decides which stop API
     * stopScan uses, so starting and stopping go through the same scanning path.
     */
    private BluetoothLeScanner leScanner;
    /**
     * Guards register and unregister so the receiver is added at most once. It also keeps
     * unregisterReceiver from being called for a receiver that is not registered, which Android
     * rejects with an exception.
     */
    private boolean registered = false;

    /**
     * Built on the first register call with the three broadcast actions the receiver handles, then
     * reused on every later register.
     */
    private IntentFilter scanFilter;

    /**
     * Keyed by MAC address. handleScanResult only puts when the key is absent, so the first record
     * seen for a device wins. connect reads its size to choose an implementation.
     */
    private Map<String, DataRecord> devices = new HashMap<>();

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LopeBleStrategy(Context context) {
        super(context);
    }

    @Override
    public boolean init(LockListener listener) {
        if (!super.init(listener)) {
            Logger.tag("LopeStrategy").warn("init fail.");
            return false;
        }

        Logger.tag("LopeStrategy").info("init.");

        Context context = this.context;
        boolean debug = SdkConfig.DEBUG;
        BleManager manager = BleManager.getInstance();
        if (BleManager.initialized) {
            return true;
        }
        BleManager.initialized = true;
        manager.implV1 = new BleImplV1x(context);
        manager.implV2 = new BleImplV2x(context);

        BleImplV1x implV1 = manager.implV1;
        boolean v1Ready;
        // The BluetoothManager is looked up only when the implementation does not already hold
        // one. The assignment happens inside the condition, so a null from getSystemService lands
        // in this failure branch.
        if (null == implV1.bluetoothManager
                && null == (implV1.bluetoothManager = (BluetoothManager) implV1.context.getSystemService(Context.BLUETOOTH_SERVICE))) {
            Logger.tag("BleImplV1x").warn("Unable to initialize BluetoothManager.");
            v1Ready = false;
        } else if (null != (implV1.adapter = implV1.bluetoothManager.getAdapter())) {
            v1Ready = true;
        } else {
            Logger.tag("BleImplV1x").warn("Unable to obtain a BluetoothAdapter.");
            v1Ready = false;
        }

        if (v1Ready) {
            BleImplV2x implV2 = manager.implV2;
            // The SDK debug flag is copied into the second implementation before its adapter is
            // checked.
            implV2.debug = debug;
            boolean v2Ready;
            if (null == (implV2.adapter = BluetoothAdapter.getDefaultAdapter())) {
                Logger.tag("BleImplV2x").warn("Unable to obtain a BluetoothAdapter.");
                v2Ready = false;
            } else {
                v2Ready = true;
            }
            if (v2Ready) {
                return true;
            }
        }
        // Clearing the flag makes the next init call rebuild both implementations instead of
        // returning true on a half-built state.
        BleManager.initialized = false;
        return false;
    }

    @Override
    public void startScan() {
        int apiLevel = Build.VERSION.SDK_INT;
        BluetoothAdapter adapter = this.adapter;
        if (null == adapter || !adapter.isEnabled()) {
            listener.onScanError(2);
            return;
        }

        Logger.tag("LopeStrategy").info("startScan. sdk api: %d", apiLevel);

        try {
            if (null == leScanner) {
                // Asked for only once. If it stays null, every startScan uses the older
                // startLeScan path.
                leScanner = this.adapter.getBluetoothLeScanner();
            }

            if (null != leScanner) {
                ScanSettings.Builder builder = new ScanSettings.Builder();
                // The filter list passed below is null, so every advertisement reaches
                // scanCallback. Low latency mode is chosen, and filtering happens later in
                // handleScanResult.
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                leScanner.startScan(null, builder.build(), scanCallback);
            } else {
                // startLeScan returns false when the scan could not start. That is reported the
                // same way as an exception.
                if (!this.adapter.startLeScan(leScanCallback)) {
                    listener.onScanError(1);
                }
            }
        } catch (Exception e) {
            Logger.tag("LopeStrategy").log(Log.ERROR, e, "start scan fail.");
            listener.onScanError(1);
        }
    }

    @Override
    public void stopScan() {
        Logger.tag("LopeStrategy").info("stopScan.");

        try {
            if (null != leScanner) {
                leScanner.stopScan(scanCallback);
            } else {
                if (null != adapter) {
                    adapter.stopLeScan(leScanCallback);
                }
            }
        } catch (Exception e) {
            Logger.tag("LopeStrategy").log(Log.ERROR, e, "stop scan fail.");
        }
    }

    @Override
    public void register() {
        if (registered) {
            Logger.tag("LopeStrategy").debug("has already register.");
            return;
        }

        Logger.tag("LopeStrategy").info("register lope BLE.");

        // The flag is set before the system call, so a second register returns early even while
        // this one is still in progress.
        registered = true;

        if (null == scanFilter) {
            scanFilter = new IntentFilter();
            scanFilter.addAction("lope.door.ACTION_BLE_RET_STATUS");
            scanFilter.addAction("lope.door.ACTION_FIRMWARE_VERSION");
            scanFilter.addAction("lope.door.ACTION_FIRMWARE_UPDATE_PROGRESS");
        }
        // From TIRAMISU on, the receiver is registered as not exported, so other apps cannot send
        // it these actions. Older versions use the two-argument call, which has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(statusReceiver, scanFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(statusReceiver, scanFilter);
        }
    }

    @Override
    public void unregister() {
        if (!registered) {
            Logger.tag("LopeStrategy").debug("has already unregister.");
            return;
        }

        Logger.tag("LopeStrategy").info("unregister lope BLE.");

        registered = false;
        context.unregisterReceiver(statusReceiver);
    }

    @Override
    public void disconnect() {
        Logger.tag("LopeStrategy").info("disconnect. ");
        BleManager manager = BleManager.getInstance();
        BleImpl current = manager.current;
        if (null != current) {
            current.close();
            manager.current = null;
        }
    }

    @Override
    public void disconnectByRemote() {
        Logger.tag("LopeStrategy").info("disconnectByRemote. ");
        BleImpl current = BleManager.getInstance().current;
        if (null != current) {
            current.sendCommand(6, null);
        }
    }

    @Override
    public void clearAllBlackTags() {
        Logger.tag("LopeStrategy").info("clearAllBlackTag. ");
        BleImpl current = BleManager.getInstance().current;
        if (null != current) {
            current.sendCommand(15, null);
        }
    }

    @Override
    public void reset() {
        Logger.tag("LopeStrategy").info("reset.");
    }

    @Override
    public void connect(String mac, int version) {
        int firmwareVersion = version;
        if (devices.containsKey(mac)) {
            firmwareVersion = devices.get(mac).size;
        }

        Logger.tag("LopeStrategy").info("connect. " + mac);

        if (firmwareVersion != version) {
            Logger.tag("LopeStrategy").warn("firmware version diff!!");
        }

        BleManager manager = BleManager.getInstance();
        if (firmwareVersion == 20) {
            manager.current = manager.implV1;
        } else if (firmwareVersion == 32) {
            manager.current = manager.implV2;
        } else {
            return;
        }

        BleImpl current = manager.current;
        if (null != current) {
            current.connect(mac, false);
        }
    }

    @Override
    public void open(String encoded) {
        Logger.tag("LopeStrategy").info("open. ");

        boolean ret = false;
        if (!TextUtils.isEmpty(encoded)) {
            String decoded;
            try {
                byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
                decoded = new String(bytes, "ISO-8859-1");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.tag("BleTools").warn("base-64 decode fail. \n" + e);
                try {
                    byte[] bytes = Base64.decode(encoded.trim().replaceAll("\n", ""), Base64.DEFAULT);
                    decoded = new String(bytes, "ISO-8859-1");
                } catch (Exception retryError) {
                    retryError.printStackTrace();
                    Logger.tag("BleTools").warn("retry decode fail. \n" + retryError);
                    decoded = null;
                }
            }

            // An input that decodes to zero bytes also gives an empty string and is treated as a
            // failure.
            if (TextUtils.isEmpty(decoded)) {
                Logger.tag("BleTools").warn("base-64 decode fail. " + decoded);
            } else {
                BleImpl current = BleManager.getInstance().current;
                if (null != current && current.open(decoded)) {
                    ret = true;
                }
            }
        }

        if (!ret) {
            Logger.tag("LopeStrategy").debug("open direct fail.");
            listener.onOpenFail();
        }
    }

    @Override
    public void setTime(long timestamp) {
        Logger.tag("LopeStrategy").info("setTime. " + timestamp);
        String value = String.valueOf(timestamp);
        BleImpl current = BleManager.getInstance().current;
        if (null != current) {
            current.sendCommand(11, value);
        }
    }

    @Override
    public void setBlackTags(int... blackTags) {
        byte[] buffer = new byte[blackTags.length * 4];
        int tag;
        for (int i = 0; i < blackTags.length; i++) {
            tag = blackTags[i];

            Logger.tag("LopeStrategy").info("setBlackTag. %x", tag);

            // big endian
            buffer[i * 4] = (byte) ((tag >> 24) & 0xFF);
            buffer[i * 4 + 1] = (byte) ((tag >> 16) & 0xFF);
            buffer[i * 4 + 2] = (byte) ((tag >> 8) & 0xFF);
            buffer[i * 4 + 3] = (byte) (tag & 0xFF);
        }

        BleImpl current = BleManager.getInstance().current;
        if (null != current) {
            current.sendData(14, buffer);
        }
    }

    /**
     * Static, so it is shared by every instance and both scan callbacks. It holds the four flag
     * bytes while they are assembled into an int.
     */
    private static final byte[] scanBuffer = new byte[4];

    /**
     * Static, so the strategy is passed in explicitly. Byte 7 of the advertisement picks the
     * layout. With 0x05 or 0x07 plus 0x60 0x25 at bytes 5 and 6, the record gets code 1, size 20
     * and a flags value of -1 for the listener. With 0x0F plus 'L' 'O' at bytes 9 and 10, code,
     * size and flags are read from bytes 11 to 16. Any other advertisement is logged only in debug
     * builds.
     */
    public static void handleScanResult(LopeBleStrategy strategy, BluetoothDevice device, int rssi, byte[] ad) {
        Log.d("LopeStrategy", AdDataFormatter.format(ad));

        if (ad[7] == 0x05 || ad[7] == 0x07) {
            if (ad[5] == 0x60 && ad[6] == 0x25) {
                DataRecord dataRecord = new DataRecord();
                dataRecord.code = 1;
                dataRecord.size = 20;
                dataRecord.label = device.getAddress();
                dataRecord.tag = device.getName();

                if (!strategy.devices.containsKey(device.getAddress())) {
                    strategy.devices.put(device.getAddress(), dataRecord);
                }

                // The listener hears every matching advertisement, repeats included, while the map
                // keeps only the first record for each MAC.
                strategy.listener.onDeviceFound(dataRecord.code, -1, dataRecord.size,
                        dataRecord.label, dataRecord.tag, rssi);
                return;
            }
        } else if (ad[7] == 0x0F) {
            if (ad[9] == 'L' && ad[10] == 'O') {
                scanBuffer[0] = ad[13];
                scanBuffer[1] = ad[14];
                scanBuffer[2] = ad[15];
                scanBuffer[3] = ad[16];

                // big endian
                int flag = 0;
                for (int i = 0; i < 4; i++) {
                    // Masking with 0xFF keeps negative bytes from sign-extending. The shifted
                    // bytes never overlap, so adding them equals OR-ing them. For example, bytes
                    // 00 00 01 02 give 0x102, which is 258.
                    flag += (scanBuffer[i] & 0xFF) << ((3 - i) * 8);
                }

                DataRecord dataRecord = new DataRecord();
                dataRecord.code = ad[11];
                dataRecord.flags = flag;
                // Read as a signed byte. For example, 0x20 becomes 32, which makes connect choose
                // implV2, and 0x14 becomes 20, which makes it choose implV1.
                dataRecord.size = ad[12];
                dataRecord.label = device.getAddress();
                dataRecord.tag = device.getName();

                if (!strategy.devices.containsKey(device.getAddress())) {
                    strategy.devices.put(device.getAddress(), dataRecord);
                }

                strategy.listener.onDeviceFound(dataRecord.code, dataRecord.flags, dataRecord.size,
                        dataRecord.label, dataRecord.tag, rssi);
                return;
            }
        }

        if (SdkConfig.DEBUG) {
            Logger.tag("LopeStrategy").verbose(String.format("detect unknown device, mac: %s, name: %s, ad: %s.",
                    device.getAddress(), device.getName(), AdDataFormatter.format(ad)));
        }
    }

    /**
     * Reads a big-endian int from four bytes starting at {@code offset}.
     */
    public static int readInt(byte[] buffer, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Same assembly as the flag loop in handleScanResult. Bytes 01 02 03 04 at the offset
            // give 0x01020304.
            value += (buffer[i + offset] & 0xFF) << ((3 - i) * 8);
        }
        return value;
    }

    /**
     * Reverses the byte order of an int.
     */
    public static int swapBytes(int value) {
        // For example, 0x11223344 becomes 0x44332211. The sign bits that the arithmetic right
        // shift brings in are removed by the 0xFF and 0xFF00 masks.
        return (value << 24) & 0xFF000000
                | ((value >> 24) & 0xFF | (value >> 8) & 0xFF00 | (value << 8) & 0xFF0000);
    }

    /**
     * Turns the status extra of each broadcast into a listener callback. A missing status extra
     * defaults to 0 and is handled as idle. Tx-power, key, password and device-id statuses are
     * only logged.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if ("lope.door.ACTION_BLE_RET_STATUS".equals(action)) {
                int status = intent.getIntExtra("lope.door.EXTRA_STATUS", 0);
                switch (status) {
                    case 0:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_IDLE");
                        listener.onIdle();
                        break;

                    case 3:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_CONNECTED");
                        listener.onConnected();
                        break;

                    case 7:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_OPEN_SUCCESS");
                        listener.onOpenSuccess();
                        break;

                    case 9:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_OPEN_FAIL");
                        listener.onOpenFail();
                        break;

                    case 8:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_OPEN_PASSWORD_ERROR");
                        listener.onOpenPasswordError();
                        break;

                    case 39:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_BLACK_NAME_SUCCESS");
                        listener.onSetBlackTagSuccess();
                        break;

                    case 40:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_BLACK_NAME_ERROR");
                        listener.onSetBlackTagError();
                        break;

                    case 41:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_CLEAN_BLACK_NAME_SUCCESS");
                        listener.onClearBlackTagSuccess();
                        break;

                    case 42:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_CLEAN_BLACK_NAME_ERROR");
                        listener.onClearBlackTagError();
                        break;

                    case 38:
                        byte[] buffer = intent.getByteArrayExtra("lope.door.EXTRA_DATA");
                        // Sixty bytes hold five 12-byte entries. Each entry has the tag at offset
                        // 0, the time at offset 4 and the result at offset 8; bytes 9 to 11 are
                        // not read. Both ints are read big-endian and then swapped, so the device
                        // sends them little-endian. A shorter or missing buffer only logs a
                        // warning.
                        if (null != buffer && buffer.length >= 60) {
                            int tag;
                            int openTime;
                            byte result;
                            List<Access> records = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                tag = readInt(buffer, i * 12);
                                tag = LopeBleStrategy.swapBytes(tag);
                                openTime = readInt(buffer, i * 12 + 4);
                                openTime = LopeBleStrategy.swapBytes(openTime);
                                openTime -= 28800; // GMT + 8 timezone
                                result = buffer[i * 12 + 8];
                                // Multiplying by 1000L makes the product a long. For example,
                                // 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds,
                                // far above the int maximum.
                                long opentime = openTime * 1000L;
                                // Only results 0 and 1 become records, and they are inverted: a
                                // device result of 1 is stored as 0, and 0 is stored as 1. Other
                                // values are logged and skipped. onOpenRecords fires only when at
                                // least one entry was kept.
                                if (result == 0 || result == 1) {
                                    Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_GET_OPEN_DOOR_RST. cardID;%x, result:%d, time:%d",
                                            tag, (int) result, opentime);
                                    Access access = new Access();
                                    access.setType(1);
                                    access.setCardId(tag);
                                    access.setResult(result == 1 ? 0 : 1);
                                    access.setStartTime(opentime);
                                    records.add(access);
                                } else {
                                    Logger.tag("LopeStrategy").warn("OnBleState: BLE_STATE_GET_OPEN_DOOR_RST fail. cardID;%x, result:%d, time:%d",
                                            tag, (int) result, opentime);
                                }
                            }

                            if (!records.isEmpty()) {
                                listener.onOpenRecords(records);
                            }
                        } else {
                            Logger.tag("LopeStrategy").warn("OnBleState: BLE_STATE_GET_OPEN_DOOR_RST fail");
                        }
                        break;

                    case 43:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_TIME_SUCCESS");
                        listener.onSetTimeSuccess();
                        break;

                    case 44:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_TIME_ERROR");
                        listener.onSetTimeError();
                        break;

                    case 20:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_TXPOWER_SUCCESS");
                        break;

                    case 21:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_TXPOWER_ERROR");
                        break;

                    case 22:
                        // Falls back to 3 when the broadcast has no int extra under this key.
                        int level = intent.getIntExtra("lope.door.EXTRA_DATA", 3);
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_GET_TXPOWER_SUCCESS." + level);
                        break;

                    case 23:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_GET_TXPOWER_ERROR");
                        break;

                    case 24:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_KEY_SUCCESS");
                        break;
                    case 25:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_KEY_ERROR");
                        break;

                    case 26:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_PASSWORD_SUCCESS");
                        break;
                    case 27:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_PASSWORD_ERROR");
                        break;

                    case 28:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_DEVICE_ID_SUCCESS");
                        break;

                    case 29:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_SET_DEVICE_ID_ERROR");
                        break;

                    case 30:
                        int deviceId = intent.getIntExtra("lope.door.EXTRA_DATA", 0);
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_GET_DEVICE_ID_SUCCESS " + deviceId);
                        break;

                    case 31:
                        Logger.tag("LopeStrategy").info("OnBleState: BLE_STATE_GET_DEVICE_ID_ERROR");
                        break;

                    // these states are ignored
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                        break;

                    default:
                        Logger.tag("LopeStrategy").debug("OnBleState: " + status);
                        break;
                }
            } else if ("lope.door.ACTION_FIRMWARE_VERSION".equals(action)) {
                // Firmware details are only logged and never reach the listener.
                int firmwareVersion = intent.getExtras().getInt("lope.door.EXTRA_FW_VERSION");
                int deviceType = intent.getExtras().getInt("lope.door.EXTRA_FW_TYPE");
                int addr = intent.getExtras().getInt("lope.door.EXTRA_FW_SIZE");

                Logger.tag("LopeStrategy").info("firmware info. " + firmwareVersion + ", " + "devType: " + deviceType + ", " + "size: " + addr);
            } else if ("lope.door.ACTION_FIRMWARE_UPDATE_PROGRESS".equals(action)) {
                // Missing extras default to status 2 and progress 0. Progress is only logged.
                int status = intent.getExtras().getInt("lope.door.EXTRA_STATUS", 2);
                int progress = intent.getExtras().getInt("lope.door.EXTRA_PROGRESS", 0);

                Logger.tag("LopeStrategy").info("firmware update. status: " + status + ", progress: " + progress);
            }
        }
    };

    /**
     * The legacy scan path hands the raw advertisement bytes straight to the shared parser.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] ad) {
            handleScanResult(LopeBleStrategy.this, device, rssi, ad);
        }
    };

    /*
     * Callback triggered as a result of a remote device advertisement.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            final BluetoothDevice device = result.getDevice();
            ScanRecord scanRecord = result.getScanRecord();
            if (null != scanRecord) {
                handleScanResult(LopeBleStrategy.this, device, result.getRssi(), scanRecord.getBytes());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);

            Logger.tag("LopeStrategy").verbose("onBatchScanResults. " + results.size());
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);

            // An already-started scan is not reported, so calling startScan twice does not produce
            // a listener error. Every other failure code becomes onScanError(1).
            if (errorCode != ScanCallback.SCAN_FAILED_ALREADY_STARTED) {
                listener.onScanError(1);
            }
        }
    };

}
