package com.amap.location.support.bean.location;

/** Stand-in for the AMap location SDK's network location (SDK internals, not served): the values its callers read and set. */
public class AmapLocationNetwork extends AmapLocation {
    private String cacheType;
    private String coord;
    private String retype;

    public String getCacheType() {
        return cacheType;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setCoord(String coord) {
        this.coord = coord;
    }

    public void setRetype(String retype) {
        this.retype = retype;
    }
}
