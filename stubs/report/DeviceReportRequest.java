package report;

import java.util.Map;

/** Stand-in for the Alipay security SDK's device-report request model (not served): the fields SecuritySdk reads. */
public class DeviceReportRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
