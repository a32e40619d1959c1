package app.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/** Logs how far an upload of the uploader has come. */
public final class UploadProgressCallback implements OSSProgressCallback {
    public final OssUploader uploader;

    public UploadProgressCallback(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        Log.d("OssUploader", currentSize + "/" + totalSize);
    }
}
