/*
 * Serializable cache entry for one lock device, holding its identity, radio details, vendor,
 * credentials, expiry and community. State moves between instances through copy or the copy
 * constructor and is cleared with reset. Two methods turn fields into display text: getDevIdStr
 * packs the numeric device id into four big-endian bytes for AdDataFormatter, and getDevTypeStr
 * maps the device type code to a name.
 */
package com.dranoto.smartlife.frame.model;

import com.dranoto.smartlife.codec.AdDataFormatter;

import java.io.Serializable;

public class Lock implements Serializable {

    private int type;
    private int fwVersion;
    private int devType; // 1: iKey; 2: iKey+
    private int devId; // -1 means none
    private String id;
    private String ssid; // Lock ssid
    private int rssi; // lock Rssi
    private String vendor;
    private String mac;
    private String desc;
    private String password;
    private long expire;
    private boolean exist;
    private int communityId;


    /**
     * Copies every field one by one from the given lock. The strings are shared references, since
     * String is immutable. A null argument throws NullPointerException.
     */
    public void copy(Lock DevCache) {
        this.type = DevCache.type;
        this.fwVersion = DevCache.fwVersion;
        this.devType = DevCache.devType;
        this.devId = DevCache.devId;
        this.id = DevCache.id;
        this.ssid = DevCache.ssid;
        this.rssi = DevCache.rssi;
        this.vendor = DevCache.vendor;
        this.mac = DevCache.mac;
        this.desc = DevCache.desc;
        this.password = DevCache.password;
        this.expire = DevCache.expire;
        this.exist = DevCache.exist;
        this.communityId = DevCache.communityId;
    }
    public String getDevIdStr() {
        String devIdStr = "";
        // The -1 sentinel means no device and yields an empty string instead of formatted bytes.
        if (this.devId == -1) {
            return devIdStr;
        }

        // Splits the id into four bytes, most significant first; for example, devId 0x01020304
        // gives {1, 2, 3, 4}. Negative ids other than -1 keep their sign bits in the first byte.
        byte[] array = new byte[] {
                (byte) ((this.devId >> 24) & 0xFF),
                (byte) ((this.devId >> 16) & 0xFF),
                (byte) ((this.devId >> 8) & 0xFF),
                (byte) (this.devId & 0xFF),
        };
        devIdStr = AdDataFormatter.format(array);

        return devIdStr;
    }

    public String getDevTypeStr() {
        // Without a MAC the lock counts as unidentified, so no type name is shown even when
        // devType is set.
        if (this.mac == null || this.mac.isEmpty()) {
            return "";
        } else {
            // Only codes 1 and 2 have names; any other code on a lock that has a MAC gives
            // "Unknown".
            if (this.devType == 1) {
                return "iKey";
            } else if (this.devType == 2) {
                return "iKey+";
            }
            return "Unknown";
        }
    }

    /**
     * Puts the lock back in an empty state: numbers go to 0, strings go to empty rather than null,
     * and devId goes to the -1 sentinel. Because mac becomes empty, getDevTypeStr returns ""
     * afterwards.
     */
    public void reset() {
        this.type = 0;
        this.fwVersion = 0;
        this.devType = 0;
        this.devId = -1;
        this.id = "";
        this.ssid = "";
        this.vendor = "";
        this.mac = "";
        this.desc = "";
        this.password = "";
        this.expire = 0;
        this.exist = false;
        this.communityId = 0;
    }
    
    /**
     * A fresh lock uses devType 1 and the -1 no-device id; unlike after reset, its strings stay
     * null.
     */
    public Lock() {
        this.type = 0;
        this.devType = 1;
        this.devId = -1;
    }

    /**
     * Every field is taken from the given lock through copy.
     */
    public Lock(Lock DevCache) {
        copy(DevCache);
    }


    public int getCommunityId() {
        return communityId;
    }

    public String getDesc() {
        return desc;
    }

    public int getDevId() {
        return devId;
    }

    public int getDevType() {
        return devType;
    }

    public long getExpire() {
        return expire;
    }

    public int getFwVersion() {
        return fwVersion;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getPassword() {
        return password;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isExist() {
        return exist;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setFwVersion(int fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
