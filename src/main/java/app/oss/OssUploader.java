package app.oss;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * Puts face pictures into the OSS bucket. The uploader of the upload in progress is current; its
 * listener stands for the screen that waits on the upload.
 */
public final class OssUploader {

    public static OssUploader current;

    public final OSSClient client = new OSSClient();
    public UploadListener listener;

    /** The screen that waits on an upload. */
    public interface UploadListener {
    }

    public static synchronized OssUploader getInstance() {
        if (current == null) {
            current = new OssUploader();
        }
        return current;
    }
}
