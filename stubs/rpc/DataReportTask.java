package rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/** Stand-in for the Alipay security SDK's background device report: sends the request through the client's service. */
public class DataReportTask implements Runnable {
    private final SecurityRpcClient client;
    private final DataReportRequest request;

    public DataReportTask(SecurityRpcClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        SecurityRpcClient.lastResult = client.dataReportService.reportData(request);
    }
}
