package com.dalretec.miaodou.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.DateUtil;
import com.dalretec.miaodou.sdk.common.util.JsonSerializer;
import com.dalretec.miaodou.sdk.core.bluetooth.DeviceScanner;
import com.dalretec.miaodou.sdk.core.bluetooth.GattBroadcastReceiver;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.bluetooth.MDBluetoothManager;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorManager;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorPair;
import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.FirstUse;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.dalretec.miaodou.sdk.core.request.AdvertisementTask;
import com.dalretec.miaodou.sdk.core.request.RegOpenLogTask;
import com.dalretec.miaodou.sdk.core.request.SdkRequestTask;
import com.dalretec.miaodou.sdk.core.storage.LocalRecordStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Miaodou SDK's face to the app. The app makes virtual keys from its key list (keyList),
 * then opens a door by key, or scans for the nearest lock it holds a key for (the key found goes
 * to findAvaliableKey, and the app opens with it). Opens are queued (OpenDoorManager), each
 * outcome goes to the listener (MDActionListener: 1008 opened, else an error code), is logged to
 * the Miaodou server, and an opened door brings the server's promotions. With the sensor on, a
 * shake of the phone scans and opens the door of the key found.
 */
public class MiaodouKeyAgent {
    public static final int TYPE_OPEN = 1;
    public static final int TYPE_SCAN = 2;

    public static List<MDVirtualKey> keyList;
    public static boolean mBLE_Supported;

    private static Context context;
    private static MDActionListener listener;
    private static GattBroadcastReceiver receiver;
    private static boolean registered;
    private static boolean needSensor;
    private static long lastShake;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Scan results from DeviceScanner: 1001 with a key whose lock is near, else none. */
    private static final Handler SCAN_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (listener == null) {
                return;
            }
            if (msg.what == 1001 && msg.obj instanceof MDVirtualKey) {
                listener.findAvaliableKey((MDVirtualKey) msg.obj);
            } else {
                listener.onError(TYPE_SCAN, -2009);
            }
        }
    };

    /** A shake's scan results: the key found opens its door at once, the rest go as a scan's. */
    private static final Handler SHAKE_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001 && msg.obj instanceof MDVirtualKey) {
                openDoor((MDVirtualKey) msg.obj);
            } else {
                SCAN_HANDLER.handleMessage(msg);
            }
        }
    };

    /** Link events from GattBroadcastReceiver: 10002 the lock disconnected. */
    private static final Handler LINK_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10002 && listener != null) {
                listener.onDisconnect();
            }
        }
    };

    private static final SensorEventListener SHAKE = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;
            long now = System.currentTimeMillis();
            if (Math.sqrt(x * x + y * y + z * z) > 2 && now - lastShake > 2000 && keyList != null) {
                lastShake = now;
                scanDevices(SHAKE_HANDLER);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Readies the SDK: the open queue, the scanner, the receiver of the queue's "done" signal, and
     * (once a process) the SDK's first-use record on the server.
     */
    public static void registerBluetooth(Context ctx) {
        context = ctx.getApplicationContext();
        MDBluetoothManager.getInstance(context);
        OpenDoorManager.getInstance();
        DeviceScanner.getInstance(context);
        if (receiver == null) {
            receiver = new GattBroadcastReceiver(LINK_HANDLER);
            IntentFilter filter = new IntentFilter("IO_FINISHED_MSG");
            filter.addAction("com.hm.csrUART.ACTION_GATT_DISCONNECTED");
            context.registerReceiver(receiver, filter);
        }
        if (!registered) {
            registered = true;
            String firstUse = JsonSerializer.toJson(FirstUse.createFirstRecord(context, context.getPackageName()));
            new SdkRequestTask(context, listener).executeTask(firstUse);
        }
        setNeedSensor(needSensor);
    }

    public static void setMDActionListener(MDActionListener actionListener) {
        listener = actionListener;
    }

    /** A virtual key from the app's key: autel is the lock's Bluetooth address. */
    public static MDVirtualKey makeVirtualKey(Context ctx, String autel, String lockName, String community, String lockId) {
        MDVirtualKey key = new MDVirtualKey();
        key.address = autel == null ? "" : autel.replaceAll(":", "").toUpperCase();
        key.name = lockName;
        key.server_ssid = lockName;
        key.community = community;
        key.id = lockId;
        key.server_id = lockId;
        key.id2 = "";
        key.time = "";
        key.dataPassword = "";
        key.appPackage = ctx == null ? null : ctx.getPackageName();
        return key;
    }

    public static void openDoor(Context ctx, String autel, String lockName, String community, String lockId) {
        openDoor(makeVirtualKey(ctx, autel, lockName, community, lockId));
    }

    /** Queues an open with the key; Bluetooth off (-2002) or a key without lock (-2003) fail at once. */
    public static void openDoor(MDVirtualKey key) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            report(TYPE_OPEN, -2002, key);
            return;
        }
        if (key == null || key.invalid || CommonUtils.isBlank(key.address)) {
            report(TYPE_OPEN, -2003, key);
            return;
        }
        OpenDoorManager.getInstance().enqueue(new OpenDoorPair(key.address, key));
    }

    /** Looks for a lock nearby that a key of keyList opens. */
    public static void scanDevices() {
        scanDevices(SCAN_HANDLER);
    }

    private static void scanDevices(Handler results) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            report(TYPE_SCAN, -2002, null);
            return;
        }
        if (listener != null) {
            listener.scaningDevices();
        }
        DeviceScanner.getInstance(context).startScan(results);
    }

    /** With the sensor on, a shake scans and opens the door of the key found. */
    public static void setNeedSensor(boolean need) {
        needSensor = need;
        if (context == null) {
            return;
        }
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return;
        }
        sensors.unregisterListener(SHAKE);
        if (need) {
            sensors.registerListener(SHAKE, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public static void unregisterMiaodouAgent() {
        setNeedSensor(false);
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        listener = null;
    }

    /**
     * An open's outcome (from MDBluetoothManager's thread): logged to the server, told to the
     * listener on the main thread; an opened door also asks the server for its promotions.
     */
    public static void onOpenResult(OpenDoorPair pair, final int code) {
        final MDVirtualKey key = pair.getVirtualKey();
        JSONObject log = new JSONObject();
        try {
            log.put("lock_id", key.id);
            log.put("lock_name", key.name);
            log.put("community", key.community);
            log.put("mac", key.address);
            log.put("result", code);
            log.put("time", DateUtil.millisToDate(System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String recordId = pair.getPairId();
        final String record = log.toString();
        new LocalRecordStore(context, recordId).save(record);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                new RegOpenLogTask(context, listener).executeTask(record, recordId);
                if (code != 1008) {
                    report(TYPE_OPEN, code, key);
                    return;
                }
                if (listener != null) {
                    listener.onComplete(1008, key);
                }
                new AdvertisementTask(context, listener, new AdvertisementTask.AdvertisementCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (listener != null && result != null) {
                            listener.onOpendoorGetSurpirsed((List<BigSurprise>) result);
                        }
                    }
                }).executeTask(key.userId == null ? "" : key.userId, key.community == null ? "" : key.community,
                        String.valueOf(System.currentTimeMillis() / 1000));
            }
        });
    }

    private static void report(int type, int code, MDVirtualKey key) {
        if (listener != null) {
            listener.onError(type, code);
        }
    }
}
