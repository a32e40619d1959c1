package com.dranoto.smartlife.sdk.unit.factory;

import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.sdk.net.task.TaskBase;
import com.dranoto.smartlife.sdk.net.unit.BlackTagsUnit;
import com.dranoto.smartlife.sdk.net.unit.InitUnit;
import com.dranoto.smartlife.sdk.net.unit.PollUnit;
import com.dranoto.smartlife.sdk.net.unit.PullByIdUnit;
import com.dranoto.smartlife.sdk.net.unit.PullByMacUnit;
import com.dranoto.smartlife.sdk.net.unit.UploadAccessUnit;

/**
 * Maps each request type code to its unit: 2 init, 4 poll, 6 pull by id, 8 pull by mac, 10 upload
 * access, 12 black tags. Any other code throws, so each new request type needs its own case here.
 */
public final class UnitFactory {
    // Picks the unit for the given type code and binds it to the task, reply and payload.
    public static Unit createUnit(final TaskBase taskBase, final BaseResponse baseResponse, final int type, final BaseModel baseModel) {
        AbstractUnit unit;
        switch (type) {
            case 4: {
                unit = new PollUnit();
                break;
            }
            case 2: {
                unit = new InitUnit();
                break;
            }
            case 6: {
                unit = new PullByIdUnit();
                break;
            }
            case 8: {
                unit = new PullByMacUnit();
                break;
            }
            case 10: {
                unit = new UploadAccessUnit();
                break;
            }
            case 12: {
                unit = new BlackTagsUnit();
                break;
            }
            default: {
                throw new RuntimeException("un-support unit type: " + baseResponse.result);
            }
        }
        // bindTask must run first, because it also takes the dispatcher from the task. A null
        // task throws here.
        unit.bindTask(taskBase);
        unit.setReply(baseResponse);
        unit.setPayload(baseModel);
        return unit;
    }
}
