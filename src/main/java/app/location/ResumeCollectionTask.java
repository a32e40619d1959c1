/*
 * Resumes what PauseTask paused: collection through its proxy, the session locator's location
 * listener and scanner, the cache scheduler, and the periodic reporter. Each step except the cache
 * scheduler call checks its own state flag, so running this when nothing is paused changes nothing
 * else.
 */
package app.location;

import app.jsoncache.JsonCache;
import app.location.session.SessionController;
import app.location2.LocationUtils;
import app.security.SecuritySdk;
import cachesync.CacheScheduler;
import cloud.PeriodicReporter;
import collection.CollectionManager;
import collection.CollectionManagerProxy;
import core.CollectionModule;
import locator.ScanScheduler;
import locator.SessionLocator;
import locsource.LocationSource;

import java.util.Objects;

public final class ResumeCollectionTask implements Runnable {
    public ResumeCollectionTask() {
    }

    @Override
    public void run() {
        CollectionModule.Collector holder = CollectionModule.getInstance().collector;
        if (holder != null) {
            CollectionManagerProxy proxy = holder.proxy;
            if (proxy != null) {
                synchronized (proxy) {
                    // Only a proxy that is both started and paused resumes; checking and clearing
                    // paused under the proxy's lock keeps it consistent with PauseTask.
                    if (proxy.started && proxy.paused) {
                        CollectionManager proxy2 = proxy.manager;
                        proxy2.resume();
                        SessionController mSessionController = proxy2.session;
                        // With a session, the locator's listener is registered again on the
                        // location source with its subscription, and its scanner is marked not
                        // stopped and scheduled 20 ms out.
                        if (mSessionController != null) {
                            SessionLocator locator = mSessionController.locator;
                            Objects.requireNonNull(locator);
                            ((LocationSource) SecuritySdk.sensorProvider.locationSource()).register(locator.listener, locator.subscription);
                            ScanScheduler scanner = locator.scanner;
                            scanner.stopped = false;
                            scanner.schedule(20L);
                        }
                        proxy.paused = false;
                        LocationUtils.info("CollectionManagerProxy", "collection resume");
                    }
                }
            }
        }
        synchronized (JsonCache.lock) {
            CacheScheduler.resume();
        }
        // The reporter exists only if LocationThread created it; if so and it is stopped, it
        // restarts with the same 2500 ms delay used at setup.
        if (LocationUtils.apiService != null) {
            PeriodicReporter service = LocationUtils.apiService;
            synchronized (service) {
                if (!service.running) {
                    service.running = true;
                    service.schedule(2500L);
                }
            }
        }
    }
}
