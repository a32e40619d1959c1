/*
 * Queues unlock-access records and schedules their upload, and starts lock pulls by id. saveAccess
 * checks each record against the access_log_enable switch and its lock id. It then appends the
 * record to the shared AccessStore and re-arms a delayed 3001 message on the dispatcher.
 * uploadAccess reads that store's count and, only when it is positive, runs an
 * UploadAccessRequest, which reads the same store again when it builds its body.
 */
package com.dranoto.smartlife.sdk.manager;

import android.text.TextUtils;

import logging.Logger;
import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.data.store.AccessStore;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.request.PullByIdRequest;
import com.dranoto.smartlife.sdk.request.UploadAccessRequest;

import java.util.List;

/**
 * Process-wide singleton. dispatcher must be assigned before any method runs, because every request
 * and delayed message goes through it.
 */
public class AccessManager
{
    private static AccessManager instance = null;
    public MsgDispatcher dispatcher;
    
    private AccessManager() {
    }
    
    /**
     * Lazily creates the instance under a class lock; the outer null check skips the lock once an
     * instance exists, and the inner one stops two threads that both saw null from each making
     * one.
     */
    public static AccessManager getInstance() {
        if (AccessManager.instance == null) {
            synchronized (AccessManager.class) {
                if (AccessManager.instance == null) {
                    AccessManager.instance = new AccessManager();
                }
            }
        }
        return AccessManager.instance;
    }
    
    /**
     * The ids go under the key lock_id, which PullByIdRequest.getPayload reads back into a
     * SidList; if that request fails it posts 2052.
     */
    public final void pullLocks(final List<String> list) {
        final PullByIdRequest pullByIdRequest = new PullByIdRequest(this.dispatcher);
        pullByIdRequest.putStringList("lock_id", list);
        pullByIdRequest.execute();
    }
    
    /**
     * A record is dropped with only a warning when the switch is off or the lock id is null or
     * empty, and neither case touches the pending 3001 message.
     */
    public final void saveAccess(final Access access) {
        FeatureSwitch.getInstance();
        if (!FeatureSwitch.isEnabled("access_log_enable")) {
            Logger.get("LockService").warn("access log disable. ignore now.");
            return;
        }
        if (TextUtils.isEmpty(access.getLockId())) {
            Logger.get("LockService").warn("save access record fail. no lock id");
            return;
        }
        AccessStore.getInstance().records.add(access);
        // Restart the pending 3001 message so it fires 30 s after the latest record.
        this.dispatcher.cancel(3001);
        this.dispatcher.sendEmptyDelayed(3001, 30000L);
    }
    
    /**
     * Returns early on a count of zero or less, so no upload request is built for an empty store.
     */
    public final void uploadAccess() {
        final int count = AccessStore.getInstance().getRecordCount();
        if (count <= 0) {
            Logger.get("LockService").info("no access record to uploadAccess");
            return;
        }
        Logger.get("LockService").info("access record uploadAccess: " + count);
        new UploadAccessRequest(this.dispatcher).execute();
    }
}
