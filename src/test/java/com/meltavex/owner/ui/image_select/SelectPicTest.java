/*
 * Runs the photo picker the way an image grid opens it. open passes the chosen paths and a
 * capacity as extras, then waits until imageList holds the single camera cell; cameraCell lays the
 * grid out by hand so that cell exists as a child view. The camera is simulated by writing a real
 * JPEG at the path the picker prepared and delivering RESULT_OK. The picker then finishes with the
 * earlier paths plus the new photo.
 */
package com.meltavex.owner.ui.image_select;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.forgetFileRoots;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo picker as a screen's image grid opens it (PicSelectRunnable's extras): its first cell
 * takes a photo, which is handed back with the pictures chosen before; a picker already holding
 * its capacity refuses another.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPicTest {

    @Test
    public void takesAPhotoAndHandsBackThePicturesUpToItsCapacity() throws Exception {
        forgetFileRoots();
        // The camera permission is granted beforehand, so a tap on the cell starts the camera
        // rather than asking for permission.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA);
        SelectPicActivity full = open(new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")), 2);
        // Two paths against a capacity of two make the done counter read 2/2, and the camera cell
        // is then refused with a toast.
        assertEquals("完成(2/2)", full.doneCountText.getText().toString());
        click(cameraCell(full));
        assertEquals("只能选择2张图片", ShadowToast.getTextOfLatestToast());

        SelectPicActivity picker = open(new ArrayList<>(Arrays.asList("/sdcard/a.jpg")), 2);
        click(cameraCell(picker));
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // The camera is started for a result, and 102 is the request code asserted for it.
        assertEquals(102, camera.requestCode);
        // The camera activity never runs here, so a small 8x8 JPEG is written at currentPicPath to
        // make the path hold a real image when the result is delivered.
        try (FileOutputStream out = new FileOutputStream(picker.currentPicPath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String photo = picker.currentPicPath;
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result list keeps the earlier path first and appends the new photo after it.
        assertEquals(Arrays.asList("/sdcard/a.jpg", photo), shadowOf(picker).getResultIntent().getStringArrayListExtra("dataList"));
        // The photo path is also kept in the static mPhotoPath, which outlives this picker
        // instance.
        assertEquals(photo, SelectPicActivity.mPhotoPath);
        // Clearing the view-model store runs the view models' cleanup, as when the screen is gone
        // for good. The handed-back photo must survive it.
        picker.getViewModelStore().clear();
        assertTrue("the photo handed back is kept for its upload", new File(photo).isFile());
    }

    private static SelectPicActivity open(ArrayList<String> chosen, int capacity) {
        Intent intent = new Intent(App.instance, SelectPicActivity.class);
        intent.putStringArrayListExtra("dataList", chosen);
        intent.putExtra("SEL_CAPACITY", capacity);
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class, intent).setup().get();
        // imageList holds only the camera cell even when paths are passed in, so waiting for size
        // 1 waits for the picker's load to finish.
        until(() -> picker.imageList.size() == 1);
        return picker;
    }

    private static View cameraCell(SelectPicActivity picker) {
        GridView grid = picker.gridView;
        // The grid creates its cell views only once laid out, so it is measured and laid out at
        // 1080x1920 by hand before its first child is read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(0).findViewById(R.id.select_pic_tag);
    }
}
