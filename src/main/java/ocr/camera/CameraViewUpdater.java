/*
 * Runnable that updates the view's h text view from an int code: 0 hides it, and any other code
 * shows it with the text view.b(code) returns. When view.d.e.get() returns true, a nonzero code
 * changes nothing.
 */
package ocr.camera;

import android.view.View;

import com.baidu.ocr.ui.camera.CameraView;

public final class CameraViewUpdater
        implements Runnable {
    public final CameraView view;
    public final int visibility;

    public CameraViewUpdater(CameraView view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        if (this.visibility == 0) {
            // INVISIBLE keeps the text view's layout space, so the surrounding layout does not
            // shift.
            this.view.h.setVisibility(View.INVISIBLE);
        } else {
            CameraView cameraView = this.view;
            if (!cameraView.d.e.get()) {
                cameraView.h.setVisibility(View.VISIBLE);
                cameraView = this.view;
                cameraView.h.setText(cameraView.b(this.visibility));
            }
        }

    }
}
