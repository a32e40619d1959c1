package com.dalretec.miaodou.sdk.common.util;

/** Reports a failure of the SDK to its log. */
public class ErrorReporter {
    public ErrorReporter(int code, String message) {
        MiaodLog.error("ErrorReporter", code + ": " + message);
    }
}
