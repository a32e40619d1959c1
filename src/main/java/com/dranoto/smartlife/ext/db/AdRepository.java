/*
 * Keeps advertising entries in memory, grouped by impression id and ad id, and mirrors them to the
 * _advertise SQLite table. load() wipes the map and feeds every stored row back through addAd, so
 * rows that fail validation (bad id, expired, unknown action or style, missing URL) are dropped on
 * reading. save() rewrites the whole table from the map inside one transaction. Callers change the
 * map through addAd, removeAds and getAds, and must call save() for a change to reach the
 * database. The singleton needs DbHelper.init to have run first, because DbStore's constructor
 * fetches the helper.
 */
package com.dranoto.smartlife.ext.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import logging.Logger;

import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.db.base.DbStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Ad repository.
 */
public class AdRepository extends DbStore {
    /**
     * Created lazily by getInstance; the second null check inside the lock stops two threads that
     * both saw null from building two repositories.
     */
    private static AdRepository instance = null;

    /**
     * The outer key is the impression id and the inner key is the ad id; a second ad with the same
     * pair replaces the first.
     */
    public Map<String, Map<Integer, AdEntity>> ads = new HashMap<>();

    /**
     * Private, so the singleton is the only instance; super() takes DbHelper.getInstance(), which
     * throws if DbHelper.init has not been called.
     */
    private AdRepository() {
        super();
    }

    public static AdRepository getInstance() {
        if (instance == null) {
            synchronized (AdRepository.class) {
                if (instance == null) {
                    instance = new AdRepository();
                }
            }
        }

        return instance;
    }

    @Override
    public final boolean load() {
        // Clearing first makes load replace the in-memory state rather than merge into it; on a
        // read error the map keeps only the rows read before the failure.
        this.ads.clear();

        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String table = "_advertise";
            // Reads every column of every row; each row goes through addAd below, so expired or
            // invalid entries are filtered out instead of being restored.
            cursor = db.query(table, null, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                AdEntity ad = new AdEntity();
                ad.impId = cursor.getString(cursor.getColumnIndex("_imp_id"));
                ad.adId = cursor.getInt(cursor.getColumnIndex("_ad_id"));
                ad.style = cursor.getInt(cursor.getColumnIndex("_style"));
                ad.title = cursor.getString(cursor.getColumnIndex("_title"));
                ad.desc = cursor.getString(cursor.getColumnIndex("_desc"));
                ad.rating = cursor.getInt(cursor.getColumnIndex("_rating"));
                ad.desc = cursor.getString(cursor.getColumnIndex("_desc"));
                ad.startTime = cursor.getLong(cursor.getColumnIndex("_stime"));
                ad.endTime = cursor.getLong(cursor.getColumnIndex("_etime"));
                ad.iconUrl = cursor.getString(cursor.getColumnIndex("_icon_url"));
                ad.screenshotUrl = cursor.getString(cursor.getColumnIndex("_screenshot_url"));
                ad.actionType = cursor.getInt(cursor.getColumnIndex("_action_type"));
                ad.actionUrl = cursor.getString(cursor.getColumnIndex("_action_url"));
                ad.size = cursor.getLong(cursor.getColumnIndex("_size"));
                ad.ctaText = cursor.getString(cursor.getColumnIndex("_cta_text"));
                ad.ctaUrl = cursor.getString(cursor.getColumnIndex("_cta_url"));
                this.addAd(ad);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) cursor.close();
                if (db != null) db.close();
            } catch (Exception ignored) {}
        }

        // Returns true even when the query threw, so callers cannot tell a failed load from an
        // empty table.
        return true;
    }

    @Override
    public final boolean save() {
        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting and reinserting inside the transaction means a failure on any row skips
            // setTransactionSuccessful, and endTransaction then rolls back the delete too, leaving
            // the previous table contents.
            db.execSQL("DELETE FROM _advertise");
            for (Map<Integer, AdEntity> m1 : this.ads.values()) {
                for (AdEntity ad : m1.values()) {
                    ContentValues values = new ContentValues();
                    values.put("_imp_id", ad.impId);
                    values.put("_ad_id", ad.adId);
                    values.put("_style", ad.style);
                    values.put("_title", ad.title);
                    values.put("_desc", ad.desc);
                    values.put("_rating", ad.rating);
                    values.put("_stime", ad.startTime);
                    values.put("_etime", ad.endTime);
                    values.put("_icon_url", ad.iconUrl);
                    values.put("_screenshot_url", ad.screenshotUrl);
                    values.put("_action_type", ad.actionType);
                    values.put("_action_url", ad.actionUrl);
                    values.put("_size", ad.size);
                    values.put("_cta_text", ad.ctaText);
                    values.put("_cta_url", ad.ctaUrl);
                    // insert reports a conflict by returning -1 instead of throwing; _ad_id is the
                    // table's primary key, so when two entries share an ad id under different
                    // impression ids, only the first row is stored.
                    db.insert("_advertise", null, values);
                }
            }

            // commit
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }

        return true;
    }

    public final void removeAds(String impId) {
        // Only changes memory; the rows stay in the table until the next save().
        this.ads.remove(impId);
    }

    public final Collection<AdEntity> getAds(String impId) {
        // An unknown impression id gets an empty inner map stored, so the returned view is live:
        // ads added later for that id appear in a collection already handed out.
        Map<Integer, AdEntity> m1 = this.ads.get(impId);
        if (m1 == null) {
            m1 = new HashMap<>();
            this.ads.put(impId, m1);
        }

        return m1.values();
    }

    public final void addAd(AdEntity ad) {
        // do { } while (false) runs once and lets each failed check break straight to the accept
        // test; accept stays false unless every check passes.
        boolean accept = false;
        do {
            if (ad.adId <= 0) {
                Logger.get("AdEntity").i("invalid id: %d.", ad.adId);
                break;
            }

            // validate time
            long now = System.currentTimeMillis() / 1000L;
            if (now > ad.endTime) {
                Logger.get("AdEntity").i("expire ad. end time: %d.", ad.endTime);
                break;
            }

            // Actions 1 to 4 need an action URL. With one they fall through to case 5 and set
            // accept; without one the inner break leaves the switch with accept still false.
            // Action 5 is accepted with no URL.
            switch (ad.actionType) {
                case 1:
                case 2:
                case 3:
                case 4:
                    if (TextUtils.isEmpty(ad.actionUrl)) {
                        Logger.get("AdEntity").i("no action url.");
                        break;
                    }
                case 5:
                    accept = true;
                    break;
                default:
                    Logger.get("AdEntity").i("unknown action. %d.", ad.actionType);
                    break;
            }

            if (!accept) {
                break;
            }

            // Reached only with accept true. Styles 1 to 4 need a screenshot URL, style 5 needs an
            // icon URL, style 6 needs nothing, and any other style is rejected.
            switch (ad.style) {
                case 1:
                case 2:
                case 3:
                case 4:
                    if (TextUtils.isEmpty(ad.screenshotUrl)) {
                        Logger.get("AdEntity").i("no screenshot url. ad style: %d", ad.style);
                        accept = false;
                    }
                    break;
                case 5:
                    if (TextUtils.isEmpty(ad.iconUrl)) {
                        Logger.get("AdEntity").i("no icon url.");
                        accept = false;
                    }
                    break;
                case 6:
                    break;
                default:
                    Logger.get("AdEntity").i("unknown style. %d.", ad.style);
                    accept = false;
                    break;
            }
        } while (false);

        if (!accept) {
            return;
        }

        // Grouping by the ad's own impression id matches getAds, which creates the same empty
        // inner map.
        Map<Integer, AdEntity> m1 = this.ads.get(ad.impId);
        if (m1 == null) {
            m1 = new HashMap<>();
            this.ads.put(ad.impId, m1);
        }

        m1.put(ad.adId, ad);
    }
}
