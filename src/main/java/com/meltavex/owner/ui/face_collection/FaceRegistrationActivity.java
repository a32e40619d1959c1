/*
 * Shows a full-screen camera preview for face registration and picks the front camera when the
 * "cameraType" extra is 1, otherwise the back camera. initView chooses the CameraHelper instance
 * and sizes the preview view to the screen. onResume either starts the camera at once, when the
 * surface already exists, or registers this activity as the surface callback so that
 * surfaceCreated starts it later. startCamera opens the camera asynchronously; on success it reads
 * the parameters, adjusts them, writes them back, attaches the surface and starts preview. The
 * static CameraHelper.camera and the helper's previewing flag are shared: surfaceChanged and
 * onDestroy stop preview and clear the flag, and onPause calls releaseCamera.
 */
package com.meltavex.owner.ui.face_collection;

import com.meltavex.owner.R;
import android.annotation.SuppressLint;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import app.camera.CameraHelper;
import app.camera.CameraParamsHelper;
import app.databinding.CameraBindingBase;
import app.face.listeners.FaceCollectionViewModel;
import app.face.listeners.FaceRegistrationClickListener;
import app.security.SecuritySdk;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.io.IOException;

/**
 * 人脸录入页面
 */
public class FaceRegistrationActivity extends BaseActivity<FaceCollectionViewModel, CameraBindingBase> implements SurfaceHolder.Callback {

    /**
     * Only the value 1 selects the front camera, so this default and any other value select the
     * back camera.
     */
    public static final int DEFAULT_CAMERA_TYPE = 0;
    /**
     * Screen height divided by width, set by adjustPreviewSize; it stays -1 until that runs.
     */
    public float aspectRatio = -1;
    public int cameraType = DEFAULT_CAMERA_TYPE;
    /**
     * True from surfaceCreated until surfaceDestroyed. It stops a repeated surfaceCreated from
     * opening the camera twice, and it lets onResume start the camera directly when the surface
     * survived a pause.
     */
    public boolean surfaceReady;
    /**
     * Assigned in onResume, which also registers the callback, so it is set before surfaceChanged
     * reads it.
     */
    public SurfaceHolder surfaceHolder;
    public CameraHelper cameraManager;
    /**
     * Last surface size reported by surfaceChanged, in pixels.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_registration;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        // Each listener gets its own index: 0 for back, 1 for the flash icon, 2 for the hint text.
        binding.toolbar.backButton.setOnClickListener(new FaceRegistrationClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.face_registration);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String action = bundle.getString("action");
            // With no extras or no "cameraType" key, cameraType keeps 0 and the back camera is
            // used.
            cameraType = bundle.getInt("cameraType", 0);
        }
        if (cameraType == 1) {
            // 前置摄像头
            cameraManager = CameraHelper.getInstance(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            // 后置摄像头
            cameraManager = CameraHelper.getInstance(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        binding.flashIcon.setOnClickListener(new FaceRegistrationClickListener(this, 1));
        binding.hintText.setOnClickListener(new FaceRegistrationClickListener(this, 2));
        // Runs during setup, before the surface exists, so the view already has full-screen bounds
        // when the surface is first created.
        adjustPreviewSize();
    }

    @Override
    public final void observeData() {

    }

    /**
     * Gives the preview view the full screen size in pixels and records the screen aspect ratio.
     */
    public final void adjustPreviewSize() {
        ViewGroup.LayoutParams rlp = binding.cameraView.getLayoutParams();
        Point size = SecuritySdk.getScreenSize(this);
        rlp.width = size.x;
        rlp.height = size.y;
        Point screenSize = SecuritySdk.getScreenSize(this);
        // The float cast keeps the fraction: 2340 / 1080f gives about 2.167, where integer
        // division would give 2.
        aspectRatio = screenSize.y / (float) screenSize.x;
        binding.cameraView.setLayoutParams(rlp);
    }

    public final void startCamera() {
        // 检测设备是否支持摄像头
        boolean isSupport = getPackageManager().hasSystemFeature("android.hardware.camera");
        // With no camera feature the screen shows a toast and closes before openCamera is ever
        // called.
        if (!isSupport) {
            ToastUtil.showMessageAsync("很抱歉，您的设备可能不支持摄像头功能！");
            finish();
            return;
        }
        // The callback reports success as a boolean; false posts a message with what = 2 to
        // messageHandler.
        cameraManager.openCamera(new CameraHelper.OpenCallback() {
            @Override
            public void onOpened(boolean result) {
                if (result) {
                    SurfaceHolder holder = binding.cameraView.getSurfaceHolder();
                    // 配置相机参数并开始预览
                    CameraHelper helper = cameraManager;
                    Log.i("b", "doStartPreview...");
                    // Even after a successful open the static camera may be null, and in that case
                    // nothing is configured.
                    if (CameraHelper.camera != null) {
                        try {
                            helper.parameters = CameraHelper.camera.getParameters();
                            // A running preview is stopped before parameters change, and it is
                            // restarted further down.
                            if (helper.previewing) {
                                CameraHelper.camera.stopPreview();
                            }
                            helper.parameters.setPictureFormat(ImageFormat.JPEG);
                            CameraParamsHelper.getInstance().initParameters(helper.parameters);
                            CameraParamsHelper.getInstance().adjustParameters(helper.parameters);
                            // Both branches pick the best supported picture size in the same way.
                            if (helper.cameraFacing == 1) {
                                Camera.Size pictureSize = CameraParamsHelper.getInstance().getBestPictureSize(helper.parameters.getSupportedPictureSizes());
                                helper.parameters.setPictureSize(pictureSize.width, pictureSize.height);
                            } else {
                                Camera.Size pictureSize = CameraParamsHelper.getInstance().getBestPictureSize(helper.parameters.getSupportedPictureSizes());
                                helper.parameters.setPictureSize(pictureSize.width, pictureSize.height);
                            }
                            Camera.Size previewSize = CameraParamsHelper.getInstance().getBestPreviewSize(helper.parameters.getSupportedPreviewSizes());
                            helper.parameters.setPreviewSize(previewSize.width, previewSize.height);
                            // Rotates the preview by 90 degrees.
                            CameraHelper.camera.setDisplayOrientation(90);
                            CameraParamsHelper.getInstance().applyExtraParameters(helper.parameters);
                            // Continuous focus is set only when the device lists it, so
                            // unsupported devices keep the focus mode chosen by the earlier steps.
                            if (helper.parameters.getSupportedFocusModes().contains("continuous-picture")) {
                                helper.parameters.setFocusMode("continuous-picture");
                            }
                            // Parameters must be written before setPreviewDisplay and startPreview
                            // so that the preview starts with the chosen sizes.
                            CameraHelper.camera.setParameters(helper.parameters);
                            CameraHelper.camera.setPreviewDisplay(holder);
                            CameraHelper.camera.startPreview();
                            helper.previewing = true;
                            // Reads the parameters again so the logs show the sizes the camera
                            // actually accepted.
                            helper.parameters = CameraHelper.camera.getParameters();
                            Log.i("b", "最终设置:PreviewSize--With = " + helper.parameters.getPreviewSize().width
                                    + "Height = " + helper.parameters.getPreviewSize().height);
                            Log.i("b", "最终设置:PictureSize--With = " + helper.parameters.getPictureSize().width
                                    + "Height = " + helper.parameters.getPictureSize().height);
                        } catch (IOException e) {
                            // An IOException here comes from setPreviewDisplay; it is only logged.
                            Log.d("TAG", "Error is " + e.getMessage());
                        } catch (Exception e) {
                            // Any other failure, such as setParameters rejecting a value, is
                            // logged and the preview stays stopped.
                            Log.e("TAG", "Preview setup failed", e);
                        }
                    }
                } else {
                    Message message = new Message();
                    message.what = 2;
                    messageHandler.sendMessage(message);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                // 打开摄像头失败时不做额外处理
            }
        }
    };


    /**
     * SurfaceView 首次创建的时候会立即调用此函数
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy starts the camera.
        if (!surfaceReady) {
            surfaceReady = true;
            startCamera();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, final int width, final int height) {
        // A holder with no surface yet is ignored.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        try {
            // Preview is stopped before it is restarted at the new size; exceptions are printed
            // and ignored so the restart below still runs.
            if (CameraHelper.camera != null) {
                CameraHelper.camera.stopPreview();
                cameraManager.previewing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        surfaceWidth = width;
        surfaceHeight = height;
        // Restarts preview through the helper with the new surface size.
        cameraManager.startPreview(holder, width, height);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume sees false and registers the callback again instead of starting the
        // camera.
        surfaceReady = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        surfaceHolder = binding.cameraView.getHolder();
        if (surfaceReady) {
            startCamera();
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public final void onPause() {
        // Releases the camera before the base class pauses.
        cameraManager.releaseCamera();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Stops preview, clears the static camera reference and the listener, then drops the
        // helper, so nothing keeps the camera after destroy.
        if (cameraManager != null) {
            if (CameraHelper.camera != null) {
                CameraHelper.camera.stopPreview();
                cameraManager.previewing = false;
                CameraHelper.camera = null;
            }
            if (cameraManager.listener != null) {
                cameraManager.listener = null;
            }
            cameraManager = null;
        }
        super.onDestroy();
    }
}
