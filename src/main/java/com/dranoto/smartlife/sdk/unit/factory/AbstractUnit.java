/*
 * Base for reply handlers. UnitFactory fills in the task that produced the reply, the parsed model
 * and the raw response, and this class takes the task's dispatcher. All of this is set before
 * process runs.
 */
package com.dranoto.smartlife.sdk.unit.factory;

import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.net.task.TaskBase;

public abstract class AbstractUnit implements Unit {
    public TaskBase task;
    public BaseModel payload;
    public BaseResponse reply;
    public MsgDispatcher dispatcher;

    /**
     * Caches the task's dispatcher, so a unit posts messages through the same
     * dispatcher as its task.
     */
    public final void bindTask(final TaskBase task) {
        this.task = task;
        this.dispatcher = task.getDispatcher();
    }

    public final void setPayload(final BaseModel payload) {
        this.payload = payload;
    }

    public final void setReply(final BaseResponse reply) {
        this.reply = reply;
    }
}
