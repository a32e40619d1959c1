/*
 * Uploads the queued access records from AccessStore. getPayload keeps the list it got from the
 * store in records and turns each entry into an UnlockRecord inside an AccessInfoResponse body.
 * The AccessItem reply goes to the type-10 unit, and a failure posts 3004.
 * AccessManager.uploadAccess builds this request only after seeing a positive record count.
 */
package com.dranoto.smartlife.sdk.request;

import com.dranoto.smartlife.frame.api.model.AccessInfoResponse;
import com.dranoto.smartlife.frame.api.model.AccessItem;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.frame.protocol.message.UnlockRecord;
import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.data.store.AccessStore;
import com.dranoto.smartlife.sdk.net.task.NetTask;
import com.dranoto.smartlife.sdk.unit.factory.UnitFactory;

import java.util.ArrayList;
import java.util.List;

public final class UploadAccessRequest extends NetTask
{
    /** The records the payload holds: the ones the reply's unit forgets. */
    public List<Access> records;

    public UploadAccessRequest(final MsgDispatcher msgDispatcher) {
        super(msgDispatcher);
    }
    
    @Override
    public final void handleResponse(final BaseResponse baseResponse, final BaseModel baseModel) {
        // Code 10 selects UploadAccessUnit, which gets this task and can reach records through it.
        UnitFactory.createUnit(this, baseResponse, 10, baseModel).process();
    }
    
    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/lock.uploadAccess";
    }
    
    @Override
    public final RespBase getPayload() {
        final List<Access> accessList = AccessStore.getInstance().getRecords();
        // records is set before the empty check, so it holds the store's list even when no body is
        // built.
        this.records = accessList;
        // An empty list yields a null payload instead of a body with no entries.
        if (accessList.isEmpty()) {
            return null;
        }
        final ArrayList<UnlockRecord> list = new ArrayList<UnlockRecord>();
        // Builds one UnlockRecord per Access in the list's order; tagId is filled from the card
        // id.
        for (final Access access : accessList) {
            final UnlockRecord unlockRecord = new UnlockRecord();
            unlockRecord.type = access.getType();
            unlockRecord.tagId = access.getCardId();
            unlockRecord.lockId = access.getLockId();
            // Start time is sent in seconds.
            unlockRecord.time = access.getStartTime() / 1000L;
            unlockRecord.result = access.getResult();
            list.add(unlockRecord);
        }
        final AccessInfoResponse accessInfoResponse = new AccessInfoResponse();
        accessInfoResponse.accessInfo = list;
        return accessInfoResponse;
    }
    
    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return AccessItem.class;
    }
    
    @Override
    public final void onFailure() {
        // Nothing in this class removes records from the store, so after a failure they are still
        // queued there.
        this.dispatcher.sendEmptyDelayed(3004, 0L);
    }
}
