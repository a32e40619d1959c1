/*
 * Keeps an activity's tracked upload images and its pending camera output paths across
 * configuration changes. Each path in uploadedFiles was retained with UploadPhotoCache once, and
 * releaseFile or onCleared releases it once. After onCleared, trackFile stops tracking and instead
 * deletes files that nothing references.
 */
package com.meltavex.owner.utils;

import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

public final class PhotoUploadViewModel extends ViewModel {

    
    /**
     * Absolute paths; because this is a set, tracking the same file twice retains it only once.
     */
    public final HashSet<String> uploadedFiles = new HashSet<>();

    /**
     * Maps a request code to its camera output path.
     */
    public final HashMap<Integer, String> cameraPaths = new HashMap<>();
    
    public boolean cleared;

    public File createTempImageFile(String prefix) throws IOException {
        File file = File.createTempFile(prefix, ".jpg", UploadPhotoCache.getUploadDir());
        trackFile(file);
        return file;
    }
    

    public void releaseFile(File file) {
        if (file != null && uploadedFiles.remove(file.getAbsolutePath())) {
            UploadPhotoCache.release(file, true);
        }
    }
    

    public void trackFile(File file) {
        // A file that arrives after clearing, for example from a late callback, is not tracked but
        // deleted if unreferenced.
        if (cleared) {
            UploadPhotoCache.deleteIfUnreferenced(file);
            return;
        }
        // Only files inside the upload cache directory are tracked
        if (UploadPhotoCache.isInUploadDir(file) && uploadedFiles.add(file.getAbsolutePath())) {
            UploadPhotoCache.retain(file);
        }
    }

    @Override
    public final void onCleared() {
        cleared = true;
        for (String path : uploadedFiles) {
            UploadPhotoCache.release(new File(path), true);
        }
        uploadedFiles.clear();
        cameraPaths.clear();
    }
}
