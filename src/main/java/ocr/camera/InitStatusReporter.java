/*
 * Forwards each init status code to activity.j.setInitNativeStatus, so the activity's j field has
 * to be set before the first report.
 */
package ocr.camera;

import com.baidu.ocr.ui.camera.CameraActivity;

public final class InitStatusReporter
        implements InitStatusCallback {
    public final CameraActivity activity;

    public InitStatusReporter(CameraActivity activity) {
        this.activity = activity;
    }

    public final void onInitStatus(int code) {
        activity.j.setInitNativeStatus(code);
    }
}
