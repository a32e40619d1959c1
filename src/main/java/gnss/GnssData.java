package gnss;

import com.amap.location.support.bean.location.AmapLocation;

/** What the GNSS engine knows when it uploads: algorithm, signal types, warm-start location, fit intervals, diagnostics. */
public class GnssData {
    public int algoVersion;
    public int[] signalTypes;
    public AmapLocation warmLocation;
    public int fitAppInterval;
    public int fitInterval;
    public int fitIonosphereInterval;
    public String diagnostics;
}
