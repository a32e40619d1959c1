package com.dranoto.smartlife.sdk.lock;

/**
 * How LockController reaches locks: scanning, connecting, opening and the lock's settings. The
 * strategy reports back through its LockListener.
 */
public interface LockStrategy {
    boolean init(LockListener listener);

    void startScan();

    void stopScan();

    void register();

    void unregister();

    void connect(String mac, int version);

    void open(String encoded);

    void disconnect();

    void disconnectByRemote();

    void reset();

    void setTime(long timestamp);

    void setBlackTags(int... blackTags);

    void clearAllBlackTags();
}
