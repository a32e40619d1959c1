/*
 * Supplies threads that run the given task, each named "UploadController".
 */
package upload;

import java.util.concurrent.ThreadFactory;

public final class UploadThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UploadController");
    }
}
