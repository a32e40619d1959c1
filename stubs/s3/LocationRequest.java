package s3;

import com.amap.location.support.bean.location.AmapLocationNetwork;

/** Stand-in for the location SDK's offline lookup request (SDK internals, not served): the cell and cache values its lookup reads. */
public class LocationRequest {
    public boolean cacheEnabled;
    public int cacheAgeSeconds;
    public int mcc;
    public int mnc;
    public int cid;
    public String bssid;
    public AmapLocationNetwork cellResult;
}
