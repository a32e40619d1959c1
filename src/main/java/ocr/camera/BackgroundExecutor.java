/*
 * Shared static thread pool with as many threads as processors, where execute submits runnables.
 */
package ocr.camera;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    /**
     * The pool size is read from availableProcessors once, at class load.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    public static Timer timer;

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
