/*
 * Owns the SQLite database that keeps notices and messages together in one table, lgmsg, and
 * exports its column names as constants that the DAO classes import statically. One shared helper
 * is built lazily from the application context. The platform calls onCreate on first open to build
 * the table, and onUpgrade when the stored version is below 7, which drops the table and rebuilds
 * it empty.
 */
package com.meltavex.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltavex.owner.MainApplication;

/**
 * 数据库
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "loggan.db";
    /**
     * Raising this makes the platform call onUpgrade on next open, but onUpgrade acts only when
     * newVersion is 7, so a new value needs a matching branch there.
     */
    private static final int DATABASE_VERSION = 7;

    private static DBHelper instance;

    private Context context;

    public static final String NOTES_TYPE = "notes_type";
    public static final String PAGE ="page";
    public static final String COUNT ="count";
    public static final String URL_INFO ="info_url";
    /**
     * LG消息表
     */
    public static final String LGMSG_TABLE = "lgmsg";

    public static final String TIME = "time";
    public static final String TITLE = "title";
    public static final String ISREAD = "isRead";
    public static final String CONTENT = "content";
    public static final String ID = "id";
    public static final String NOTICE_TITLE = "notice_title";
    public static final String USER_ID = "user_id";
    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_TYPE = "content_type";
    public static final String COMMUNITYID = "communityId";
    public static final String DEAL_TIME = "deal_time";

    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls still create a single helper, which every DAO
     * then shares.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper(MainApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createLGMessageTable(db);
    }

    /**
     * 创建LG消息表
     */
    private void createLGMessageTable(SQLiteDatabase db) {

        // Every column is a plain varchar with no primary key or unique constraint, so duplicate
        // ids are kept out only by the DAO's exists checks, and values compare as text.
        StringBuffer createTable = new StringBuffer();
        createTable.append(CREATE_TABLE).append(LGMSG_TABLE).append("(");
        createTable.append(USER_ID).append(" varchar").append(",");
        createTable.append(NOTICE_TITLE).append(" varchar").append(",");
        createTable.append(ID).append(" varchar").append(",");
        createTable.append(TITLE).append(" varchar").append(",");
        createTable.append(CONTENT).append(" varchar").append(",");
        createTable.append(TIME).append(" varchar").append(",");
        createTable.append(CONTENT_TYPE).append(" varchar").append(",");
        createTable.append(CONTENT_ID).append(" varchar").append(",");
        createTable.append(ISREAD).append(" varchar").append(",");
        createTable.append(COMMUNITYID).append(" varchar").append(",");
        createTable.append(DEAL_TIME).append(" varchar").append(",");
        createTable.append(PAGE).append(" varchar").append(",");
        createTable.append(COUNT).append(" varchar").append(",");
        createTable.append(URL_INFO).append(" varchar").append(",");
        createTable.append(NOTES_TYPE).append(" varchar").append(")");

        db.execSQL(createTable.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both branches discard all stored rows. Trace: 6 to 7 takes case 6; 5 to 7 falls to
        // default, where 5 < 6 holds; any pair whose newVersion is not 7 changes nothing.
        switch (oldVersion) {
        case 6:
            if (newVersion == 7) {
                // This drop has no if exists, so it expects the version 6 table to be present; an
                // absent table makes execSQL throw.
                db.execSQL("drop table "+LGMSG_TABLE);
                createLGMessageTable(db);
            }
            break;
        default:
            if (oldVersion < 6 && newVersion == 7) {
                db.execSQL("drop table if exists "+LGMSG_TABLE);
                createLGMessageTable(db);
            }
            break;
        }
    }
}
