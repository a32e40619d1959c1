/*
 * Shows a grid of images that LoadImagesTask loads, along with the caller's current selection, and
 * returns the chosen paths to the caller. On launch it reads the initial selection and capacity
 * from the extras, and each selected file gets an UploadPhotoCache hold. A camera result (request
 * code 102) is turned upright according to its EXIF orientation, added to the selection, and sent
 * back with type 101 in a "dataList" extra. The selection survives recreation through the saved
 * instance state.
 */
package com.meltavex.owner.ui.image_select;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.SelectPicAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.FileUriUtils;
import com.meltavex.owner.utils.UploadPhotoCache;

import app.databinding.PartialBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import imageselect.LoadImagesTask;
import imageselect.SelectPicCallback;
import imageselect.SelectPicClickListener;
import imageselect.SelectPicPresenter;

public class SelectPicActivity extends BaseActivity<SelectPicPresenter, PartialBinding> {

    public TextView doneCountText;
    public GridView gridView;
    /** The last camera shot's path, which the older version's screens read. */
    public static String mPhotoPath;
    /**
     * Upper bound on selectedList; the default 9 is replaced by the caller's "SEL_CAPACITY" extra,
     * which is then clamped to at least 1.
     */
    public int maxCapacity = 9;
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Paths the user has chosen; the same list object is passed to picAdapter, returned as
     * "dataList" and saved under "selectedDataList", so replacing it after init() would leave the
     * adapter holding the old object.
     */
    public ArrayList<String> selectedList = new ArrayList<>();
    public SelectPicAdapter picAdapter;
    /**
     * Holds the rotated camera image until onDestroy recycles it.
     */
    public Bitmap currentBitmap;
    public String currentPicPath;

    @Override
    public final void initView() {

    }

    @Override
    public final void observeData() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pic_select;
    }

    /**
     * Writes the selected count over the capacity, so 3 of 9 gives "完成(3/9)"; init() must have
     * bound doneCountText first.
     */
    public final void doneCountText() {
        doneCountText.setText(new StringBuilder("完成(").
                append(selectedList.size()).
                append("/" + maxCapacity).
                append(")")
                .toString());
    }

    public final void init() {
        gridView = findViewById(R.id.grid_view);

        // The adapter receives this activity's own imageList and selectedList objects.
        picAdapter = new SelectPicAdapter(this, imageList, selectedList);
        gridView.setAdapter(picAdapter);

        new LoadImagesTask(this).execute();

        doneCountText = findViewById(R.id.tv_done_count);
        // selectedList cannot be null here because onCreate replaces null before it calls init().
        if (selectedList != null)
            doneCountText();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 102 is handled here, resolved through saveStateHelper.getCameraFile;
        // every other result goes to the base class.
        if (requestCode != 102) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        File resultFile = saveStateHelper.getCameraFile(requestCode, resultCode);
        // A null file ends handling, so nothing is added to the selection or returned.
        if (resultFile == null) {
            return;
        }
        currentPicPath = resultFile.getPath();
        // The path is recorded before resultCode is checked, so mPhotoPath is set even when the
        // result is not RESULT_OK.
        mPhotoPath = currentPicPath;
        // The photo is handed to the screen that opened the picker, which uploads it: the picker's
        // view model must not delete it when the picker finishes.
        saveStateHelper.untrackFile(resultFile);

        if (resultCode == RESULT_OK) {
            int digree = 0;
            try {
                ExifInterface exif = new ExifInterface(currentPicPath);
                int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three pure rotation tags map to an angle; normal, mirrored or missing
                // orientation, or an IOException while reading EXIF, leaves digree at 0 and the
                // file untouched.
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        digree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        digree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        digree = 270;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (digree != 0) {
                // 旋转图片
                Uri path = FileUriUtils.getFileUri(new File(currentPicPath));
                try {
                    // The image is decoded through a file Uri; on any failure currentBitmap
                    // becomes null and the file keeps its original pixels.
                    currentBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), path);
                } catch (Exception e) {
                    Log.e("[Android]", e.getMessage());
                    Log.e("[Android]", "目录为：" + path);
                    e.printStackTrace();
                    currentBitmap = null;
                }
                if (currentBitmap != null) {
                    // 旋转图片
                    Matrix m = new Matrix();
                    m.setRotate(digree);
                    Bitmap bitmapOld = currentBitmap;
                    // createBitmap can return its source instance, so the old bitmap is recycled
                    // only when a new one was made.
                    currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), m, true);
                    if (bitmapOld != currentBitmap) {
                        bitmapOld.recycle();
                    }

                    // The rotated pixels overwrite the photo as a JPEG at quality 100; a write
                    // failure is only logged.
                    try (FileOutputStream out = new FileOutputStream(currentPicPath)) {
                        currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (selectedList == null) {
                selectedList = new ArrayList<>();
            }
            // When the selection is full, the last slot is swapped: with 9 of 9, index 8 gets the
            // new photo, the replaced file's cache hold is released and the new file is retained.
            if (selectedList.size() == maxCapacity) {
                String replacedPath = selectedList.set(maxCapacity - 1, currentPicPath);
                UploadPhotoCache.release(new File(replacedPath), false);
                UploadPhotoCache.retain(new File(currentPicPath));
            } else {
                // Below capacity the photo is appended, unless its path is already in the list.
                if (!selectedList.contains(currentPicPath))
                    selectedList.add(currentPicPath);
            }
            Intent intent = new Intent();
            intent.putExtra("type", 101);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("dataList", selectedList);
            intent.putExtras(bundle);
            // Before the result is returned, the cache hold on each path in the list is released.
            for (String pic : selectedList) {
                File releaseFile = new File(pic);
                UploadPhotoCache.release(releaseFile, false);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller's "dataList" extra seeds the selection; a missing key gives null, which
            // is handled below.
            selectedList = (ArrayList) bundle.getSerializable("dataList");
            maxCapacity = bundle.getInt("SEL_CAPACITY", maxCapacity);
            maxCapacity = Math.max(1, maxCapacity);
        }

        if (savedInstanceState != null) {
            // After recreation the saved list replaces the extras, keeping picks made since
            // launch.
            selectedList = savedInstanceState.getStringArrayList("selectedDataList");
        }


        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // 暂时不要被清除
        for (String pic : selectedList) {
            File file = new File(pic);
            UploadPhotoCache.retain(file);
        }
        // init() must run first because it creates picAdapter and binds doneCountText, both used
        // on the next lines.
        init();

        picAdapter.listener = new SelectPicCallback(this);
        doneCountText.setOnClickListener(new SelectPicClickListener(this, 0));
        findViewById(R.id.top_back_btn).setOnClickListener(new SelectPicClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        if (currentBitmap != null)
            currentBitmap.recycle();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved under the key that onCreate reads back after recreation.
        outState.putStringArrayList("selectedDataList", selectedList);
        super.onSaveInstanceState(outState);
    }
}
