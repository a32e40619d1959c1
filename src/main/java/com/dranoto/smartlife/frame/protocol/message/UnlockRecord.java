/*
 * One unlock event tied to a lock id and an optional tag id.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class UnlockRecord {
    @SerializedName("type")
    public Integer type = 0;

    @SerializedName("time")
    public long time;

    @SerializedName("lock_id")
    public String lockId;

    @SerializedName("result")
    public int result = 1;

    @SerializedName("tag_id")
    public Integer tagId;
}
