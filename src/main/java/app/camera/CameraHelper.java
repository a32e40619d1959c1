/*
 * Drives one legacy android.hardware.Camera for face photo capture. A caller gets the shared
 * instance, opens the camera, then starts preview on a SurfaceHolder at the supported size whose
 * aspect ratio best matches the target. pictureCallback turns each JPEG into a rotated,
 * front-mirrored bitmap, saves it to a temp file and returns the path to the face registration
 * activity behind the listener. releaseCamera stops preview and frees the device.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.meltavex.owner.ui.face_collection.FaceRegistrationActivity;
import com.meltavex.owner.utils.UploadPhotoCache;
import app.listener.CallbackDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CameraHelper {

    public static CameraHelper instance;

    public boolean previewing = false;

    /**
     * Static, so all instances share it; null until openCamera succeeds and again after
     * releaseCamera.
     */
    public static Camera camera;

    public Camera.Parameters parameters;

    public int cameraFacing = 0;

    public CaptureResultListener listener;

    public CameraHelper(int facing) {
        if ( facing == 1)
            cameraFacing = 1;
        else
            cameraFacing = 0;
    }

    /**
     * Synchronized so concurrent first calls create one helper; facing matters only on the first
     * call, e.g. getInstance(1) then getInstance(0) still returns the front-facing helper.
     */
    public synchronized static CameraHelper getInstance(int facing) {
        if (instance == null) {
            instance = new CameraHelper(facing);
        }
        return instance;
    }

    public interface OpenCallback {
        void onOpened(boolean ok);
    }

    /**
     * Reports the outcome synchronously: false when Camera.open throws, true otherwise; facing 1
     * opens the front camera, otherwise Camera.open() picks the default one.
     */
    public void openCamera(@NonNull OpenCallback callback) {
        try {
            if (cameraFacing == 1)
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            else
                camera = Camera.open();
        } catch (Exception e) {
            callback.onOpened(false);
            e.printStackTrace();
            return;
        }
        callback.onOpened(true);
    }

    /**
     * Close and release the camera
     */
    public void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared before stopping so no frames arrive during teardown;
            // nulling the field makes a second call a no-op.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
            camera.release();
            camera = null;
        }
    }

    /**
     * Find the optimal preview size to match the screen size.
     *
     * @return The supported preview size whose aspect ratio is closest to the target's.
     */
    public Camera.Size getOptimalPreviewSize(int targetWidth, int targetHeight) {
        // Long side over short side, so portrait and landscape targets compare alike, e.g.
        // 1080x1920 gives 1.778.
        float screenRatio = (float) Math.max(targetWidth, targetHeight) / Math.min(targetWidth, targetHeight);
        Camera.Parameters parameters = camera.getParameters();
        // Pick the supported preview size with the smallest aspect ratio difference
        float ratioDiff = -1;
        Camera.Size optimalPreviewSize = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float supportedRatio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float newRatioDiff = Math.abs(supportedRatio - screenRatio);

            // The -1 sentinel makes the first size the initial best; the strict comparison then
            // keeps the earlier size on ties. For a 1.778 target, 640x480 (diff 0.444) is replaced
            // by 1280x720 (diff 0).
            if (ratioDiff < 0) {
                optimalPreviewSize = size;
                ratioDiff = newRatioDiff;
            }

            if (newRatioDiff < ratioDiff) {
                optimalPreviewSize = size;
                ratioDiff = newRatioDiff;
            }
        }
        // Null when the camera lists no preview sizes; a null camera throws NullPointerException
        // above.
        return optimalPreviewSize;
    }

    /**
     * Start camera preview.
     */
    public void startPreview(SurfaceHolder surfaceHolder, int width, int height) {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size optimalPreviewSize = getOptimalPreviewSize(width, height);
            parameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);
            // The picture size follows the chosen preview size, so captured photos share the
            // preview's dimensions.
            parameters.setPictureSize(optimalPreviewSize.width, optimalPreviewSize.height);
            camera.setParameters(parameters);
            // A fixed 90-degree rotation for portrait display; it affects only the preview, so
            // pictureCallback rotates the saved bitmap itself.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            // Any failure, including a null size or camera, is only logged and leaves previewing
            // unchanged.
            Log.d("b", "Error starting camera preview: " + e.getMessage());
        }
    }

    public interface CaptureResultListener {
    }

    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i("b", "myJpegCallback:onPictureTaken...");
            // bm stays null when data is null or undecodable, which skips saving but still
            // restarts preview below.
            Bitmap bm = null;
            if (data != null) {

                bm = BitmapFactory.decodeByteArray(data, 0, data.length);//data是字节数据，将其解析成位图
                CameraHelper.camera.stopPreview();//停止预览
                previewing = false;
            }
            //保存图片
            if (null != bm) {
                int cameraFacing = CameraHelper.this.cameraFacing;
                Matrix matrix = new Matrix();
                // Front photos are mirrored horizontally first, then every photo is rotated 90
                // degrees to match the portrait preview.
                if (cameraFacing == 1) {
                    matrix.postScale(-1, 1);
                }
                matrix.postRotate(90);
                Bitmap scaledBitmap
                        = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
                String opd;
                File faceTmpFile = null;
                try {
                    // Each shot gets a new uniquely named face_*.jpg in the upload directory,
                    // written at JPEG quality 100.
                    faceTmpFile = File.createTempFile("face_", ".jpg", UploadPhotoCache.getUploadDir());
                    try (FileOutputStream fos = new FileOutputStream(faceTmpFile)) {
                        if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("Cannot save face photo");
                        }
                    }
                    opd = faceTmpFile.getPath();
                } catch (IOException | RuntimeException e) {
                    // Any save failure yields a null path and deletes the partial file, so no
                    // result is sent.
                    opd = null;
                    if (faceTmpFile != null) {
                        faceTmpFile.delete();
                    }
                }

                // The result is delivered only when a listener is set and the file was saved. The
                // cast requires listener to be a CallbackDispatcher.
                if (null != listener) {
                    if (opd != null) {
                        // Hand the saved photo path back to the registration screen
                        Activity activity = (FaceRegistrationActivity) ((CallbackDispatcher) listener).target;
                        Intent intent = new Intent();
                        intent.putExtra("path", opd);
                        // RESULT_OK with the file path under the "path" extra goes to whoever
                        // started the activity, which then finishes.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            // Preview restarts after every callback, including when data was null or saving
            // failed.
            CameraHelper.camera.startPreview();//开启预览
            previewing = true;
        }
    };

    public ShutterLogger shutterCallback = new ShutterLogger();

}
