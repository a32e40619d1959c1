package com.meltavex.dnake_lib;

import android.widget.Toast;

import com.meltavex.owner.R;
import com.meltavex.owner.utils.PhotoPicker;
import com.meltavex.owner.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

import io.reactivex.functions.Consumer;

/**
 * Takes a photo once the camera may be used (kind 2): a new file in the upload cache is handed to
 * the callback and remembered under the request code, then the camera app is asked to write into
 * it. PhotoPicker.getCameraFile picks the file up when the result arrives.
 */
public final class ActionRunnable implements Runnable {
    public final PhotoPicker picker;
    public final int requestCode;
    public final Consumer<File> callback;
    public final int kind;

    public ActionRunnable(PhotoPicker picker, int requestCode, Consumer<File> callback, int kind) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            File file = picker.createTempFile("camera_");
            picker.viewModel.cameraPaths.put(requestCode, file.getPath());
            callback.accept(file);
            picker.activity.startActivityForResult(PhotoPicker.buildCameraIntent(file), requestCode);
        } catch (Exception e) {
            ToastUtil.showMessageAsync(picker.activity.getString(R.string.photo_picker_error_toast));
        }
    }
}
