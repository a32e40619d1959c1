/*
 * Gson shape that pairs one device id with the list of card ids under card_ids.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CardAuthorization {
    @SerializedName("dev_id")
    public int devId;

    @SerializedName("card_ids")
    public List<Integer> cardIds;
}
