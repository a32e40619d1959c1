/*
 * Builds a poll request from the ids of every lock currently in LockStore plus an interval taken
 * from the task's int extras. The ConfigResponse reply goes to the type-4 unit, PollUnit, and a
 * failure posts 1005.
 */
package com.dranoto.smartlife.sdk.request;

import com.dranoto.smartlife.frame.api.model.ConfigResponse;
import com.dranoto.smartlife.frame.api.model.SidPollResponse;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.net.task.NetTask;
import com.dranoto.smartlife.sdk.unit.factory.UnitFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PollRequest extends NetTask
{
    public PollRequest(final MsgDispatcher msgDispatcher) {
        super(msgDispatcher);
    }
    
    @Override
    public final void handleResponse(final BaseResponse baseResponse, final BaseModel baseModel) {
        UnitFactory.createUnit(this, baseResponse, 4, baseModel).process();
    }
    
    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/sdk.poll";
    }
    
    @Override
    public final RespBase getPayload() {
        // The interval and the lock list are both read when the payload is built, not when the
        // task is created, so the body reflects the store at that moment.
        final int interval = this.intExtras.getInt("interval");
        final Collection<Lock> locks = LockStore.getInstance().getLocks();
        final ArrayList<String> list = new ArrayList<String>();
        // Collects each stored lock's id in the collection's iteration order; an empty store gives
        // an empty list, not null.
        final Iterator<Lock> iterator = locks.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().getId());
        }
        final SidPollResponse sidPollResponse = new SidPollResponse();
        // The outgoing body uses SidPollResponse as its type, with pollInterval and sids carrying
        // the values to send.
        sidPollResponse.pollInterval = interval;
        sidPollResponse.sids = list;
        return sidPollResponse;
    }
    
    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return ConfigResponse.class;
    }
    
    @Override
    public final void onFailure() {
        this.dispatcher.sendEmptyDelayed(1005, 0L);
    }
}
