/*
 * Asks for lock details by MAC address. The list under the mac extra becomes a MacList body, the
 * reply is parsed as LockInfoQueryResponse for the type-8 unit, and a failure posts 2055.
 */
package com.dranoto.smartlife.sdk.request;

import com.dranoto.smartlife.frame.api.model.LockInfoQueryResponse;
import com.dranoto.smartlife.frame.api.model.MacList;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.NetTask;
import com.dranoto.smartlife.sdk.unit.factory.UnitFactory;

import java.util.ArrayList;

public final class PullByMacRequest extends NetTask
{
    public PullByMacRequest(final MsgDispatcher msgDispatcher) {
        super(msgDispatcher);
    }
    
    @Override
    public final void handleResponse(final BaseResponse baseResponse, final BaseModel baseModel) {
        // Code 8 selects PullByMacUnit in UnitFactory.
        UnitFactory.createUnit(this, baseResponse, 8, baseModel).process();
    }
    
    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/lock.pullByMac";
    }
    
    @Override
    public final RespBase getPayload() {
        // The key is mac, not the lock_id key the id and black-tag requests read, so callers must
        // put addresses under mac.
        final ArrayList<String> stringArrayList = this.extras.getStringArrayList("mac");
        final MacList macList = new MacList();
        macList.macs = stringArrayList;
        return macList;
    }
    
    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return LockInfoQueryResponse.class;
    }
    
    @Override
    public final void onFailure() {
        // Posts 2055 with zero delay; this code is used only by this request.
        this.dispatcher.sendEmptyDelayed(2055, 0L);
    }
}
