/*
 * Holds the tags as a two-level map, device id to card id to tag, and copies it whole to
 * black_cards on save. load rebuilds it from the table through addTag. addTag, removeTags,
 * markSynced and clearSynced change memory only, so their changes reach the table only at the next
 * save.
 */
package com.dranoto.smartlife.sdk.data.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoto.smartlife.frame.model.LockTag;
import com.dranoto.smartlife.sdk.db.SdkDbHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The black-listed cards (tags) of each lock, by device id and card id, kept in the black_cards
 * table; status 1 marks a tag already written to the lock.
 */
public final class TagStore {
    private static final TagStore instance = new TagStore();

    /**
     * The outer HashMap keeps no order, while each lock's inner map keeps its tags in insertion
     * order; a (devId, tagId) pair appears at most once.
     */
    private final Map<Integer, Map<Integer, LockTag>> tags = new HashMap<>();

    public static TagStore getInstance() {
        return instance;
    }

    public boolean load() {
        tags.clear();
        try (Cursor cursor = SdkDbHelper.getInstance().getReadableDatabase().query("black_cards", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                LockTag tag = new LockTag();
                tag.devId = cursor.getInt(cursor.getColumnIndexOrThrow("dev_id"));
                tag.tagId = cursor.getInt(cursor.getColumnIndexOrThrow("card_id"));
                // Any status other than 1 loads as not synced.
                tag.synced = cursor.getInt(cursor.getColumnIndexOrThrow("status")) == 1;
                addTag(tag);
            }
        }
        return true;
    }

    public void save() {
        SQLiteDatabase db = SdkDbHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            // Delete and reinsert run in one transaction, so a failure rolls back to the previous
            // rows.
            db.delete("black_cards", null, null);
            for (Map<Integer, LockTag> lockTags : tags.values()) {
                for (LockTag tag : lockTags.values()) {
                    ContentValues values = new ContentValues();
                    values.put("dev_id", tag.devId);
                    values.put("card_id", tag.tagId);
                    values.put("status", tag.synced ? 1 : 0);
                    db.insert("black_cards", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void addTag(LockTag tag) {
        // A lock's inner map is made on its first tag; a later tag with the same card id replaces
        // the earlier one in its place.
        Map<Integer, LockTag> lockTags = tags.get(tag.devId);
        if (lockTags == null) {
            lockTags = new LinkedHashMap<>();
            tags.put(tag.devId, lockTags);
        }
        lockTags.put(tag.tagId, tag);
    }

    /** The tags of a lock by card id, or null when the lock has none stored. */
    public Map<Integer, LockTag> getTags(int devId) {
        // Returns the live inner map, so changes made to it change the store.
        return tags.get(devId);
    }

    public void removeTags(int devId) {
        // An unknown devId does nothing.
        tags.remove(devId);
    }

    /**
     * Card ids not stored for the lock are skipped, and an unknown devId does nothing: with tags 5
     * and 7 stored, the list [5, 9] marks only 5.
     */
    public void markSynced(int devId, List<Integer> tagIds) {
        Map<Integer, LockTag> lockTags = tags.get(devId);
        if (lockTags != null) {
            for (Integer tagId : tagIds) {
                LockTag tag = lockTags.get(tagId);
                if (tag != null) {
                    tag.synced = true;
                }
            }
        }
    }

    public void clearSynced(int devId) {
        // Unmarks every stored tag of the lock, so the next save writes status 0 for each.
        Map<Integer, LockTag> lockTags = tags.get(devId);
        if (lockTags != null) {
            for (LockTag tag : lockTags.values()) {
                tag.synced = false;
            }
        }
    }
}
