/*
 * Asks for lock details by lock id. The ids under lock_id, as AccessManager.pullLocks puts them,
 * become a SidList body. The reply is parsed as LockInfoResponse and handled by the type-6 unit,
 * and a failure posts 2052.
 */
package com.dranoto.smartlife.sdk.request;

import com.dranoto.smartlife.frame.api.model.LockInfoResponse;
import com.dranoto.smartlife.frame.api.model.SidList;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.NetTask;
import com.dranoto.smartlife.sdk.unit.factory.UnitFactory;

import java.util.ArrayList;

public final class PullByIdRequest extends NetTask
{
    public PullByIdRequest(final MsgDispatcher msgDispatcher) {
        super(msgDispatcher);
    }
    
    @Override
    public final void handleResponse(final BaseResponse baseResponse, final BaseModel baseModel) {
        // Code 6 selects PullByIdUnit in UnitFactory.
        UnitFactory.createUnit(this, baseResponse, 6, baseModel).process();
    }
    
    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/lock.pullById";
    }
    
    @Override
    public final RespBase getPayload() {
        final ArrayList<String> stringArrayList = this.extras.getStringArrayList("lock_id");
        final SidList sidList = new SidList();
        // The list is assigned as is, with no copy, empty check or removal of duplicates, so a
        // repeated id is sent twice.
        sidList.sids = stringArrayList;
        return sidList;
    }
    
    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return LockInfoResponse.class;
    }
    
    @Override
    public final void onFailure() {
        // Posts 2052 with zero delay; this code is used only by this request.
        this.dispatcher.sendEmptyDelayed(2052, 0L);
    }
}
