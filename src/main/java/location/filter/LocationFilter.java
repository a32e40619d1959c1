/*
 * Throttles location fixes by priority and time before passing the survivors to a subclass. Fixes
 * reach filterLocation directly or through the pipeline, as message 1 for a new fix or message 2
 * for a fix that was held back. An accepted fix records its priority and time and restarts
 * resetTask, which clears that state after minIntervalMs. A fix with lower priority than the last
 * one is dropped while the interval has not passed.
 */
package location.filter;

import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import app.location2.LocationUtils;
import callbacks.EventCallback;
import callbacks.Subscription;
import pipeline.LocationPipeline;

public abstract class LocationFilter {
    /**
     * Runs minIntervalMs after the latest accepted fix; it clears priority, time and the wait flag
     * so the next fix of any priority passes, then calls onReset.
     */
    public Runnable resetTask = new Runnable() {
        @Override
        public final void run() {
            lastPriority = 0;
            lastReportTime = 0L;
            waitingDelayed = false;
            onReset();
        }
    };
    /**
     * When set, a lower-priority fix arriving up to four intervals after the last report is held
     * back 2000 ms instead of being accepted.
     */
    public boolean waitingDelayed;
    public int lastPriority = 0;
    public long lastReportTime = 0L;
    public LocationPipeline scheduler;
    /**
     * Minimum time in milliseconds before a lower-priority fix may replace a higher one; also the
     * delay before resetTask runs.
     */
    public long minIntervalMs;

    public LocationFilter(long paramLong, Subscription paramSubscription) {
        minIntervalMs = paramLong;
        EventCallback callback = new EventCallback() {

            @Override
            public final void onEvent(int what, int arg1, int arg2, Object obj) {
                // Message 2 is the held-back fix returning; clearing the flag first means the
                // retry cannot be held back a second time.
                if (what == 1 && obj != null) {
                    filterLocation((AmapLocation) obj);
                } else if (what == 2 && obj != null) {
                    waitingDelayed = false;
                    LocationUtils.info("prilocfilter", "delay loc report");
                    filterLocation((AmapLocation) obj);
                }

            }

        };
        scheduler = new LocationPipeline(paramSubscription, callback);
    }

    public final void filterLocation(AmapLocation paramAmapLocation) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
        // interval.
        long now = SystemClock.elapsedRealtime();
        // Example with minIntervalMs 1000 and a priority-3 fix accepted at t=0: a priority-1 fix
        // at t=500 fails both tests and is dropped without any callback.
        if (paramAmapLocation.getPriority() >= lastPriority || now - lastReportTime >= minIntervalMs) {
            // A new candidate cancels any fix still waiting, so at most one delayed fix is queued.
            scheduler.removeMessages(2);
            // Continuing the example, a priority-1 fix at t=1500 passes on time; if waitingDelayed
            // is set, 1500 < 4000 sends it back as message 2 after 2000 ms.
            if ((waitingDelayed) && (paramAmapLocation.getPriority() < lastPriority) && (now - lastReportTime < 4L * minIntervalMs)) {
                LocationUtils.info("prilocfilter", new StringBuilder().append(paramAmapLocation.getPriority()).append(" loc wait 1sec").toString());
                scheduler.sendMessageDelayed(2, 0, paramAmapLocation, 2000L);
                return;
            }
            lastPriority = paramAmapLocation.getPriority();
            lastReportTime = now;
            waitingDelayed = false;
            // Removing before posting keeps a single reset pending, timed from the newest
            // acceptance.
            scheduler.removeCallbacks(resetTask);
            scheduler.postDelayed(resetTask, minIntervalMs);
            onAcceptedLocation(paramAmapLocation);
        }
    }

    /**
     * Called by resetTask after the filter's own state has been cleared.
     */
    public abstract void onReset();

    public abstract void onAcceptedLocation(AmapLocation paramAmapLocation);

    /**
     * Never called by this class; PriorityLocationListener forwards delayed fixes to it.
     */
    public abstract void onDelayedLocation(AmapLocation paramAmapLocation);
}
