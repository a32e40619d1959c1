package com.amap.location.support.bean.gnss;

import com.amap.location.type.gnss.Satellite;

/** Stand-in for the AMap location SDK's satellite record (SDK internals, not served). */
public class AmapSatellite extends Satellite {
}
