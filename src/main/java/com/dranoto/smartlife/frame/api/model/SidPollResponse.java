/*
 * Gson model of a poll reply carrying a sids list and a poll interval, on top of the RespBase
 * fields.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.RespBase;

import java.util.List;

public final class SidPollResponse extends RespBase {
    @SerializedName(value = "sids")
    public List<String> sids;

    /**
     * Primitive, so a missing poll_interval reads as 0 rather than null.
     */
    @SerializedName(value = "poll_interval")
    public int pollInterval;
}
