/*
 * Gson model of configuration flags; Gson uses the implicit no-argument constructor, so any
 * missing key leaves its flag at 0.
 */
package com.dranoto.smartlife.frame.api.model;

import com.google.gson.annotations.SerializedName;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;

public class ConfigResponse extends BaseModel {

    @SerializedName("need_author")
    public Integer needAuthor = 0;

    @SerializedName("black_cards")
    public Integer blackCards = 0;

    /**
     * This field has no initializer, so it stays null when poll_interval is missing and must be
     * checked before unboxing.
     */
    @SerializedName("poll_interval")
    public Integer pollInterval;

    @SerializedName("has_ad")
    public Integer hasAd = 0;

    @SerializedName("show_lock_ad")
    public Integer showLockAd = 0;

    @SerializedName("stat_enable")
    public Integer statEnable = 0;

    @SerializedName("up_accesslog_enable")
    public Integer upAccesslogEnable = 0;
}
