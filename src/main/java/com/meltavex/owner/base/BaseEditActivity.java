/*
 * Base activity for screens that let the user take or choose a photo, optionally crop it to a
 * square, and receive the result. showPhotoSourceDialog records needCrop and opens a
 * PhotoPickDialog, whose listener leads to gotoCamera or goAlbum. onActivityResult turns a camera
 * or gallery result into a file and then either starts a crop request or hands the path to
 * onImagePicked. A crop result is re-encoded as JPEG into a new temp file for onImageReady.
 * sourceFile, cropFile and needCrop survive recreation through the saved-state bundle, and the
 * PhotoPicker tracks the temp files so clearPhotoFiles and onDestroy can delete them.
 */
package com.meltavex.owner.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseViewModel;
import app.dialog.PhotoPickDialog;
import app.location.system.DeviceHelper;

import com.meltavex.owner.R;
import com.meltavex.owner.utils.FileUriUtils;
import com.meltavex.owner.utils.PhotoPicker;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;

public abstract class BaseEditActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity
        implements HasAndroidInjector {

    public static final int DEFAULT_INDEX = 0;
    public B binding;
    public VM viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Creates, tracks and deletes the temp photo files; addFile, removeFile and untrackFile decide
     * which files it will later delete.
     */
    public PhotoPicker fileHelper;

    /**
     * sourceFile is the picked photo awaiting a crop, and cropFile is where the crop activity
     * writes its output; both are null when no crop is in progress.
     */
    public File sourceFile;
    public File cropFile;
    /**
     * Set by showPhotoSourceDialog and read when a camera or gallery result arrives, to choose
     * between cropping and returning the photo directly.
     */
    public boolean needCrop;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        super.onCreate(savedInstanceState);
        fileHelper = new PhotoPicker(this, savedInstanceState);

        // After recreation the paths saved in onSaveInstanceState are turned back into files and
        // re-registered with the PhotoPicker. This lets clearPhotoFiles still delete them. Missing
        // keys give null files.
        if (savedInstanceState != null) {
            String sourcePath = savedInstanceState.getString("photoSource");
            String cropPath = savedInstanceState.getString("photoCrop");
            File stateSourceFile = (sourcePath == null ?
                    null : new File(sourcePath));
            File stateCropFile = (cropPath == null ?
                    null : new File(cropPath));

            sourceFile = stateSourceFile;
            cropFile = stateCropFile;
            // getBoolean yields false when the key is absent, so no crop is assumed.
            needCrop = savedInstanceState.getBoolean("photoNeedCrop");
            fileHelper.addFile(sourceFile);
            fileHelper.addFile(cropFile);
        }

        Class vmClass = DeviceHelper.resolveSuperTypeArg(getClass());
        if (vmClass != null) {
            viewModel = (VM) ViewModelProviders.of(this, viewModelFactory)
                    .get(vmClass);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Unlike BaseActivity, observeData runs before initView here, so observers must not depend
        // on views that initView prepares.
        observeData();
        initView();
        viewModel.showLoading.observe(this, aBoolean -> {
            if ((boolean) aBoolean) {
                showLoadingDialog();
            }else {
                hideLoadingDialog();
            }
        });
    }

    public void showLoadingDialog() {

    }

    public void hideLoadingDialog() {

    }

    @Override
    public final void onDestroy() {
        // Files are deleted only when the screen is really finishing; during a configuration
        // change they must stay, because the recreated activity restores them from the bundle.
        if (isFinishing()) {
            clearPhotoFiles();
        }
        super.onDestroy();
        RxBus.dispose(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        this.fileHelper.saveInstanceState(outState);

        // A null file is stored as a null string, which onCreate turns back into a null file.
        outState.putString("photoSource", sourceFile == null ? null : sourceFile.getPath());
        outState.putString("photoCrop", cropFile == null ? null : cropFile.getPath());
        outState.putBoolean("photoNeedCrop", needCrop);
    }

    public abstract int getLayoutId();

    public abstract void observeData();

    public abstract void initView();

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Receives the JPEG made from the crop; that file is no longer tracked by the PhotoPicker, so
     * the subclass decides its lifetime.
     */
    public abstract void onImageReady(File saveFile);

    /**
     * Receives the path of the camera or gallery file when no crop was requested.
     */
    public abstract void onImagePicked(String s);

    /**
     * Earlier temp files are cleared first; the empty callback means the camera result is handled
     * only in onActivityResult under REQUEST_TAKE_PHOTO.
     */
    public void gotoCamera() {
        clearPhotoFiles();
        // 拍照结果在 onActivityResult 中处理
        fileHelper.takePhoto(REQUEST_TAKE_PHOTO, s -> {
        });
    }

    //在类中定义自己的实现接口
    public PhotoPickDialog.PickActionListener photoSourceListener = new PhotoPickDialog.PickActionListener() {

        @Override
        public void clickAlbum() {
            showPermssionDialog(false);// 相册
        }

        @Override
        public void clickCamera() {
            showPermssionDialog(true);// 拍照
        }

        @Override
        public void clickCancel() {
        }
    };

    /**
     * true goes straight to gotoCamera, false to goAlbum; no other step runs in between.
     */
    public final void showPermssionDialog(boolean isCamera) {
        if (isCamera) {
            gotoCamera();
        }else {
            goAlbum();// 相册
        }
    }

    /**
     * needCrop must be set before the dialog opens, because onActivityResult reads it when the
     * chosen source returns.
     */
    public final void showPhotoSourceDialog(boolean crop) {
        this.needCrop = crop;
        PhotoPickDialog photoPickDialog = new PhotoPickDialog(this);
        photoPickDialog.listener = photoSourceListener;
        photoPickDialog.show();
    }

    public void goAlbum() {
        // CATEGORY_OPENABLE restricts the picker to content that can be opened as a stream, which
        // copyUriToTempFile needs.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK_PHOTO);
    }

    /**
     * The fields are nulled after removal, so a second call does not act on the same files again.
     */
    public final void clearPhotoFiles() {
        fileHelper.removeFile(sourceFile);
        fileHelper.removeFile(cropFile);
        sourceFile = null;
        cropFile = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes return early, leaving them to subclass overrides that call super.
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_PICK_PHOTO
                && requestCode != REQUEST_CROP_FILE) {
            return;
        }
        // On a cancelled or failed result the PhotoPicker still gets the code through
        // getCameraFile, then any pending files are cleared.
        if (resultCode != Activity.RESULT_OK) {// 返回不成功
            fileHelper.getCameraFile(requestCode, resultCode);
            clearPhotoFiles();
            return;
        }
        switch (requestCode) {
            case REQUEST_CROP_FILE: {
                File tempFile = null;
                try {
                    // A missing or undecodable crop output is turned into an IOException, so one
                    // catch block handles the cleanup.
                    Bitmap bitmapCrop = cropFile == null ? null : BitmapFactory.decodeFile(cropFile.getPath());
                    if (bitmapCrop == null) {
                        throw new IOException("Cannot decode cropped image");
                    }
                    try {
                        // The crop is re-encoded as JPEG at quality 100 into a new "upload_" temp
                        // file.
                        tempFile = fileHelper.createTempFile("upload_");
                        try (FileOutputStream out = new FileOutputStream(tempFile)) {
                            if (!bitmapCrop.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                throw new IOException("Cannot save cropped image");
                            }
                        }
                    } finally {
                        // Recycling in finally frees the bitmap whether compressing succeeds or
                        // throws.
                        bitmapCrop.recycle();
                    }
                } catch (IOException | RuntimeException e) {
                    // Removes the partly written file; tempFile is still null if createTempFile
                    // itself failed.
                    fileHelper.removeFile(tempFile);
                    clearPhotoFiles();
                    showErrorToast();
                    return;
                }
                // On success the source and crop files are deleted, and the new file is untracked
                // so a later clear does not delete what onImageReady received.
                clearPhotoFiles();
                fileHelper.untrackFile(tempFile);
                onImageReady(tempFile);
            }
            break;
            case REQUEST_TAKE_PHOTO:
            case REQUEST_PICK_PHOTO: {
                File saveFile = null;
                Uri uriCrop = null;
                Uri uriSource = null;

                if (requestCode == REQUEST_TAKE_PHOTO) {
                    saveFile = fileHelper.getCameraFile(requestCode, resultCode);
                } else {
                    // A gallery result without a Uri ends quietly with no toast.
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    // Leftovers from an earlier attempt are cleared before the copy creates a new
                    // temp file.
                    clearPhotoFiles();

                    // 这里复制到临时文件当中
                    try {
                        saveFile = fileHelper.copyUriToTempFile(data.getData());
                    } catch (IOException | RuntimeException e) {
                        showErrorToast();
                        return;
                    }
                }

                if (saveFile == null) {
                    return;
                }

                // Cropping asks the crop activity for a 1:1 aspect ratio and 150 by 150 output,
                // written to a fresh "cropped_" temp file.
                if (needCrop) {
                    sourceFile = saveFile;
                    uriSource = FileUriUtils.getFileUri(saveFile);
                    try {
                        cropFile = fileHelper.createTempFile("cropped_");
                        uriCrop = FileUriUtils.getFileUri(cropFile);

                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(uriSource, "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputX", 150);
                        intent.putExtra("outputY", 150);
                        intent.putExtra("output", uriCrop);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        // 授予裁剪程序读写 URI 的权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        ClipData clip = ClipData.newRawUri("photo", uriSource);
                        clip.addItem(new ClipData.Item(uriCrop));
                        intent.setClipData(clip);

                        startActivityForResult(intent, REQUEST_CROP_FILE);
                    } catch (IOException | RuntimeException e) {
                        clearPhotoFiles();
                        showErrorToast();
                    }
                    // The method returns here; the crop activity's answer comes back as
                    // REQUEST_CROP_FILE.
                    return;
                }

                // sourceFile stays null on this path, so a later clearPhotoFiles does not remove
                // the returned file through this field.
                sourceFile = null;
                onImagePicked(saveFile.getPath());
            }
            break;
        }
    }

    public final void showErrorToast() {
        ToastUtil.showMessageAsync(getString(R.string.hint_photo_error));
    }

    /**
     * These three codes are the only ones onActivityResult handles.
     */
    private static final int REQUEST_CROP_FILE = 3;
    private static final int REQUEST_PICK_PHOTO = 2;
    private static final int REQUEST_TAKE_PHOTO = 1;
}
