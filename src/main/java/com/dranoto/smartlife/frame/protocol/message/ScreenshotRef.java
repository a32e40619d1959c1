/*
 * Gson holder for one screenshot url, referenced by PromotionItem.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class ScreenshotRef {
    @SerializedName("url")
    public String url;
}
