/*
 * Defines the network task that requests ads for one placement. getPayload builds an AdImpression
 * from the task extras, and the reply body is parsed as AdResponse. handleResponse then hands the
 * reply to a LockCacheTask, which stores the ads and posts the outcome. A transport failure posts
 * message 4003 with no placement id.
 */
package com.dranoto.smartlife.ext.ad2;

import com.dranoto.smartlife.ext.task.LockCacheTask;
import com.dranoto.smartlife.frame.api.model.AdImpression;
import com.dranoto.smartlife.frame.api.model.AdResponse;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.NetTask;

import java.util.ArrayList;

/**
 * Ad fetch net task
 */
public final class AdFetcher extends NetTask {

    public AdFetcher(MsgDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final String getName() {
        return "https://www.vendor.example/api/ikey/sdk/ad.fetch";
    }

    @Override
    public final Class<? extends BaseModel> getResponseClass() {
        return AdResponse.class;
    }

    @Override
    public final RespBase getPayload() {
        // Reads the placement under id and the ad numbers under key_1; a missing key leaves the
        // matching field null.
        String id = extras.getString("id");
        ArrayList<Integer> ads = extras.getIntegerArrayList("key_1");
        AdImpression impression = new AdImpression();
        impression.impId = id;
        impression.ads = ads;
        return impression;
    }

    @Override
    public final void onFailure() {
        dispatcher.sendEmptyDelayed(4003, 0L);
    }

    @Override
    public final void handleResponse(BaseResponse response, BaseModel baseModel) {
        // The task reads the placement "id" through the bound task and finishes before handleResponse
        // returns.
        LockCacheTask task = new LockCacheTask();
        task.bindTask(this);

        // Reply and payload must both be set before run, because run switches on reply.result and
        // reads the payload.
        task.setReply(response);
        task.setPayload(baseModel);

        task.run();
    }
}
