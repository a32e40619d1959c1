/*
 * Version descriptor under short JSON keys: vs holds the name, vi the integer code and p the
 * platform string.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class VersionInfo {
    @SerializedName("vs")
    public String versionName;

    @SerializedName("vi")
    public int versionCode;

    @SerializedName("p")
    public String platform;
}
