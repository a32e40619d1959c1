/*
 * Gson model whose black_cards key maps to a list of CardAuthorization entries, on top of
 * BaseModel.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.CardAuthorization;

import java.util.List;

public class BlackCardResponse extends BaseModel {
    @SerializedName(value = "black_cards")
    public List<CardAuthorization> blackCards;
}
