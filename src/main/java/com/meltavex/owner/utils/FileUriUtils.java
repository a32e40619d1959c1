package com.meltavex.owner.utils;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.meltavex.owner.App;

import java.io.File;

/** A content Uri for an app file that another app (camera, cropper, installer) is to open. */
public final class FileUriUtils {

    /** The authority of the app's FileProvider, as the manifest declares it. */
    public static final String AUTHORITY = "com.meltavex.owner.fileprovider";

    private FileUriUtils() {
    }

    public static Uri getFileUri(File file) {
        return FileProvider.getUriForFile(App.instance, AUTHORITY, file);
    }
}
