package rpc;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Stand-in for the Alipay security SDK's RPC client (not served; its server can't be had). It holds no
 * service, so SecuritySdk sends no device report and no log.
 */
public class SecurityRpcClient {
    public static SecurityRpcClient instance;
    public static volatile DataReportResult lastResult;
    public DataReportService dataReportService;
    public BugTrackMessageService bugTrackService;

    public SecurityRpcClient(Context context, String appKey) {
    }
}
