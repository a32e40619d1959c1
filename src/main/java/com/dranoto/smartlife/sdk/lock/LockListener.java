package com.dranoto.smartlife.sdk.lock;

import com.dranoto.smartlife.frame.model.Access;

import java.util.List;

/**
 * What a LockStrategy reports to LockController. The strategy reports the lock's states (scan
 * error, device found, idle, connected, open result, tag and time replies); each passes on to the
 * controller's step that follows it.
 */
public interface LockListener {
    void onReset();

    void cancelOpen();

    void onDeviceDetected(int devType, int devId, int fwVersion, String mac, String ssid, int rssi);

    void onOpened();

    void submitLock();

    void syncTags();

    void postScanFail(int reason);

    void onConnected();

    void onRetry();

    void onTagSyncRequest();

    void onTagSyncDelayed();

    void onTagSyncStop();

    void onTagAccess(List<Access> accessList);

    void onTagClearRequest();

    default void onScanError(int reason) {
        postScanFail(reason);
    }

    default void onDeviceFound(int devType, int devId, int fwVersion, String mac, String name, int rssi) {
        onDeviceDetected(devType, devId, fwVersion, mac, name, rssi);
    }

    default void onIdle() {
        onReset();
    }

    default void onOpenSuccess() {
        onOpened();
    }

    default void onOpenFail() {
        cancelOpen();
    }

    /** The key was refused: the lock is asked of the server again (once), then the open fails. */
    default void onOpenPasswordError() {
        submitLock();
    }

    default void onSetBlackTagSuccess() {
        syncTags();
    }

    default void onSetBlackTagError() {
        onTagSyncStop();
    }

    default void onClearBlackTagSuccess() {
        onTagClearRequest();
    }

    default void onClearBlackTagError() {
        onTagSyncDelayed();
    }

    default void onOpenRecords(List<Access> records) {
        onTagAccess(records);
    }

    default void onSetTimeSuccess() {
        onRetry();
    }

    default void onSetTimeError() {
        onRetry();
    }
}
