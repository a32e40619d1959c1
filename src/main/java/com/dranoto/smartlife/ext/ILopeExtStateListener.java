package com.dranoto.smartlife.ext;

import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.frame.model.Lock;

import java.util.List;

/**
 * State listener
 */
public interface ILopeExtStateListener {

    /**
     * SDK initialization successful
     */
    void onInitSuccess();

    /**
     * SDK initialization failed
     */
    void onInitFail();

    /**
     * Transfer mode is connected
     */
    void onConnected();

    /**
     * Transfer mode is disconnected
     */
    void onDisconnected();

    /**
     * Door lock return all matched result
     *
     * @param list List
     */
    void onScanDetectedTogether(List<Lock> list);

    /**
     * Door lock scanning failed
     *
     * @param code code
     */
    void onScanFail(int code);

    /**
     * The SDK is being scanned
     */
    void onScanning();

    /**
     * Locks found by scanning returned one by one
     */
    void onScanDetectedImmediately(Lock lock);

    /**
     * Send open lock command successfully
     */
    void onOpenSuccess();

    /**
     * Open lock command failed
     *
     * @param code code
     */
    void onOpenFailed(int code);

    /**
     * Receiving the result of RFID brush card
     *
     * @param list List
     */
    void onTagAccessNotify(List<Access> list);

    /**
     * The lock set was applied successfully
     */
    void onSetLockSetSuccess();

    /**
     * Applying the lock set failed
     */
    void onSetLockSetFail();
}
