/*
 * Sends the SDK init request with a newly built BlackCard that has no fields set. It parses the
 * reply as LockInfoItem, passes it to the type-2 unit, and posts 1003 on failure.
 */
package com.dranoto.smartlife.sdk.request;

import com.dranoto.smartlife.frame.api.model.BlackCard;
import com.dranoto.smartlife.frame.api.model.LockInfoItem;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.NetTask;
import com.dranoto.smartlife.sdk.unit.factory.UnitFactory;

public final class InitRequest extends NetTask
{
    public InitRequest(final MsgDispatcher msgDispatcher) {
        super(msgDispatcher);
    }
    
    @Override
    public final void handleResponse(final BaseResponse baseResponse, final BaseModel baseModel) {
        // Code 2 selects InitUnit in UnitFactory.
        UnitFactory.createUnit(this, baseResponse, 2, baseModel).process();
    }
    
    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/sdk.init";
    }
    
    @Override
    public final RespBase getPayload() {
        return new BlackCard();
    }
    
    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return LockInfoItem.class;
    }
    
    @Override
    public final void onFailure() {
        // The delay is zero, so 1003 is posted at once rather than after a wait.
        this.dispatcher.sendEmptyDelayed(1003, 0L);
    }
}
