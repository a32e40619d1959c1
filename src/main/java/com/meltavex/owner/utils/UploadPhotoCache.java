package com.meltavex.owner.utils;

import com.meltavex.owner.App;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UploadPhotoCache {
    /**
     * Maps an absolute path to its retain count. A path is present only while its count is at
     * least 1.
     */
    public static final HashMap referenceCounts = new HashMap();//存放每一个文件路径的引用数量

    /**
     * Removes all unretained files in the cache whose last-modified time is before
     * the given time.
     */
    public static void deleteOlderThan(File dir, long time) {
        // listFiles returns null for a non-directory or on an I/O error.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into subdirectories. Directories themselves are never deleted.
                deleteOlderThan(file, time);
            } else if (file.lastModified() < time) {
                //如果文件的最后一次修改时间少于这个time 并且当前引用的数量没这个文件的路径的key
                if (!referenceCounts.containsKey(file.getAbsolutePath())) {
                    //就把这个file删除了
                    file.delete();
                }
            }
        }
    }
    public synchronized static void deleteIfUnreferenced(File file) {
        // Files outside the upload directory are never deleted here.
        if (!isInUploadDir(file)) {
            return;
        }
        //当前引用文件没这个路径的key就删除这个文件
        if (!referenceCounts.containsKey(file.getAbsolutePath())) {
            file.delete();
        }
    }

    /**
     * Returns the directory in the cache dedicated to uploading photos. It will be
     * created if not present.
     */
    public static File getUploadDir() {
        File dir = new File(App.instance.getCacheDir(), "upload_photos");
        // isDirectory is checked first, so mkdirs only matters when the directory is missing. This
        // also throws if a plain file occupies the path.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create upload photo cache");
        }
        return dir;
    }

    /**
     * Returns true if the file is inside the upload photo cache directory.
     */
    public static boolean isInUploadDir(File file) {
        if (file == null) {
            return false;
        }
        try {
            // Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling
            // such as "upload_photos2", and the directory itself, from matching.
            return file.getCanonicalPath().startsWith(new File(App.instance.getCacheDir(),
                    "upload_photos").getCanonicalPath() + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }
    /**
     * Release a reference to a file that was previously retained. Once the last
     * referent is released, the file is deleted if deleteUnreferenced is true.
     * <p>
     * If the file isn't in the upload photo directory, this is a no-op, so you can
     * safely pass in any file whenever a File is expected.
     */
    public synchronized static void release(File file, boolean deleteUnreferenced) {
        if (!isInUploadDir(file)) {
            return;
        }
        String path = file.getAbsolutePath();
        // A count above 1 is decremented. A count of 1, or no entry, removes the record. For
        // example, a file retained twice survives its first release.
        Integer count = (Integer) referenceCounts.get(path);
        //如果当前文件的路径引用数量已经大于1了就让他减去一个
        if (count != null && count > 1) {
            referenceCounts.put(path, count - 1);
        //否则就移除引用记录，需要时删除这个文件
        }else {
            // A file that was never retained is removed too, and deleted if deleteUnreferenced is
            // true.
            referenceCounts.remove(path);
            if (deleteUnreferenced) {
                file.delete();
            }
        }
    }

    /**
     * Retain a reference to a file that should not yet be deleted. Once finished,
     * call release to release this reference. You can retain a file any number of
     * times, but must call release the same number of times in order for it to be
     * deleted.
     * <p>
     * If the file isn't in the upload photo directory, this is a no-op, so you can
     * safely pass in any file whenever a File is expected.
     */
    public synchronized static void retain(File file) {
        // Files outside the directory are never counted.
        if (isInUploadDir(file)) {
            String path = file.getAbsolutePath();
            Integer count = (Integer) referenceCounts.get(path);
            //文件路径的key不等于null就把当前路径的引用数量加一，否则设为1
            referenceCounts.put(path, count != null ? count + 1 : 1);
        }
    }

}
