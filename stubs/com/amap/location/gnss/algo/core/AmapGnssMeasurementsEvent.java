package com.amap.location.gnss.algo.core;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

/** Stand-in for the AMap location SDK's GNSS measurement event (SDK internals, not served): the values its callers read. */
public class AmapGnssMeasurementsEvent {
    public boolean isUpLoad;
    public List measurementList;
    public AmapGnssClock clock;
    public long unixTimeMillis;
    public long tickTime;
}
