package ble;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Lope BLE door locks, as the SDK reaches them through its BLE driver: connect,
 * open with a key, commands and data for the lock's settings. (The first commit's own GATT
 * drivers, door.ble.GattDoorClient and BleDoorController, carry blank service UUIDs in the source,
 * so they can't start.) The locks in reach are those placed with {@link #place}, each with the key
 * it opens to. A lock answers as the driver does, with "lope.door.ACTION_BLE_RET_STATUS"
 * broadcasts: 3 connected, 7 opened, 8 wrong key, 43 time set, 39 black tags set, 41 black tags
 * cleared, 0 disconnected. A lock out of reach never answers.
 */
public abstract class BleImpl {
    private static final Map<String, String> LOCKS = new ConcurrentHashMap<>();

    public Context context;
    private String connected;

    protected BleImpl(Context context) {
        this.context = context;
    }

    /** Puts a lock in reach, opening to this key (the key as it travels, decoded). */
    public static void place(String mac, String key) {
        LOCKS.put(mac.toUpperCase(Locale.ENGLISH), key);
    }

    /** Takes every lock out of reach. */
    public static void clear() {
        LOCKS.clear();
    }

    public boolean connect(String mac, boolean refresh) {
        if (LOCKS.containsKey(mac.toUpperCase(Locale.ENGLISH))) {
            connected = mac.toUpperCase(Locale.ENGLISH);
            broadcast(3);
        }
        return true;
    }

    public boolean open(String key) {
        if (connected == null) {
            return false;
        }
        broadcast(key.equals(LOCKS.get(connected)) ? 7 : 8);
        return true;
    }

    public void close() {
        if (connected != null) {
            connected = null;
            broadcast(0);
        }
    }

    /** 6 disconnects from the lock's side, 11 sets its clock, 15 clears its black tags. */
    public boolean sendCommand(int command, String value) {
        if (connected == null) {
            return false;
        }
        switch (command) {
            case 6:
                close();
                return true;
            case 11:
                broadcast(43);
                return true;
            case 15:
                broadcast(41);
                return true;
            default:
                return false;
        }
    }

    /** 14 writes black tags. */
    public boolean sendData(int command, byte[] data) {
        if (connected == null || command != 14) {
            return false;
        }
        broadcast(39);
        return true;
    }

    private void broadcast(int status) {
        Intent intent = new Intent("lope.door.ACTION_BLE_RET_STATUS");
        intent.putExtra("lope.door.EXTRA_STATUS", status);
        context.sendBroadcast(intent);
    }
}
