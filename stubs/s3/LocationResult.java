package s3;

import com.amap.location.support.bean.location.AmapLocationNetwork;

/** Stand-in for the location SDK's scan result (SDK internals, not served): the cell and Wi-Fi values its lookup reads. */
public class LocationResult {
    public StringBuilder wifiBuffer = new StringBuilder();
    public int wifiCount;
    public int cellCount;
    public AmapLocationNetwork wifiResult;
}
