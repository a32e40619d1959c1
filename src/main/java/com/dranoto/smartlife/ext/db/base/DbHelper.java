/*
 * Provides a single SQLiteOpenHelper for the version 1 database that holds the _advertise table,
 * which the ad repository reads and writes. init must receive a context before the first
 * getInstance call; otherwise that call throws.
 */
package com.dranoto.smartlife.ext.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger;

/**
 * SQLiteHelper.
 */
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Kept as the application context so the helper does not hold on to an activity.
     */
    private static Context appContext;
    private static DbHelper instance;

    /**
     * init db helper with context.
     * @param context any context; its application context is kept
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                // Checked only while instance is still null, so a missing init fails on the first
                // call rather than later.
                if (appContext == null) {
                    throw new RuntimeException("init context first");
                }
                if (instance == null) {
                    instance = new DbHelper(appContext);
                }
            }
        }

        return instance;
    }

    private DbHelper(Context context) {
        // Version 1. Raising it calls onUpgrade, which only logs, so the table would keep its
        // version 1 shape.
        super(context, "lope_sdk_ext", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.get("DbHelper_sdk_ext").debug("onCreate. version: 1");
        // _ad_id is the primary key, so ad ids must be unique across all impression ids; columns
        // marked NOT NULL reject inserts that lack those values.
        String sql = "CREATE TABLE _advertise (" +
                "    _ad_id INTEGER PRIMARY KEY, " +
                "    _imp_id VARCHAR(256) NOT NULL, " +
                "    _style INTEGER NOT NULL, " +
                "    _title VARCHAR(256)," +
                "    _desc VARCHAR(1024)," +
                "    _rating INTEGER, " +
                "    _stime INTEGER NOT NULL, " +
                "    _etime INTEGER NOT NULL, " +
                "    _icon_url VARCHAR(1024)," +
                "    _screenshot_url VARCHAR(1024)," +
                "    _action_type INTEGER NOT NULL, " +
                "    _action_url VARCHAR(1024), " +
                "    _size INTEGER, " +
                "    _cta_text VARCHAR(128)," +
                "    _cta_url VARCHAR(1024))";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
        Logger.get("DbHelper_sdk_ext").debug("onUpgrade. version: " + fromVersion + " -> " + toVersion);
    }
}
