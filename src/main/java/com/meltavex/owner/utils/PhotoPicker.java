/*
 * Handles photo capture and selection for one activity, together with the temporary image files
 * those flows create. File bookkeeping lives in a PhotoUploadViewModel held by the activity's
 * ViewModelStore, so tracked files and pending camera paths survive recreation. saveInstanceState
 * and the constructor also carry them through the saved Bundle. Each camera or gallery action
 * first goes through requestPermission. It runs the action at once when the permission is held;
 * otherwise it explains the permission in a bottom sheet, unless a stored preference says the user
 * already agreed, and then asks through SubscribeRunnable. The constructor also prunes day-old
 * files from two cache folders.
 */
package com.meltavex.owner.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import io.reactivex.functions.Consumer;
import com.meltavex.owner.ui.main.BottomSheetDismissListener;
import com.meltavex.dnake_lib.ActionRunnable;

import permission.PermissionConfirmAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public final class PhotoPicker {

    public final AppCompatActivity activity;
    public final PhotoUploadViewModel viewModel;

    public PhotoPicker(AppCompatActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Because the activity's ViewModelStore is used, every PhotoPicker built on this activity
        // shares one view model, also across rotation.
        viewModel = new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
                .get(PhotoUploadViewModel.class);
        if (savedInstanceState != null) {
            ArrayList<String> files = savedInstanceState.getStringArrayList("uploadPhotoFiles");
            if (files != null) {
                for (String path : files) {
                    File file = new File(path);
                    // Files deleted while the process was gone are skipped rather than tracked
                    // again.
                    if (file.exists()) {
                        viewModel.trackFile(file);
                    }
                }
            }
            Bundle cameras = savedInstanceState.getBundle("uploadPhotoCameras");
            if (cameras != null) {
                for (String key : cameras.keySet()) {
                    // Bundle keys are strings, so the request codes saved as text are parsed back
                    // to ints; for example, "7" becomes 7.
                    viewModel.cameraPaths.put(Integer.parseInt(key), cameras.getString(key));
                }
            }
        }
        // Drop cached photos older than one day
        synchronized (UploadPhotoCache.class) {
            // Synchronizing on the UploadPhotoCache class keeps this pruning from overlapping with
            // any other code that locks the same class.
            UploadPhotoCache.deleteOlderThan(new File(App.instance.getCacheDir(), "upload_photos"),
                    System.currentTimeMillis() - 86400000L);
            UploadPhotoCache.deleteOlderThan(new File(App.instance.getCacheDir(), "avatar"),
                    System.currentTimeMillis() - 86400000L);
        }
    }

    /**
     * The new file is already tracked, so a caller that does not use it should pass it to
     * removeFile.
     */
    public File createTempFile(String prefix) throws IOException {
        return viewModel.createTempImageFile(prefix);
    }


    public void addFile(File file) {
        viewModel.trackFile(file);
    }


    /**
     * removeFile releases with the flag true and untrackFile with false; both do nothing for a
     * file that is not tracked.
     */
    public void removeFile(File file) {
        viewModel.releaseFile(file);
    }


    public void untrackFile(File file) {
        if (file != null && viewModel.uploadedFiles.remove(file.getAbsolutePath())) {
            UploadPhotoCache.release(file, false);
        }
    }

    

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent that writes to file through a content URI. The
     * read/write grant flags together with the ClipData let the camera app write to that URI.
     */
    public static Intent buildCameraIntent(File file) {
        Uri uri = FileUriUtils.getFileUri(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri("photo", uri));
        return intent;
    }

    
    /**
     * Removes the path stored for requestCode, so a second call with the same code returns null.
     * The file is returned only on RESULT_OK with a non-empty file. A cancelled capture or an
     * empty file is released instead, and null is returned.
     */
    public File getCameraFile(int requestCode, int resultCode) {
        String path = viewModel.cameraPaths.remove(requestCode);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (resultCode == Activity.RESULT_OK && file.isFile() && file.length() > 0) {
            return file;
        }
        viewModel.releaseFile(file);
        return null;
    }
    

    /**
     * A missing intent or a missing "dataList" does nothing; paths outside the upload folder are
     * ignored by trackFile.
     */
    public void addSelectedFiles(Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<String> files = data.getStringArrayListExtra("dataList");
        if (files == null) {
            return;
        }
        for (String path : files) {
            viewModel.trackFile(new File(path));
        }
    }


    /**
     * Copies the content behind uri into a new tracked temp file in 8 KB chunks. If opening or
     * copying fails, both streams are closed and the partial file is released before the exception
     * propagates, so no broken file stays tracked.
     */
    public File copyUriToTempFile(Uri uri) throws IOException {
        File destination = viewModel.createTempImageFile("selected_");

        try {
            try (InputStream input = activity.getContentResolver().openInputStream(uri);
                 FileOutputStream output = new FileOutputStream(destination)) {
                // openInputStream can return null; that case is turned into an IOException so that
                // the cleanup below runs.
                if (input == null) {
                    throw new IOException("Cannot open selected image");
                }
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            }
        } catch (IOException | RuntimeException e) {
            viewModel.releaseFile(destination);
            throw e;
        }
        return destination;
    }


    /**
     * Once the camera permission is available, an ActionRunnable built from this picker,
     * requestCode and callback is run.
     */
    public void takePhoto(int requestCode, Consumer<File> callback) {
        checkCameraPermission(new ActionRunnable(this, requestCode, callback, 2));
    }

    public void checkCameraPermission(Runnable callback) {
        requestPermission(Manifest.permission.CAMERA, callback, true);
    }


    /**
     * isHead selects both the preference key and the dialog texts: true for the camera, false for
     * reading the album. The callback runs synchronously when the permission is already granted;
     * otherwise it runs only after the system grants it.
     */
    public void requestPermission(String permission, Runnable callback, boolean isHead) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.run();
            return;
        }
        SubscribeRunnable grantedCallback = new SubscribeRunnable(this, permission, callback, isHead);
        // Explain the permission first unless the user has already agreed to it
        if (PrefsUtil.getPrefBoolean(App.instance.getApplicationContext(), isHead ? "KEY_HEAD_PERMISSION" : "KEY_ALBUM_PERMISSION")) {
            grantedCallback.run();
        } else {
            int title = isHead ? R.string.headPermissionTitle : R.string.albumPermissionTitle;
            int info = isHead ? R.string.headPermissionInfo : R.string.albumPermissionInfo;
            // grantedCallback is wrapped in a PermissionConfirmAction, which the dialog's OK
            // button runs; Cancel only closes the sheet.
            showPickerDialog(isHead, title, info, new PermissionConfirmAction(isHead, grantedCallback));
        }
    }

    /**
     * READ_MEDIA_IMAGES is requested only when the device runs API 33 or newer and the app also
     * targets API 33 or newer; in every other case READ_EXTERNAL_STORAGE is requested.
     */
    public void selectSpecifiedNumberPics(ArrayList<String> files, int capacity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        requestPermission(permission, new PicSelectRunnable(this, files, capacity), false);
    }

    /**
     * Writes the two keys that the constructor reads back, turning request codes into string keys.
     */
    public void saveInstanceState(Bundle outState) {
        outState.putStringArrayList("uploadPhotoFiles", new ArrayList<>(viewModel.uploadedFiles));
        Bundle cameras = new Bundle();
        for (Map.Entry<Integer, String> entry : viewModel.cameraPaths.entrySet()) {
            cameras.putString(String.valueOf(entry.getKey()), entry.getValue());
        }
        outState.putBundle("uploadPhotoCameras", cameras);
    }


    /**
     * Shows either the camera or the album section of one layout, depending on isHead, and fills
     * in that section's title and info. OK dismisses the sheet and then runs previousCallback.
     */
    public void showPickerDialog(boolean isHead, int title, int info, Runnable previousCallback) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.MyBottomSheetDialog);
        View view = activity.getLayoutInflater().inflate(R.layout.app_animation_photo_picker_user, null, false);
        view.findViewById(R.id.head_bg).setVisibility(isHead ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.album_bg).setVisibility(isHead ? View.GONE : View.VISIBLE);
        TextView permissionTitle = view.findViewById(isHead ? R.id.head_permission_title : R.id.album_permission_title);
        permissionTitle.setText(title);
        TextView permissionInfo = view.findViewById(isHead ? R.id.head_permission_info : R.id.album_permission_info);
        permissionInfo.setText(info);
        view.findViewById(R.id.permission_cancel).setOnClickListener(new BottomSheetDismissListener(dialog, 1));
        view.findViewById(R.id.permission_ok).setOnClickListener(v -> {
            dialog.dismiss();
            previousCallback.run();
        });
        dialog.setContentView(view);
        dialog.show();
    }

}
