/*
 * Gson holder for one icon url, nested in promotion items and actions.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class IconRef {
    @SerializedName("url")
    public String url;
}
