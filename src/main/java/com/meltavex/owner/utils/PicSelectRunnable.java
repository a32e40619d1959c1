/*
 * Opens the image selection screen by class name. It passes the current selection under "dataList"
 * and the maximum count under "SEL_CAPACITY". The result comes back under request code 101, and
 * "dataList" is the same key that PhotoPicker.addSelectedFiles reads from a result intent.
 */
package com.meltavex.owner.utils;

import android.content.Intent;


import java.util.ArrayList;

public final class PicSelectRunnable implements Runnable {

    public final PhotoPicker picker;

    public final ArrayList<String> files;

    public final int capacity;

    public final int requestCode;

    public PicSelectRunnable(PhotoPicker picker, ArrayList<String> files, int capacity) {
        this.picker = picker;
        this.files = files;
        this.capacity = capacity;
        // Fixed request code; the activity's result handling has to match 101.
        requestCode = 101;
    }

    @Override
    public final void run() {
        // Named, not imported: the picker screen is built on the base activity, which holds this class.
        Intent intent = new Intent().setClassName(picker.activity, "com.meltavex.owner.ui.image_select.SelectPicActivity");
        intent.putStringArrayListExtra("dataList", files);
        intent.putExtra("SEL_CAPACITY", capacity);
        picker.activity.startActivityForResult(intent, requestCode);
    }
}
