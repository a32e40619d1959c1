/*
 * Room database with a single table, KeyInfoBean. createOpenHelper builds a RoomOpenHelper around
 * SchemaDelegate, and the platform helper factory receives it as its open callback, so create,
 * open, migrate and validate events from SQLite reach the delegate's methods. The delegate creates
 * or drops the table, records an identity hash, checks the live schema against the expected
 * columns, and on open stores the database and starts the invalidation tracker. roomDao hands out
 * one lazily built RoomDao_Impl shared by all callers, and clearAllTables empties the table off
 * the main thread.
 */
package com.meltavex.owner.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltavex.owner.db.dao.RoomDao;

import com.meltavex.owner.db.dao.RoomDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int version;
    public volatile RoomDao_Impl daoInstance;

    static {
        version = 0;
    }

    /**
     * Lifecycle hooks that RoomOpenHelper calls; the constructor argument is the schema version
     * passed to the base delegate.
     */
    class SchemaDelegate extends RoomOpenHelper.Delegate {
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // The columns created here must match the expected map in onValidateSchema one for
            // one, or validation fails on the next open; only id and isChecked are NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `KeyInfoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyid` TEXT, `userid` TEXT, `pid` TEXT, `validity` TEXT, `aucno` TEXT, `auname` TEXT, `auno` TEXT, `autel` TEXT, `aucommon` TEXT, `algorithmVer` TEXT, `lock_name` TEXT, `community` TEXT, `lock_id` TEXT, `createDate` TEXT, `pk_smallarea` TEXT, `pk_housetype` TEXT, `install_lock_name` TEXT, `vdef6` TEXT, `isChecked` INTEGER NOT NULL)");
            SupportSQLiteDatabase frameworkDb = db;
            // INSERT OR REPLACE keeps a single row under that fixed id, so recreating the table
            // rewrites the hash instead of adding rows; the hash must equal the first hash given
            // to RoomOpenHelper in createOpenHelper.
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa4909df8982ecc47f85211f61859e4c')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // After the drop, each registered callback is only passed to requireNonNull, which
            // throws NullPointerException for a null entry; no callback method is invoked.
            db.execSQL("DROP TABLE IF EXISTS `KeyInfoBean`");
            AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;

            int version = AppDatabase_Impl.version;
            List<RoomDatabase.Callback> list = appDatabase_Impl.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;

            int version = AppDatabase_Impl.version;
            List<RoomDatabase.Callback> list = appDatabase_Impl.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;

            int version = AppDatabase_Impl.version;
            // mDatabase is assigned before the invalidation tracker is initialised and before the
            // callbacks run, so both work against the database that has just been opened.
            appDatabase_Impl.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            ArrayList arrayList = new ArrayList();
            SupportSQLiteDatabase frameworkDb = db;
            // Trigger names are all collected and the cursor is closed before any DROP runs, so no
            // statement changes sqlite_master while it is still being read.
            Cursor cursor = frameworkDb.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
            try {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Only triggers whose names start with this prefix are dropped; every other
                // trigger is left in place.
                if (str.startsWith("room_fts_content_sync_")) {
                    frameworkDb.execSQL("DROP TRIGGER IF EXISTS " + str);
                }
            }
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The initial capacity of 20 equals the column count; in each Column the third
            // argument is the NOT NULL flag and the fourth is the primary-key position, so id is
            // key column 1 and all others are 0.
            HashMap hashMap = new HashMap(20);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
            hashMap.put("keyid", new TableInfo.Column("keyid", "TEXT", false, 0, (String) null, 1));
            hashMap.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, (String) null, 1));
            hashMap.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, (String) null, 1));
            hashMap.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, (String) null, 1));
            hashMap.put("aucno", new TableInfo.Column("aucno", "TEXT", false, 0, (String) null, 1));
            hashMap.put("auname", new TableInfo.Column("auname", "TEXT", false, 0, (String) null, 1));
            hashMap.put("auno", new TableInfo.Column("auno", "TEXT", false, 0, (String) null, 1));
            hashMap.put("autel", new TableInfo.Column("autel", "TEXT", false, 0, (String) null, 1));
            hashMap.put("aucommon", new TableInfo.Column("aucommon", "TEXT", false, 0, (String) null, 1));
            hashMap.put("algorithmVer", new TableInfo.Column("algorithmVer", "TEXT", false, 0, (String) null, 1));
            hashMap.put("lock_name", new TableInfo.Column("lock_name", "TEXT", false, 0, (String) null, 1));
            hashMap.put("community", new TableInfo.Column("community", "TEXT", false, 0, (String) null, 1));
            hashMap.put("lock_id", new TableInfo.Column("lock_id", "TEXT", false, 0, (String) null, 1));
            hashMap.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, (String) null, 1));
            hashMap.put("pk_smallarea", new TableInfo.Column("pk_smallarea", "TEXT", false, 0, (String) null, 1));
            hashMap.put("pk_housetype", new TableInfo.Column("pk_housetype", "TEXT", false, 0, (String) null, 1));
            hashMap.put("install_lock_name", new TableInfo.Column("install_lock_name", "TEXT", false, 0, (String) null, 1));
            hashMap.put("vdef6", new TableInfo.Column("vdef6", "TEXT", false, 0, (String) null, 1));
            hashMap.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, (String) null, 1));
            // Empty sets mean no foreign keys and no indices are expected; TableInfo.read loads
            // the table as it exists on disk, and equals compares the two.
            TableInfo expected = new TableInfo("KeyInfoBean", hashMap, new HashSet(0), new HashSet(0));
            TableInfo existing = TableInfo.read(db, "KeyInfoBean");
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
            // On a mismatch, the message lists both the expected and the found schema so the
            // differing column can be spotted.
            return new RoomOpenHelper.ValidationResult(false, "KeyInfoBean(com.meltavex.owner.bean.KeyInfoBean).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }

        /**
         * There are no post-migration steps for this schema.
         */
        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }

    public AppDatabase_Impl() {
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, because the delete and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction; if setTransactionSuccessful is not reached,
            // endTransaction in the finally block rolls it back.
            super.beginTransaction();
            database.execSQL("DELETE FROM `KeyInfoBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint flushes the log. VACUUM runs only
            // when no outer transaction is still open, since SQLite rejects VACUUM inside a
            // transaction.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to KeyInfoBean only; the empty maps declare no shadow tables and no
        // views.
        return new InvalidationTracker((RoomDatabase) this, new HashMap(0), new HashMap(0), "KeyInfoBean");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate plus the identity hash that room_master_table must hold and a second hash;
        // a mismatch is resolved by RoomOpenHelper before the delegate's validation runs.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(1), "aa4909df8982ecc47f85211f61859e4c", "dbc0c20a3122381d31fe1baf8b6453c2");
        Context context = configuration.context;
        String name = configuration.name;
        // A context is required; without one an IllegalArgumentException is thrown and no helper
        // is built.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RoomDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(RoomDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RoomDao roomDao() {
        RoomDao_Impl dao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads that both saw null from each building an
        // instance.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new RoomDao_Impl(this);
            }
            dao = this.daoInstance;
        }
        return dao;
    }
}
