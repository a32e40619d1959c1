package app.task;

import com.meltavex.owner.utils.UploadPhotoCache;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ends an upload's hold on its file, once: the first run releases the file from the upload cache,
 * later runs do nothing.
 */
public final class FileTask implements Runnable {
    public final AtomicBoolean finished;
    public final File file;
    public final int kind;

    public FileTask(AtomicBoolean finished, File file, int kind) {
        this.finished = finished;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (finished.compareAndSet(false, true)) {
            UploadPhotoCache.release(file, true);
        }
    }
}
