/*
 * Stores, lists and clears KeyInfoBean rows. The constructor builds a prepared INSERT OR REPLACE
 * adapter and a shared DELETE statement once; insertAll, getAllKey and cleanKeyList then reuse
 * them. The eighteen text columns are named once in TEXT_COLUMNS, and texts returns the entity's
 * values in that same order, so binding, reading and the column list all depend on one order. A
 * column added in one place must also be added to the others and to the INSERT. Both writes run
 * inside a transaction.
 */
package com.meltavex.owner.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltavex.owner.bean.KeyInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RoomDao on the KeyInfoBean table that AppDatabase_Impl creates, in the form Room's compiler
 * gives a DAO.
 */
public final class RoomDao_Impl implements RoomDao {
    /**
     * Index i here matches texts()[i], INSERT parameter i + 2 and t[i] in getAllKey. For example,
     * keyid is parameter 2 and vdef6 is parameter 19.
     */
    private static final String[] TEXT_COLUMNS = {"keyid", "userid", "pid", "validity", "aucno", "auname", "auno",
            "autel", "aucommon", "algorithmVer", "lock_name", "community", "lock_id", "createDate", "pk_smallarea",
            "pk_housetype", "install_lock_name", "vdef6"};

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<KeyInfoBean> __insertionAdapterOfKeyInfoBean;
    /**
     * One compiled DELETE, reused across calls through acquire and release instead of being
     * recompiled each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfCleanKeyList;

    public RoomDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds each KeyInfoBean in turn into the same INSERT statement.
        this.__insertionAdapterOfKeyInfoBean = new EntityInsertionAdapter<KeyInfoBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, leaving the key to the table. A
                // nonzero id that already exists, or any other unique conflict, replaces the
                // existing row.
                return "INSERT OR REPLACE INTO `KeyInfoBean` (`id`,`keyid`,`userid`,`pid`,`validity`,`aucno`,`auname`,`auno`,`autel`,`aucommon`,`algorithmVer`,`lock_name`,`community`,`lock_id`,`createDate`,`pk_smallarea`,`pk_housetype`,`install_lock_name`,`vdef6`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyInfoBean value) {
                // Parameter 1 is id; a value of 0 becomes NULL through nullif in the query.
                stmt.bindLong(1, value.getId());
                String[] texts = texts(value);
                for (int i = 0; i < texts.length; i++) {
                    // Android's bindString rejects null, so null fields must go through bindNull.
                    // getAllKey reads them back as null through isNull.
                    if (texts[i] == null) {
                        stmt.bindNull(i + 2);
                    } else {
                        stmt.bindString(i + 2, texts[i]);
                    }
                }
                // The boolean is stored as 1 or 0 in the twentieth parameter, and getAllKey reads
                // any nonzero value as true.
                stmt.bindLong(20, value.isChecked() ? 1 : 0);
            }
        };
        this.__preparedStmtOfCleanKeyList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from KeyInfoBean";
            }
        };
    }

    /**
     * Returns the eighteen text values in TEXT_COLUMNS order, using public fields or getters as
     * KeyInfoBean offers them. The array index must stay aligned with that list.
     */
    private static String[] texts(KeyInfoBean value) {
        return new String[]{value.keyid, value.getUserid(), value.pid, value.getValidity(), value.getAucno(),
                value.getAuname(), value.getAuno(), value.autel, value.getAucommon(), value.getAlgorithmVer(),
                value.lock_name, value.community, value.lock_id, value.getCreateDate(), value.getPk_smallarea(),
                value.getPk_housetype(), value.install_lock_name, value.getVdef6()};
    }

    @Override
    public void insertAll(List<KeyInfoBean> users) {
        // Room's check that this blocking call is not made from a suspending transaction context.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. Either every entity is written, or, if any insert
        // throws, none are.
        __db.beginTransaction();
        try {
            __insertionAdapterOfKeyInfoBean.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran. An exception from insert skips that
            // call, so the transaction rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public List<KeyInfoBean> getAllKey() {
        // No bound arguments; rows come back in ascending id order. The pooled query object taken
        // here is returned by release in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from KeyInfoBean order by id asc", 0);
        __db.assertNotSuspendingTransaction();
        // false keeps the database cursor as it is instead of copying it into memory, and null
        // passes no cancellation signal.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if
            // any listed column is missing, so a renamed column fails here instead of yielding
            // nulls.
            int[] columns = new int[TEXT_COLUMNS.length];
            for (int i = 0; i < columns.length; i++) {
                columns[i] = CursorUtil.getColumnIndexOrThrow(_cursor, TEXT_COLUMNS[i]);
            }
            int idColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int checkedColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            // Sized by getCount so the list does not grow while rows are added. An empty table
            // returns an empty list, not null.
            List<KeyInfoBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                KeyInfoBean _item = new KeyInfoBean();
                _item.setId(_cursor.getLong(idColumn));
                String[] t = new String[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // The isNull check keeps NULL columns as Java null instead of relying on how
                    // getString treats them.
                    t[i] = _cursor.isNull(columns[i]) ? null : _cursor.getString(columns[i]);
                }
                // t follows TEXT_COLUMNS, so t[0] is keyid and t[17] is vdef6.
                _item.keyid = t[0];
                _item.setUserid(t[1]);
                _item.pid = t[2];
                _item.setValidity(t[3]);
                _item.setAucno(t[4]);
                _item.setAuname(t[5]);
                _item.setAuno(t[6]);
                _item.autel = t[7];
                _item.setAucommon(t[8]);
                _item.setAlgorithmVer(t[9]);
                _item.lock_name = t[10];
                _item.community = t[11];
                _item.lock_id = t[12];
                _item.setCreateDate(t[13]);
                _item.setPk_smallarea(t[14]);
                _item.setPk_housetype(t[15]);
                _item.install_lock_name = t[16];
                _item.setVdef6(t[17]);
                // Any nonzero stored value reads as true, matching the 1 or 0 written in bind.
                _item.setChecked(_cursor.getInt(checkedColumn) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void cleanKeyList() {
        __db.assertNotSuspendingTransaction();
        // The shared DELETE is taken before the transaction and handed back in finally, so the
        // next call reuses the same compiled statement.
        SupportSQLiteStatement _stmt = __preparedStmtOfCleanKeyList.acquire();
        __db.beginTransaction();
        try {
            // Deletes every row and drops the returned count, so an already empty table just
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, on failure as well, so the shared statement is not
            // left checked out.
            __preparedStmtOfCleanKeyList.release(_stmt);
        }
    }
}
