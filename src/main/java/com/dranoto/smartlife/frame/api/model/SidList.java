/*
 * Gson model holding the sids key as a list of strings, on top of the RespBase fields.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.RespBase;

import java.util.List;

public final class SidList extends RespBase {
    @SerializedName(value = "sids")
    public List<String> sids;
}
