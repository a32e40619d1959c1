/*
 * Merges every listener registered for one provider into a single platform request, using the
 * smallest minimum time and distance and enabling the mock filter if any listener asks for it.
 * onEntriesChanged recomputes these values whenever entries change, then starts, re-requests or
 * stops updates on the shared GnssLocationManager. That manager receives the platform callbacks
 * and fans them out through GnssEventDispatcher entries, each throttling for its own listener. For
 * the "gps" provider, remote config can add two helpers that call restartLocating:
 * ModeChangeListener after the location mode is switched back on, and LoseRetryTimer after a fix
 * timeout.
 */
package app.gnss;

import callbacks.Subscription;
import clock.ClockSource;
import config.ConfigHolder;
import config.RemoteConfig;
import events.ListenerRegistry;
import events.ModeListener;
import listener.LocationChangeListener;
import app.location2.LocationUtils;
import mode.LocationModeMonitor;
import app.observer.ListenerEntry;
import app.observer.ListenerSet;
import platform.SystemLocationManager;
import app.security.SecuritySdk;
import timer.BuildFlags;
import timer.TimerListener;
import app.location.tracker.LocationTracker;
import util.StringHelper;
import com.amap.location.support.bean.location.AmapLocation;

import android.os.SystemClock;

import java.util.Objects;

import org.json.JSONObject;

public final class GnssLocationProvider extends ListenerSet<LocationChangeListener> {
    /**
     * Null unless the provider is "gps" and the "gnssReset" config flag is true.
     */
    public ModeChangeListener resetMonitor;

    /**
     * Read from the tracker after each successful request; while true, the next recompute
     * re-requests even when thresholds are unchanged.
     */
    public boolean locationDim;
    /**
     * MAX_VALUE marks no request in force; it is restored whenever the provider goes inactive, so
     * the next non-empty recompute always sees a change.
     */
    public long minTime = Long.MAX_VALUE;
    public double minDistance = Double.MAX_VALUE;
    public String provider;
    /**
     * Null unless the provider is "gps" and "gllt" is positive.
     */
    public LoseRetryTimer loseRetryTimer;
    public String tag = "locmgr";
    /**
     * Reused buffer, cleared before each log line.
     */
    public StringBuffer reqInfo = new StringBuffer();
    /**
     * The only listener registered with the platform; onEntriesChanged copies the aggregate
     * thresholds into it.
     */
    public GnssLocationManager listener = new GnssLocationManager("GnssLocationManager");

    /**
     * Restarts GNSS when the location mode is switched back on after having been off.
     */
    public final class ModeChangeListener implements ModeListener {

        /**
         * Guards against registering twice with the registry or unregistering when not registered.
         */
        public boolean registered;

        public boolean gpsWasOff = false;

        ModeChangeListener() {
        }

        @Override
        public final long getKind() {
            return 1L;
        }

        @Override
        public final void onChanged(long kind, JSONObject object) {
            if (kind != 1L) {
                return;
            }
            if (!GnssLocationProvider.this.active) {
                return;
            }
            // Restarts only on an off-to-on transition: an event with GPS disabled sets the flag,
            // the next event with it enabled clears the flag and restarts, and later enabled
            // events do nothing.
            if (!((LocationModeMonitor) SecuritySdk.locationServices.modeMonitor()).isGpsEnabled()) {
                this.gpsWasOff = true;
                return;
            }
            if (!this.gpsWasOff) {
                return;
            }
            this.gpsWasOff = false;
            GnssLocationProvider.this.restartLocating();
            // The logged value is whether the provider is "gps".
            LocationUtils.info(GnssLocationProvider.this.tag, StringHelper.builderOf("location mode change request: ").append("gps".equals(GnssLocationProvider.this.provider)).toString());
        }
    }

    /**
     * Restarts GNSS when no fix has arrived within the configured timeout.
     */
    public final class LoseRetryTimer implements TimerListener {

        public long lastRetry = 0L;

        /**
         * Elapsed-realtime milliseconds of the latest fix, updated by GnssLocationManager.
         */
        public long lastFix = 0L;

        public long timeoutMs;

        public LoseRetryTimer(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        @Override
        public final long getKind() {
            return 1L;
        }

        @Override
        public final void onTimer(int kind) {
            switch (kind) {
                case 1:
                    if (BuildFlags.running) {
                        Objects.requireNonNull((ClockSource) SecuritySdk.clock);
                        // With a 30000 ms timeout and a last fix at 100000, a tick at 120000
                        // returns, while one at 131000 restarts. lastFix moves only on a fix, so
                        // later ticks keep restarting until one arrives.
                        if (SystemClock.elapsedRealtime() - this.lastFix < this.timeoutMs) {
                            return;
                        }
                        GnssLocationProvider.this.restartLocating();
                        SecuritySdk.report(100769);
                        Objects.requireNonNull((ClockSource) SecuritySdk.clock);
                        this.lastRetry = SystemClock.elapsedRealtime();
                        LocationUtils.info(GnssLocationProvider.this.tag, "gnss lose retryStart");
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final class GnssLocationManager extends LocationChangeListener {
        GnssLocationManager(String name) {
            super(name);
        }

        @Override
        public final void onLocationChanged(AmapLocation amapLocation) {
            // Each entry then applies its own listener's mock filter and throttle.
            GnssLocationProvider.this.dispatchChange(1, amapLocation);
            LoseRetryTimer timer = GnssLocationProvider.this.loseRetryTimer;
            if (timer != null) {
                Objects.requireNonNull((ClockSource) SecuritySdk.clock);
                timer.lastFix = SystemClock.elapsedRealtime();
                // A fix within 2000 ms of the last restart is reported, e.g. restart at 50000 and
                // fix at 51500.
                if (timer.lastFix - timer.lastRetry < 2000L) {
                    SecuritySdk.report(100770);
                }
            }
        }

        @Override
        public final void onProviderEnabled(String str) {
            GnssLocationProvider.this.dispatchChange(3, str);
        }

        @Override
        public final void onProviderDisabled(String str) {
            GnssLocationProvider.this.dispatchChange(4, str);
        }

        @Override
        public final void onStatusChanged(String str, int status) {
            // Status travels in the second argument, which GnssEventDispatcher passes to
            // onStatusChanged.
            GnssLocationProvider.this.dispatchEvent(2, status, 0, str);
        }
    }

    public GnssLocationProvider(String str) {
        this.provider = str;
        // Prefixes the tag with the provider, so "gps" logs under "gpslocmgr".
        this.tag = StringHelper.builderOf(this.provider).append(this.tag).toString();
        if ("gps".equals(this.provider)) {
            try {
                RemoteConfig config = ConfigHolder.INSTANCE.config;
                if (config.getBoolean("gnssReset", false)) {
                    this.resetMonitor = new ModeChangeListener();
                }
                // A missing or non-positive "gllt" leaves the timer disabled.
                long loseTimeout = config.getLong("gllt", 0);
                if (loseTimeout > 0L) {
                    this.loseRetryTimer = new LoseRetryTimer(loseTimeout);
                }
            } catch (Exception ignored) {
                // config unavailable; keep defaults
            }
        }
    }

    @Override
    public final ListenerEntry createEntry(Object item, Subscription subscription) {
        LocationChangeListener listenerItem = (LocationChangeListener) item;
        return new GnssEventDispatcher(listenerItem, subscription);
    }

    @Override
    public final synchronized void onEntriesChanged() {
        logRequestInfo();
        boolean filterMock = false;
        // An empty set stops updates only if a request is active.
        if (size() <= 0) {
            if (size() == 0 && this.active) {
                this.active = false;
                this.minTime = Long.MAX_VALUE;
                this.minDistance = Double.MAX_VALUE;
                removeListener();
                ModeChangeListener monitor = this.resetMonitor;
                if (monitor != null && monitor.registered) {
                    // Cleared so the flag is seeded afresh on the next start.
                    monitor.gpsWasOff = false;
                    ((LocationTracker) SecuritySdk.locationServices.registry()).unregister(monitor);
                    monitor.registered = false;
                }
                LoseRetryTimer timer = this.loseRetryTimer;
                if (timer != null) {
                    BuildFlags.unregister(timer);
                }
            }
        } else {
            // A fresh start, or the dim state, forces a new request.
            boolean changed = !this.active || this.locationDim;
            double dMin = Double.MAX_VALUE;
            long jMin = Long.MAX_VALUE;
            // Listeners at (2000 ms, 5 m) and (1000 ms, 20 m) give a request of 1000 ms and 5 m.
            for (LocationChangeListener item : getItems()) {
                jMin = Math.min(jMin, item.getMinTime());
                dMin = Math.min(dMin, item.getMinDistance());
                filterMock |= item.isFilterMock();
            }
            if (this.minTime != jMin || this.minDistance != dMin) {
                this.minTime = jMin;
                this.minDistance = dMin;
                changed = true;
            }
            this.listener.setFilterMock(filterMock);
            this.listener.setMinDistance(this.minDistance);
            this.listener.setMinTime(this.minTime);
            if (changed) {
                // The old request is removed before the new one is made.
                if (this.active) {
                    removeListener();
                }
                // active holds whether the platform request succeeded.
                this.active = "gps".equals(this.provider) ? SystemLocationManager.INSTANCE.requestGnssUpdates(this.listener, SecuritySdk.logService) : SystemLocationManager.INSTANCE.requestProviderUpdates(this.listener, SecuritySdk.logService);
                if (this.resetMonitor != null && this.active) {
                    ModeChangeListener monitor = this.resetMonitor;
                    if (!monitor.registered) {
                        // Seeded with the current state, so starting with GPS off lets a later
                        // switch-on trigger a restart.
                        monitor.gpsWasOff = !((LocationModeMonitor) SecuritySdk.locationServices.modeMonitor()).isGpsEnabled();
                        ListenerRegistry registry = SecuritySdk.locationServices.registry();
                        Subscription subscription = SecuritySdk.logService;
                        ((LocationTracker) registry).register(monitor, subscription);
                        monitor.registered = true;
                    }
                }
                if (this.loseRetryTimer != null && this.active) {
                    BuildFlags.register(this.loseRetryTimer);
                }
                if (this.active) {
                    this.locationDim = ((LocationTracker) SecuritySdk.locationServices.registry()).isLocationDim();
                } else {
                    this.minTime = Long.MAX_VALUE;
                    this.minDistance = Double.MAX_VALUE;
                }
            }
        }
        // Runs after every recompute, whether or not the request changed.
        SystemLocationManager.INSTANCE.refresh();
    }

    public final void restartLocating() {
        // Restarts only for an active "gps" provider while GPS is enabled.
        if (this.active && SecuritySdk.locationServices.modeMonitor().isGpsEnabled() && "gps".equals(this.provider)) {
            SystemLocationManager.INSTANCE.restartGnss();
        }
    }

    /**
     * Uses the removal call matching the request call chosen for the provider at 288.
     */
    public final void removeListener() {
        if ("gps".equals(this.provider)) {
            SystemLocationManager.INSTANCE.removeGnssUpdates(this.listener);
        } else {
            SystemLocationManager.INSTANCE.removeProviderUpdates(this.listener);
        }
    }

    public final void logRequestInfo() {
        try {
            this.reqInfo.setLength(0);
            // Logs the provider, aggregate thresholds, active flag and entry count, then each
            // listener's name, string form, thresholds and mock flag, separated by "*".
            this.reqInfo.append(this.provider + " req info ").append(this.minTime).append(",").append(this.minDistance).append(",").append(this.active).append(",").append(size()).append("[");
            for (LocationChangeListener item : getItems()) {
                if (item != null) {
                    this.reqInfo.append(item.getName()).append(",").append(item.toString()).append(",").append(item.getMinTime()).append(",").append(item.getMinDistance()).append(",").append(item.isFilterMock()).append("*");
                }
            }
            this.reqInfo.append("]");
            LocationUtils.info(this.tag, this.reqInfo.toString());
        } catch (Exception e) {
            // Logging failures are swallowed so they cannot interrupt onEntriesChanged.
            LocationUtils.ignoreThrowable(e);
        }
    }
}
