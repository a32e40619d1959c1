package ocr.camera;

public final class AutoFocusTask
        implements Runnable {
    public final com.baidu.ocr.ui.camera.b_2 cameraView;

    public AutoFocusTask(com.baidu.ocr.ui.camera.b_2 paramCameraControl) {
        cameraView = paramCameraControl;
    }

    @Override
    public final void run() {
        // The lock keeps the check of g and d together with the autoFocus call; autoFocus errors
        // are swallowed.
        synchronized (cameraView) {
            com.baidu.ocr.ui.camera.b_2 control = cameraView;
            if (control.g != null && !control.d.get()) {
                try {
                    cameraView.g.autoFocus(new NoopAutoFocusCallback());
                } catch (Throwable ignored) {

                }

            }

        }
    }
}
