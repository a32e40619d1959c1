/*
 * Keeps the unsent access records in a live list and mirrors that list to the _access table. load
 * replaces the list with the table's rows; removeRecords and housekeep change the list and then
 * rewrite the whole table through prepareUpload. Records added straight to the public list reach
 * the table only when prepareUpload next runs.
 */
package com.dranoto.smartlife.sdk.data.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.sdk.db.SdkDbHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Access records (each open, and each card swipe a lock reports) not yet uploaded. prepareUpload
 * writes them to the _access table, so they outlive the process until UploadAccessUnit has sent
 * them; housekeep drops those older than 30 days.
 */
public final class AccessStore {
    private static final AccessStore instance = new AccessStore();
    /**
     * Thirty days in milliseconds, 2,592,000,000, which is past int's maximum of about 2.1
     * billion, so the first factor is a long and the product is computed in long.
     */
    private static final long KEEP_MILLIS = 30L * 24 * 3600 * 1000;

    public final List<Access> records = new ArrayList<>();

    public static AccessStore getInstance() {
        return instance;
    }

    public boolean load() {
        records.clear();
        // Ordered by _time, so the list runs oldest first; a missing column makes
        // getColumnIndexOrThrow throw, and try-with-resources still closes the cursor.
        try (Cursor cursor = SdkDbHelper.getInstance().getReadableDatabase().query("_access", null, null, null, null, null, "_time")) {
            while (cursor.moveToNext()) {
                Access access = new Access();
                access.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                access.setAccountId(cursor.getString(cursor.getColumnIndexOrThrow("account_id")));
                access.setCardId(cursor.getInt(cursor.getColumnIndexOrThrow("card_id")));
                access.setLockId(cursor.getString(cursor.getColumnIndexOrThrow("lock_id")));
                access.setStartTime(cursor.getLong(cursor.getColumnIndexOrThrow("_time")));
                access.setResult(cursor.getInt(cursor.getColumnIndexOrThrow("_result")));
                records.add(access);
            }
        }
        return true;
    }

    public List<Access> getRecords() {
        // A copy, so callers can hold it while the live list changes.
        return new ArrayList<>(records);
    }

    public int getRecordCount() {
        return records.size();
    }

    public void prepareUpload() {
        // Delete and reinsert run in one transaction: if any step throws, endTransaction runs
        // without setTransactionSuccessful, the work is rolled back and the old rows stay.
        SQLiteDatabase db = SdkDbHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("_access", null, null);
            for (Access access : records) {
                ContentValues values = new ContentValues();
                values.put("type", access.getType());
                values.put("account_id", access.getAccountId());
                values.put("card_id", access.getCardId());
                values.put("lock_id", access.getLockId());
                values.put("_time", access.getStartTime());
                values.put("_result", access.getResult());
                db.insert("_access", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Forgets the records an upload has delivered. */
    public void removeRecords(List<Access> uploaded) {
        // Drops every record that equals one in uploaded by Access.equals, then rewrites the table
        // to match.
        records.removeAll(uploaded);
        prepareUpload();
    }

    public void housekeep() {
        // Records with a start time strictly before the cutoff are dropped; one exactly at the
        // cutoff is kept.
        long oldest = System.currentTimeMillis() - KEEP_MILLIS;
        // Removing through the iterator avoids the ConcurrentModificationException a removal from
        // the list during the loop would raise.
        for (Iterator<Access> it = records.iterator(); it.hasNext(); ) {
            if (it.next().getStartTime() < oldest) {
                it.remove();
            }
        }
        prepareUpload();
    }
}
