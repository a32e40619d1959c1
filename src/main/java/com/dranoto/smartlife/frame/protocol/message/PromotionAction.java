/*
 * Gson shape for what a promotion does: an integer type, a url, an optional file size, and
 * call-to-action text and icon.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class PromotionAction {
    @SerializedName("type")
    public int type;

    @SerializedName("url")
    public String url;

    @SerializedName("file_size")
    public Long fileSize;

    @SerializedName("cta_text")
    public String ctaText;

    @SerializedName("cta_icon")
    public IconRef ctaIcon;

}
