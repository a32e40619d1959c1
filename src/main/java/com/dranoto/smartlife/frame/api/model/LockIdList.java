package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.RespBase;

import java.util.List;

/**
 * The "lock_ids" whose black tags are asked for.
 */
public final class LockIdList extends RespBase {
    @SerializedName("lock_ids")
    public List<String> lockIds;
}
