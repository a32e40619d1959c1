/*
 * Releases the location engine; manager.engine must already be set by LocationThread, or run
 * throws.
 */
package app.location;

public final class ReleaseHelperTask implements Runnable {
    public final MainLocationManager manager;

    public ReleaseHelperTask(MainLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.engine.release();
    }

}
