/*
 * When the server accepts an access upload, drops those records from the local store so they are
 * not sent again.
 */
package com.dranoto.smartlife.sdk.net.unit;

import com.dranoto.smartlife.sdk.data.store.AccessStore;
import com.dranoto.smartlife.sdk.request.UploadAccessRequest;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

/**
 * The access upload was taken: the records sent are forgotten.
 */
public final class UploadAccessUnit extends AbstractUnit {
    @Override
    public void run() {
        if (reply.result == 0) {
            AccessStore store = AccessStore.getInstance();
            // The unit must belong to an UploadAccessRequest, since the records are taken from
            // that request.
            store.removeRecords(((UploadAccessRequest) task).records);
        }
    }
}
