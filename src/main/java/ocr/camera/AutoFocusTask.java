/*
 * Runnable that, while holding cameraControl's lock, calls autoFocus on its g field with a
 * callback that ignores the result. It does so only when g is non-null and d.get() returns false.
 */
package ocr.camera;

public final class AutoFocusTask
        implements Runnable {
    public final com.baidu.ocr.ui.camera.b_2 cameraControl;

    public AutoFocusTask(com.baidu.ocr.ui.camera.b_2 cameraControl) {
        this.cameraControl = cameraControl;
    }

    @Override
    public final void run() {
        synchronized (cameraControl) {
            com.baidu.ocr.ui.camera.b_2 control = cameraControl;
            if (control.g != null && !control.d.get()) {
                try {
                    // Any failure from autoFocus is swallowed, so the task never throws to whoever
                    // runs it.
                    cameraControl.g.autoFocus(new NoopAutoFocusCallback());
                } catch (Throwable ignored) {

                }

            }

        }
    }
}
