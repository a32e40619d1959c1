/*
 * Click handler for FaceRegistrationActivity's camera controls, working on the activity's
 * CameraHelper and the helper's static camera. Mode 0 finishes the activity. Mode 1 stops and
 * releases the camera, flips the facing and reopens it. Any other mode takes a picture.
 */
package app.face.listeners;

import android.hardware.Camera;
import android.view.View;

import app.camera.CameraHelper;
import app.listener.CallbackDispatcher;

import com.meltavex.owner.ui.face_collection.FaceRegistrationActivity;

public final class FaceRegistrationClickListener implements View.OnClickListener {

    // 0: close the page, 1: switch the camera, otherwise: take a picture
    public final int mode;

    public final FaceRegistrationActivity activity;

    public FaceRegistrationClickListener(FaceRegistrationActivity faceRegistrationActivity, int n) {
        this.mode = n;
        this.activity = faceRegistrationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                CameraHelper cameraHelper = this.activity.cameraManager;
                // The picture result listener is a CallbackDispatcher bound to the activity with
                // mode 12.
                CallbackDispatcher pictureCallback = new CallbackDispatcher(this.activity, 12);
                // A picture is taken only while previewing with an open camera; otherwise the
                // click does nothing.
                if (cameraHelper.previewing) {
                    Camera camera = CameraHelper.camera;
                    if (camera != null) {
                        // Stored on the helper before takePicture, so it is in place when the
                        // helper's callbacks run.
                        cameraHelper.listener = pictureCallback;
                        // The raw-image callback is null; only the shutter and JPEG callbacks are
                        // supplied.
                        camera.takePicture(cameraHelper.shutterCallback, null, cameraHelper.pictureCallback);
                    }
                }
                return;
            }
            case 1: {
                CameraHelper cameraHelper = this.activity.cameraManager;
                Camera camera = CameraHelper.camera;
                if (camera != null) {
                    camera.stopPreview();
                    // previewing is cleared with the stop, so a picture click during the switch is
                    // ignored.
                    cameraHelper.previewing = false;
                }
                this.activity.cameraManager.releaseCamera();
                CameraHelper current = this.activity.cameraManager;
                // toggle between camera 0 and camera 1
                if (current.cameraFacing == 0) {
                    current.cameraFacing = 1;
                } else {
                    current.cameraFacing = 0;
                }
                // The reopened camera restarts its preview through FaceRegistrationCameraCallback,
                // or posts the failure message.
                current.openCamera(new FaceRegistrationCameraCallback(this.activity));
                return;
            }
            case 0:
                break;
        }
        this.activity.finish();
    }
}
