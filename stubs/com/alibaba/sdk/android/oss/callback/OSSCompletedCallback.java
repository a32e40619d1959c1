package com.alibaba.sdk.android.oss.callback;

/** Stand-in for the Alibaba Cloud OSS SDK's completion callback. */
public interface OSSCompletedCallback<T, R> {
    void onSuccess(T request, R result);

    void onFailure(T request, Exception clientException, Exception serviceException);
}
