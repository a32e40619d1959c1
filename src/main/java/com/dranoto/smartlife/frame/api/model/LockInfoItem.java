/*
 * Gson model pairing the oid and session strings, each null when its key is missing.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;

public class LockInfoItem extends BaseModel {
    @SerializedName("oid")
    public String oid;

    @SerializedName("session")
    public String session;
}
