package report;

/** Stand-in for the Alipay security SDK's device-report result model (not served): the fields SecuritySdk fills. */
public class DeviceReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String reserved;
    public String drmPrimary;
    public String drmSecondary;
    public String apseDegrade;
}
