package com.meltavex.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the storage classes: the app database and a helper for equality conditions.
 */
public abstract class AbstractDao {

	protected SQLiteDatabase getReadDb() {
		return DBHelper.getInstance().getReadableDatabase();
	}

	protected SQLiteDatabase getWriteDb() {
		return DBHelper.getInstance().getWritableDatabase();
	}

	/** "a=? and b=?" for the columns given, to go with their values as selection arguments. */
	protected String GetWhereSql(String... columns) {
		StringBuilder where = new StringBuilder();
		for (String column : columns) {
			if (where.length() > 0) {
				where.append(" and ");
			}
			where.append(column).append("=?");
		}
		return where.toString();
	}
}
