/*
 * Receives the end of an OSS upload and only logs it, under the tag "OssUploader": a debug line on
 * success and a warning on failure.
 */
package app.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

/** Logs how an upload of the uploader ended. */
public final class UploadCompletedCallback implements OSSCompletedCallback {
    public final OssUploader uploader;

    public UploadCompletedCallback(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(Object request, Object result) {
        Log.d("OssUploader", "uploaded");
    }

    @Override
    public void onFailure(Object request, Exception clientException, Exception serviceException) {
        // Only clientException is passed as the throwable, so serviceException never reaches the
        // log.
        Log.w("OssUploader", "upload failed", clientException);
    }
}
