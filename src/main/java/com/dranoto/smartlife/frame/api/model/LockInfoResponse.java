/*
 * Gson model holding a lock_info list of LockInfo entries, with the same shape as
 * LockInfoQueryResponse.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.LockInfo;

import java.util.List;

public class LockInfoResponse extends BaseModel {
    @SerializedName("lock_info")
    public List<LockInfo> lockInfo;
}
