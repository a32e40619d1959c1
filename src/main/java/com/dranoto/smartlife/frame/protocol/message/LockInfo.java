/*
 * Lock record in its JSON form, turned into a Lock model by LockMapper.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class LockInfo {
    @SerializedName("lock_id")
    public String lockId;

    @SerializedName("dev_id")
    public Integer devId;

    @SerializedName("fw_version")
    public Integer fwVersion;

    /**
     * Defaults to 1 when dev_type is absent. An explicit JSON null replaces it with null, which
     * LockMapper then skips.
     */
    @SerializedName("dev_type")
    public Integer devType = 1;

    @SerializedName("desc")
    public String desc;

    /**
     * Holds the value LockMapper stores as the lock password.
     */
    @SerializedName("key")
    public String key;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("mac")
    public String mac;

    @SerializedName("expire")
    public Long expire;

    @SerializedName("type")
    public Integer type = 0;

}
