/*
 * Receives the camera-open result from CameraHelper for FaceRegistrationActivity. On success it
 * sizes the preview and starts it on the camera view's surface. On failure it posts a message with
 * what = 2 to the activity's messageHandler.
 */
package app.face.listeners;

import android.os.Message;
import android.view.SurfaceHolder;

import app.camera.CameraHelper;

import com.meltavex.owner.ui.face_collection.FaceRegistrationActivity;

/**
 * 摄像头打开回调
 */
public final class FaceRegistrationCameraCallback implements CameraHelper.OpenCallback {

   public final FaceRegistrationActivity activity;

   public FaceRegistrationCameraCallback(FaceRegistrationActivity faceRegistrationActivity) {
      this.activity = faceRegistrationActivity;
   }

   @Override
   public final void onOpened(boolean bl) {
      if (bl) {
         SurfaceHolder surfaceHolder = this.activity.binding.cameraView.getSurfaceHolder();
         // Runs before startPreview, which then reads surfaceWidth and surfaceHeight from the
         // activity.
         this.activity.adjustPreviewSize();
         FaceRegistrationActivity faceRegistrationActivity = this.activity;
         faceRegistrationActivity.cameraManager.startPreview(surfaceHolder, faceRegistrationActivity.surfaceWidth, faceRegistrationActivity.surfaceHeight);
      } else {
         Message message = new Message();
         message.what = 2;
         this.activity.messageHandler.sendMessage(message);
      }
   }
}
