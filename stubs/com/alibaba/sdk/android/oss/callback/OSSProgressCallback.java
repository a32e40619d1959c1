package com.alibaba.sdk.android.oss.callback;

/** Stand-in for the Alibaba Cloud OSS SDK's upload progress callback. */
public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
