/*
 * Autofocus callback that ignores the result, for callers that only need the focus request made.
 */
package ocr.camera;

import android.hardware.Camera;

public final class NoopAutoFocusCallback
        implements Camera.AutoFocusCallback {

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
    }
}
