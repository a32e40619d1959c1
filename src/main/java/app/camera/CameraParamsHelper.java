/*
 * Picks settings for an android.hardware.Camera: JPEG quality 100 when the parameters are first
 * set up, auto focus when the camera lists it, the largest picture and preview size by pixel
 * count, and a rotation of 90 for saved pictures. getInstance creates one shared instance lazily.
 * The helper keeps no other state, so each method only edits the Camera.Parameters it is handed,
 * and the caller decides when to apply them to the camera.
 */
package app.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Chooses the face camera's settings: JPEG at full quality, the largest picture and preview sizes
 * the camera offers, auto focus and the portrait rotation of the saved picture.
 */
public final class CameraParamsHelper {

    public static CameraParamsHelper instance;

    public static synchronized CameraParamsHelper getInstance() {
        // Synchronized so that two first callers cannot each create their own instance.
        if (instance == null) {
            instance = new CameraParamsHelper();
        }
        return instance;
    }

    public void initParameters(Camera.Parameters parameters) {
        parameters.setJpegQuality(100);
    }

    public void adjustParameters(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        // The focus mode is left as it was when the list is null or lacks auto focus.
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
    }

    public Camera.Size getBestPictureSize(List<Camera.Size> sizes) {
        return largest(sizes);
    }

    public Camera.Size getBestPreviewSize(List<Camera.Size> sizes) {
        return largest(sizes);
    }

    public void applyExtraParameters(Camera.Parameters parameters) {
        parameters.setRotation(90);
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Compares areas. For example, 1920x1080 (2,073,600) beats 1280x720 (921,600). On a
            // tie the earlier size stays, and an empty list returns null.
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }
}
