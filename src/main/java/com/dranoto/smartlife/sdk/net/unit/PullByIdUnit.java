/*
 * Stores the locks the server returns for a requested set of ids, then reports the outcome: 2051
 * after a successful save, 2052 on a refused reply or an unexpected payload.
 */
package com.dranoto.smartlife.sdk.net.unit;

import com.dranoto.smartlife.frame.api.model.LockInfoResponse;
import com.dranoto.smartlife.frame.protocol.convert.LockMapper;
import com.dranoto.smartlife.frame.protocol.message.LockInfo;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

/**
 * The locks of the lock set, with their keys: stored, then the set is reported applied (2051), or
 * failed (2052).
 */
public final class PullByIdUnit extends AbstractUnit {
    @Override
    public void run() {
        // No lock is stored on failure, so the store keeps whatever it held before the request.
        if (reply.result != 0 || !(payload instanceof LockInfoResponse)) {
            dispatcher.sendEmptyDelayed(2052, 0L);
            return;
        }
        LockInfoResponse response = (LockInfoResponse) payload;
        LockStore store = LockStore.getInstance();
        // A missing list still counts as success: nothing is added, the store is saved and 2051 is
        // sent.
        if (response.lockInfo != null) {
            for (LockInfo info : response.lockInfo) {
                store.addLock(LockMapper.convert(info));
            }
        }
        store.save();
        dispatcher.sendEmptyDelayed(2051, 0L);
    }
}
