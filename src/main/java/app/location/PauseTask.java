/*
 * Pauses location work in order. It releases the engine, pauses collection through its proxy if
 * started and not yet paused, pauses the cache scheduler under JsonCache.lock, stops the
 * scheduler, cancels the periodic reporter, and reports cmdappexit. ResumeCollectionTask restores
 * the collection, cache and reporter steps, but neither the engine nor the scheduler.
 */
package app.location;

import app.jsoncache.JsonCache;
import app.location.stage.LocationDiscern;
import app.location2.LocationUtils;
import cachesync.CacheScheduler;
import cloud.PeriodicReporter;
import collection.CollectionManager;
import collection.CollectionManagerProxy;
import core.CollectionModule;
import report.BuildFlags;

import java.util.Objects;

public final class PauseTask implements Runnable {
    public final MainLocationManager manager;

    public PauseTask(MainLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.engine.release();
        Objects.requireNonNull(LocationDiscern.Holder.INSTANCE.callbacks);
        CollectionModule.Collector holder = CollectionModule.getInstance().collector;
        if (holder != null) {
            CollectionManagerProxy proxy = holder.proxy;
            if (proxy != null) {
                // Holding the proxy's lock keeps the started/paused check and the update together
                // against ResumeCollectionTask, so a second pause does nothing.
                synchronized (proxy) {
                    if (proxy.started && !proxy.paused) {
                        CollectionManager proxy2 = proxy.manager;
                        proxy2.pause();
                        proxy.paused = true;
                        LocationUtils.info("CollectionManagerProxy", "collection pause");
                    }
                }
            }
        }
        synchronized (JsonCache.lock) {
            CacheScheduler.pause();
        }
        // The scheduler is the one created by LocationThread, so this needs setup to have run.
        manager.scheduler.stop();
        if (LocationUtils.apiService != null) {
            PeriodicReporter apiService = LocationUtils.apiService;
            synchronized (apiService) {
                // The running flag prevents a double cancel; clearing it lets a later resume
                // schedule the reporter again.
                if (apiService.running) {
                    apiService.running = false;
                    apiService.scheduler.cancel(apiService.task);
                }
            }
        }
        BuildFlags.send("cmdappexit", 1, 0);
    }
}
