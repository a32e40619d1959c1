package com.amap.location.type.gnss;

/** Stand-in for the AMap location SDK's satellite status (SDK internals, not served): the values its callers read. */
public class Satellite {
    private boolean usedInFix;
    private int svid;
    private float cn0;
    private float elevation;
    private float azimuth;
    private boolean hasEphemeris;
    private boolean hasAlmanac;
    private int systemType;
    private float carrierFrequencyHz;

    public boolean isUsedInFix() {
        return usedInFix;
    }

    public int getSvid() {
        return svid;
    }

    public float getCn0() {
        return cn0;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public boolean isHasEphemeris() {
        return hasEphemeris;
    }

    public boolean isHasAlmanac() {
        return hasAlmanac;
    }

    public int getSystemType() {
        return systemType;
    }

    public float getCarrierFrequencyHz() {
        return carrierFrequencyHz;
    }
}
