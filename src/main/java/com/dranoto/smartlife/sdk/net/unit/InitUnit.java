package com.dranoto.smartlife.sdk.net.unit;

import com.dranoto.smartlife.frame.api.model.LockInfoItem;
import com.dranoto.smartlife.sdk.data.store.AuthStore;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

/**
 * The init reply: keeps the oid and session the server gave and reports init done (1002), or
 * failed (1003) when the reply carries none.
 */
public final class InitUnit extends AbstractUnit {
    @Override
    public void run() {
        LockInfoItem item = payload instanceof LockInfoItem ? (LockInfoItem) payload : null;
        if (reply.result != 0 || item == null || item.session == null) {
            dispatcher.sendEmptyDelayed(1003, 0L);
            return;
        }
        AuthStore.getInstance().setOid(item.oid);
        AuthStore.getInstance().setSession(item.session);
        AuthStore.setInitialized(true);
        dispatcher.sendEmptyDelayed(1002, 0L);
    }
}
