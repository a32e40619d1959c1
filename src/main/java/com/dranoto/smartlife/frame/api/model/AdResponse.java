/*
 * Gson model whose ads key maps to a list of PromotionItem entries; the list is null when the key
 * is absent.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.PromotionItem;

import java.util.List;

public class AdResponse extends BaseModel {
    @SerializedName(value = "ads")
    public List<PromotionItem> ads;
}
