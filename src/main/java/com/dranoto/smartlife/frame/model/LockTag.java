package com.dranoto.smartlife.frame.model;

/**
 * One black-listed card (tag) of a lock, kept by TagStore.
 */
public class LockTag {
    public int devId;
    public int tagId;
    public boolean synced;
}
