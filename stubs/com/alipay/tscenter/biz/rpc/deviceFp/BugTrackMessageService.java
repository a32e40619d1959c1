package com.alipay.tscenter.biz.rpc.deviceFp;

/** Stand-in for the Alipay security SDK's log-collect RPC service (not served; its server can't be had). */
public interface BugTrackMessageService {
    String logCollect(String log);
}
