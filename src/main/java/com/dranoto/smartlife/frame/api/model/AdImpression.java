/*
 * Gson model carrying an imp_id string and a list of integer ads, on top of the RespBase fields.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.RespBase;

import java.util.List;

public final class AdImpression extends RespBase {
    @SerializedName(value = "imp_id")
    public String impId;
    @SerializedName(value = "ads")
    public List<Integer> ads;
}
