/*
 * Wraps a Runnable as a TimerTask so it can be scheduled on a java.util.Timer; run delegates to it
 * directly.
 */
package ocr.camera;

import java.util.TimerTask;

public final class RunnableTimerTask
        extends TimerTask {
    public final Runnable task;

    public RunnableTimerTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
