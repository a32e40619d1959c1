package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

import java.io.IOException;

/**
 * Stand-in for the Alibaba Cloud OSS SDK's client. The OSS service can't be had here, so an upload
 * reaches no bucket: it is answered at once as failed, the way the SDK reports an unreachable
 * service.
 */
public class OSSClient {

    public void asyncMultipartUpload(MultipartUploadRequest request, OSSCompletedCallback callback) {
        callback.onFailure(request, new IOException("no OSS service"), null);
    }
}
