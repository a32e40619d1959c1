/*
 * Holds the locks in a map keyed by lock id and copies that map to the _lock table on save. load
 * replaces the map with the table's rows, while addLock changes memory only, so an added lock is
 * lost on restart unless save runs afterwards. clearLocks empties both map and table. The synced
 * flag lives in FeatureSwitch, not in the table, so neither save nor clearLocks changes it.
 */
package com.dranoto.smartlife.sdk.data.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.sdk.db.SdkDbHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The locks the user holds keys for, by lock id, kept in the _lock table. "Synced" says the set
 * matches the set the app last asked for (setLockSet).
 */
public final class LockStore {
    private static final LockStore instance = new LockStore();

    /**
     * Insertion order is kept; putting an existing id again replaces the value but keeps its
     * place.
     */
    public final Map<String, Lock> locks = new LinkedHashMap<>();

    public static LockStore getInstance() {
        return instance;
    }

    public boolean load() {
        locks.clear();
        try (Cursor cursor = SdkDbHelper.getInstance().getReadableDatabase().query("_lock", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Lock lock = new Lock();
                lock.setId(cursor.getString(cursor.getColumnIndexOrThrow("lock_id")));
                lock.setFwVersion(cursor.getInt(cursor.getColumnIndexOrThrow("fw_version")));
                lock.setDevType(cursor.getInt(cursor.getColumnIndexOrThrow("dev_type")));
                lock.setDevId(cursor.getInt(cursor.getColumnIndexOrThrow("dev_id")));
                lock.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                lock.setVendor(cursor.getString(cursor.getColumnIndexOrThrow("vendor")));
                lock.setMac(cursor.getString(cursor.getColumnIndexOrThrow("mac")));
                lock.setDesc(cursor.getString(cursor.getColumnIndexOrThrow("_desc")));
                lock.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("_key")));
                lock.setExpire(cursor.getLong(cursor.getColumnIndexOrThrow("expire")));
                // If two rows share a lock_id, only the later one stays in the map.
                locks.put(lock.getId(), lock);
            }
        }
        return true;
    }

    /** Writes the locks in memory over the table. */
    public void save() {
        SQLiteDatabase db = SdkDbHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        // Delete and reinsert run in one transaction, so a failure part way rolls back and the
        // previous rows stay.
        try {
            db.delete("_lock", null, null);
            for (Lock lock : locks.values()) {
                ContentValues values = new ContentValues();
                values.put("lock_id", lock.getId());
                values.put("fw_version", lock.getFwVersion());
                values.put("dev_type", lock.getDevType());
                values.put("dev_id", lock.getDevId());
                values.put("type", lock.getType());
                // A null vendor or MAC is written as an empty string, so after a reload these
                // fields are no longer null.
                values.put("vendor", lock.getVendor() == null ? "" : lock.getVendor());
                values.put("mac", lock.getMac() == null ? "" : lock.getMac());
                values.put("_desc", lock.getDesc());
                values.put("_key", lock.getPassword());
                values.put("expire", lock.getExpire());
                db.insert("_lock", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Collection<Lock> getLocks() {
        // A live view of the map: later changes show through it, and removing from it removes the
        // lock from the store.
        return locks.values();
    }

    public void addLock(Lock lock) {
        // Replaces any lock with the same id; memory only until save.
        locks.put(lock.getId(), lock);
    }

    /** The lock with this MAC address, in any letter case, or null. */
    public Lock getByMac(String mac) {
        // Scans in insertion order and returns the first match; a null argument never matches,
        // because equalsIgnoreCase(null) is false, so it gives null.
        for (Lock lock : locks.values()) {
            if (lock.getMac() != null && lock.getMac().equalsIgnoreCase(mac)) {
                return lock;
            }
        }
        return null;
    }

    public void clearLocks() {
        locks.clear();
        // Saving the empty map deletes every row of _lock.
        save();
    }

    public boolean isSynced() {
        return FeatureSwitch.isEnabled("lock_synced");
    }

    public void setSynced(boolean synced) {
        FeatureSwitch.setEnabled("lock_synced", synced);
    }
}
