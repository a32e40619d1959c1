package ocr.camera;

import com.baidu.ocr.ui.camera.CameraActivity;

public final class InitStatusReporter
        implements InitStatusCallback {
    public final CameraActivity activity;

    public InitStatusReporter(CameraActivity paramCameraActivity) {
        activity = paramCameraActivity;
    }

    /**
     * Passes each status code to the activity's j unchanged.
     */
    public final void onInitStatus(int code) {
        activity.j.setInitNativeStatus(code);
    }
}
