package com.dranoto.smartlife.sdk.net.unit;

import com.dranoto.smartlife.frame.api.model.LockInfoQueryResponse;
import com.dranoto.smartlife.frame.protocol.convert.LockMapper;
import com.dranoto.smartlife.frame.protocol.message.LockInfo;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

/**
 * The server's answer about a lock found nearby that the store did not know (or whose key failed):
 * the lock is stored and the open retried (2054); with no lock for the user, the open fails (2055).
 */
public final class PullByMacUnit extends AbstractUnit {
    @Override
    public void run() {
        LockInfoQueryResponse response = payload instanceof LockInfoQueryResponse ? (LockInfoQueryResponse) payload : null;
        if (reply.result != 0 || response == null || response.lockInfo == null || response.lockInfo.isEmpty()) {
            dispatcher.sendEmptyDelayed(2055, 0L);
            return;
        }
        LockStore store = LockStore.getInstance();
        for (LockInfo info : response.lockInfo) {
            store.addLock(LockMapper.convert(info));
        }
        store.save();
        dispatcher.sendEmptyDelayed(2054, 0L);
    }
}
