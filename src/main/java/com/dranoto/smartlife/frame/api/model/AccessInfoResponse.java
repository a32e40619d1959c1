/*
 * Gson model of a response whose access_info list holds UnlockRecord entries, on top of the
 * RespBase fields.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.UnlockRecord;
import com.dranoto.smartlife.frame.protocol.message.RespBase;

import java.util.List;

public final class AccessInfoResponse extends RespBase {
    @SerializedName("access_info")
    public List<UnlockRecord> accessInfo;
}
