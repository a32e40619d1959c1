package satellite;

import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;

/** Stand-in for the location SDK's satellite snapshot (SDK internals, not served): the values its upload reads. */
public class SatelliteData {
    public AmapLocation location;
    public long locationTime;
    public long locationTick;
    public String diagnostics;
    public List<AmapSatellite> satellites;
    public long satelliteTickTime;
    public long satelliteUtcTime;
    public List<AmapGnssMeasurementsEvent> measurementEvents;
}
