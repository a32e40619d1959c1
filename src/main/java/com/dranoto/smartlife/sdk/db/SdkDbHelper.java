/*
 * Keeps one process-wide SQLiteOpenHelper for the SDK's local database file named "lope_sdk".
 * Callers must call init with a Context before getInstance. The first getInstance builds the
 * helper from the stored application context, and later calls return the same object. On first
 * open the schema callback creates four tables for locks, access records, blacklisted cards and
 * app info, while version changes are only logged.
 */
package com.dranoto.smartlife.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import logging.Logger;

public class SdkDbHelper extends SQLiteOpenHelper{

    private static SdkDbHelper instance;

    private static Context appContext;

    /**
     * Stores the application context rather than the given one, so the helper does not hold on to
     * an activity or service; a null argument throws NullPointerException.
     */
    public static void init(Context appContext) {
        SdkDbHelper.appContext = appContext.getApplicationContext();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the helper exists, and the
     * inner one stops two threads that both saw null from each creating a helper. Throws if init
     * was never called.
     */
    public static SdkDbHelper getInstance() {
        if (instance == null) {
            synchronized (SdkDbHelper.class) {
                if (appContext == null) {
                    throw new RuntimeException("init context first");
                }

                if (instance == null) {
                    instance = new SdkDbHelper(appContext);
                }
            }
        }

        return instance;
    }

    private static final int DB_VERSION = 1;

    private SdkDbHelper(Context context) {
        super(context, "lope_sdk", null, DB_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this only when the database file does not exist yet; an exception from
     * any CREATE statement aborts that open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.tag("DbHelper_sdk").log("onCreate. version: " + DB_VERSION);

        // create table
        // 锁表
        String sql = "CREATE TABLE _lock (" +
                "    lock_id VARCHAR(256) PRIMARY KEY, " +
                "    fw_version INTEGER NOT NULL, " +
                "    dev_type INTEGER NOT NULL, " +
                "    dev_id INTEGER NOT NULL, " +
                "    type INTEGER, " +
                "    vendor VARCHAR(256) NOT NULL," +
                "    mac VARCHAR(256) NOT NULL," +
                "    _desc VARCHAR(2048)," +
                "    _key VARCHAR(256)," +
                "    expire INTEGER" +
                ")";
        db.execSQL(sql);

        // 出入记录表
        sql = "CREATE TABLE _access (" +
                "    type INTEGER NOT NULL, " +
                "    account_id VARCHAR(256), " +
                "    card_id INTEGER, " +
                "    lock_id VARCHAR(256)," +
                "    _time INTEGER NOT NULL," +
                "    _result INTEGER" +
                ")";
        db.execSQL(sql);

        // 卡黑名单表
        sql = "CREATE TABLE black_cards (" +
                "    dev_id INTEGER NOT NULL, " +
                "    card_id INTEGER NOT NULL, " +
                "    status INTEGER NOT NULL " +
                ")";
        db.execSQL(sql);

        // app 数据表
        sql = "CREATE TABLE _app_info (" +
                "    _pkg VARCHAR(256) NOT NULL, " +
                "    _vs VARCHAR(256) NOT NULL, " +
                "    _vi INTEGER NOT NULL " +
                ")";
        db.execSQL(sql);
    }

    /**
     * Runs when the stored version is lower than DB_VERSION.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.tag("DbHelper_sdk").log("onUpgrade. version: " + oldVersion + " -> " + newVersion);
    }
}
