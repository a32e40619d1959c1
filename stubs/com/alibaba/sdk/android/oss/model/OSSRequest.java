package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Alibaba Cloud OSS SDK's request base (the OSS service can't be had here): the
 * CRC-64 check setting the app makes.
 */
public abstract class OSSRequest {

    public enum CRC64Config {
        YES, NO
    }

    public CRC64Config crc64 = CRC64Config.NO;

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
