/*
 * Sends a list of lock ids and hands the reply, parsed as BlackCardResponse, to the unit
 * UnitFactory makes for type code 12.
 */
package com.dranoto.smartlife.sdk.request;

import com.dranoto.smartlife.frame.api.model.BlackCardResponse;
import com.dranoto.smartlife.frame.api.model.LockIdList;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.NetTask;
import com.dranoto.smartlife.sdk.unit.factory.UnitFactory;

import java.util.ArrayList;

public final class BlackTagsRequest extends NetTask
{
    public BlackTagsRequest(final MsgDispatcher msgDispatcher) {
        super(msgDispatcher);
    }
    
    @Override
    public final void handleResponse(final BaseResponse baseResponse, final BaseModel baseModel) {
        // Code 12 selects BlackTagsUnit; the factory gives it this task, the raw response and the
        // parsed model before process runs.
        UnitFactory.createUnit(this, baseResponse, 12, baseModel).process();
    }
    
    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/lock.getBlackTags";
    }
    
    @Override
    public final RespBase getPayload() {
        // The ids come from the lock_id extra, the same key AccessManager.pullLocks fills for
        // PullByIdRequest.
        final ArrayList<String> stringArrayList = this.extras.getStringArrayList("lock_id");
        final LockIdList lockIdList = new LockIdList();
        lockIdList.lockIds = stringArrayList;
        return lockIdList;
    }
    
    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return BlackCardResponse.class;
    }
    
    @Override
    public final void onFailure() {
    }
}
