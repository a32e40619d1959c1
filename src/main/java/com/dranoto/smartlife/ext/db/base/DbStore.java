package com.dranoto.smartlife.ext.db.base;

/**
 * Base for stores that load and save their data through the shared DbHelper.
 */
public abstract class DbStore {
    public DbHelper helper;

    public DbStore() {
        this.helper = DbHelper.getInstance();
    }

    public boolean load() {
        return false;
    }

    public boolean save() {
        return false;
    }
}
