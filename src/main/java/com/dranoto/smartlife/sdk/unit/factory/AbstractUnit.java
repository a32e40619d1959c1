package com.dranoto.smartlife.sdk.unit.factory;

import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.TaskBase;

/**
 * Base class for the units that UnitFactory builds. Its fields are set once through the final
 * setters before process runs.
 */
public abstract class AbstractUnit implements Unit {
    public TaskBase client;
    public BaseModel listener;
    public BaseResponse request;
    public MsgDispatcher session;

    /**
     * Caches the task's dispatcher as session, so a unit posts messages through the same
     * dispatcher as its task.
     */
    public final void bindClient(final TaskBase client) {
        this.client = client;
        this.session = client.getDispatcher();
    }

    public final void setListener(final BaseModel listener) {
        this.listener = listener;
    }

    public final void setRequest(final BaseResponse request) {
        this.request = request;
    }
}
