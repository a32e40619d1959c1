/*
 * Decides whether each incoming location looks like drift. It compares the fix's reported speed
 * with the previous fix, with the speed derived from positions, with a steady-speed history of the
 * last four fixes, and with the latest GNSS fix that gnssListener delivers. A suspicious fix
 * registers listenerHolder with the source manager under type 2 and arms a 3 s timeout on the
 * handler that unregisters it. While awaitingRecheck holds, later fixes keep re-registering. The
 * history list is guarded by historyLock, and index 0 is always the oldest arrival.
 */
package app.location.filter;

import app.common.CommonUtils;
import app.config.CloudConfig;
import app.core.Platform;
import app.env.Environment;
import app.format.LocationFormatter;
import app.gnss.GnssLocationListener;
import app.gnss.ListenerHolder;
import app.handler.DefaultHandlerFactory;
import app.handler.HandlerWrapper;
import app.listener.LocationChangeListener;
import app.os.LooperHolder;
import app.provider.LocationSourceManager;
import app.settings.DriftSettings;
import app.tools.Tools;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.type.location.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LocationFilter {
    /**
     * This is static, so a cloud value read by any constructor in mode 8 applies to every filter.
     * When it is true, every checked fix is treated as drift.
     */
    public static boolean keepAlgoDrift = false;
    /**
     * Set when a suspicious fix arms the timeout, and cleared only by timeoutTask.
     */
    public boolean awaitingRecheck;
    public LocationChangeListener callback;
    public HandlerWrapper handler;
    /**
     * Latest GNSS fix from gnssListener; the time-matched speed check uses it as the reference.
     */
    public AmapLocation currentLocation;
    /**
     * Previous fix passed to onLocation; each new fix is compared against it.
     */
    public AmapLocation lastLocation;
    public boolean stateReported = false;
    public ListenerHolder listenerHolder = new ListenerHolder();
    /**
     * Registered through listenerHolder (see the constructor). It forwards each non-null GNSS fix
     * to callback before storing it as currentLocation.
     */
    public GnssLocationListener gnssListener = new GnssLocationListener() {
        @Override
        public final void onLocation(int type, AmapLocation location) {
            if (location == null) {
                return;
            }

            if (callback != null) {
                callback.onLocationChanged(location);
            }

            currentLocation = location;
            Tools.log("gnssloc", CommonUtils.newBuilder("agnss soft:").append(LocationFormatter.describe(location)).toString());
        }
    };
    public LocationSourceManager stateListener;
    public ReentrantReadWriteLock historyLock;
    /**
     * Holds at most the last four fixes given to onLocation, oldest at index 0. The element reads
     * and the append go through historyLock.
     */
    public ArrayList history;

    public final void onLocation(AmapLocation location) {
        Location candidate = location;
        // Without drift checking or a source manager, the fix is neither checked nor added to
        // history.
        if (DriftSettings.driftCheckEnabled && this.stateListener != null) {
            boolean suspicious;
            // Before deciding, an active manager is first updated with (0, 0, null).
            if (this.stateListener.active) {
                this.stateListener.update(0, 0, null);
            }

            if (keepAlgoDrift) {
                suspicious = true;
            } else if (!AmapLocation.isLocationCorrect(location) || !AmapLocation.isLocationCorrect(this.lastLocation)) {
                // Without two valid fixes there is nothing to compare, so the fix passes.
                suspicious = false;
            } else {
                // Speeds in km/h.
                float currentSpeed = location.getSpeed() * 3.6F;
                float lastSpeed = this.lastLocation.getSpeed() * 3.6F;
                // When both speeds lie within -1 to 10 km/h, the movement counts as slow and the
                // fix passes. For example, 2 m/s gives 7.2 km/h.
                if (-1.0F <= currentSpeed && currentSpeed <= 10.0 && -1.0F <= lastSpeed && lastSpeed <= 10.0) {
                    suspicious = false;
                } else if (location.getLocationUtcTime() - this.lastLocation.getLocationUtcTime() > DriftSettings.maxIntervalSeconds * 1000
                        || currentSpeed < -1.0F
                        || currentSpeed > DriftSettings.highSpeedThreshold && Math.abs(this.speedBetween(location, this.lastLocation) - (currentSpeed + lastSpeed) / 2.0) > DriftSettings.maxAverageSpeedDeviation
                        || Math.abs(currentSpeed - lastSpeed) > DriftSettings.maxSpeedJump) {
                    // Any one of these marks drift: a gap longer than maxIntervalSeconds; a speed
                    // below -1 km/h; a high speed whose position-derived speed strays from the
                    // mean reported speed; or too large a jump between the two reported speeds.
                    suspicious = true;
                } else {
                    // Example: a distance of 40 over 2 s gives 40 / 2 * 3.6 = 72 from
                    // speedBetween. With reported speeds of 36 and 40 the mean is 38, so the
                    // deviation of 34 is tested against maxDerivedSpeedDeviation.
                    boolean buffered = Math.abs(this.speedBetween(location, this.lastLocation) - (currentSpeed + lastSpeed) / 2.0) > DriftSettings.maxDerivedSpeedDeviation;
                    if (buffered) {
                        // The deviation counts only when the buffered history moved at a steady speed.
                        if (this.history.size() < 4) {
                            // Fewer than four buffered fixes cannot show a steady history, so the
                            // deviation is ignored.
                            buffered = false;
                        } else {
                            this.historyLock.readLock().lock();

                            try {
                                // These are three segment speeds, from the newest (entries 3 to 2)
                                // to the oldest (1 to 0). For example, 50, 55 and 90 have a mean
                                // of 65. Since 90 strays by 25, which is over 20, the history
                                // counts as unsteady and the deviation is dropped.
                                double speed4 = this.speedBetween((AmapLocation)this.history.get(3), (AmapLocation)this.history.get(2));
                                double speed3 = this.speedBetween((AmapLocation)this.history.get(2), (AmapLocation)this.history.get(1));
                                double speed2 = this.speedBetween((AmapLocation)this.history.get(1), (AmapLocation)this.history.get(0));
                                double mean = (speed4 + speed3 + speed2) / 3.0D;
                                if (Math.abs(speed4 - mean) > 20.0D || Math.abs(speed3 - mean) > 20.0D || Math.abs(speed2 - mean) > 20.0D) {
                                    buffered = false;
                                } else {
                                    buffered = true;
                                }
                            } finally {
                                this.historyLock.readLock().unlock();
                            }
                        }
                    }

                    if (buffered) {
                        suspicious = true;
                    } else if (!AmapLocation.isLocationCorrect(this.currentLocation)) {
                        // Without a valid GNSS fix the time-matched check cannot run, so the fix
                        // passes.
                        suspicious = false;
                    } else {
                        long bestDelta;
                        this.historyLock.readLock().lock();

                        try {
                            // Pick the buffered fix closest in time to the latest GNSS fix, within 2 s.
                            Iterator current = this.history.iterator();
                            // Starting at 3000 keeps bestDelta above 2000 when no entry lies
                            // within 2 s, and the check below reads that as no match. Ties keep
                            // the earlier entry because delta must be strictly smaller.
                            bestDelta = 3000L;
                            while (current.hasNext()) {
                                Location entry = (AmapLocation)current.next();
                                long delta = Math.abs(entry.getLocationUtcTime() - this.currentLocation.getLocationUtcTime());
                                if (delta > 2000L || delta >= bestDelta) {
                                    continue;
                                }
                                candidate = entry;
                                bestDelta = delta;
                            }
                        } finally {
                            this.historyLock.readLock().unlock();
                        }

                        if (bestDelta > 2000L) {
                            suspicious = false;
                        } else {
                            float expected = this.currentLocation.getSpeed() * 3.6F;
                            // A buffered speed within 20 km/h of the GNSS speed passes. The
                            // negated comparison also sends NaN speeds into the drift checks.
                            if (!(Math.abs(candidate.getSpeed() * 3.6F - expected) <= 20.0)) {
                                int satCount = this.currentLocation.getOptAttrInt("satunms", -1);
                                double reportedAcc = this.currentLocation.getSpeedAccuracyMetersPerSecond() * 3.6F;
                                // With speed accuracy under 20 km/h and at least minSatellites
                                // satellites, the GNSS speed wins and the mismatch marks drift. A
                                // missing satellite count reads as -1.
                                if (reportedAcc < 20.0D && satCount >= DriftSettings.minSatellites) {
                                    suspicious = true;
                                } else {
                                    double eps = this.currentLocation.getOptAttrDouble("chipSpeedConfidence", -1.0D) * 3.5999999046325684;
                                    // Otherwise, drift needs a non-negative chip confidence more
                                    // than four times the reported accuracy. For example, 90
                                    // against 20 gives 4.5. A zero accuracy is excluded so there
                                    // is no division by zero.
                                    suspicious = !(eps < 0.0D) && reportedAcc != 0.0D && eps / reportedAcc > 4.0D;
                                }
                            } else {
                                suspicious = false;
                            }
                        }
                    }
                }
            }

            if (suspicious) {
                // Registering listenerHolder brings GNSS fixes to gnssListener. Each new
                // suspicious fix restarts the 3 s timeout rather than stacking another.
                this.stateListener.add(2, this.listenerHolder);
                HandlerWrapper anotherHandler = this.handler;
                if (anotherHandler != null) {
                    anotherHandler.removeCallbacks(this.timeoutTask);
                    this.handler.postDelayed(this.timeoutTask, 3000L);
                    this.awaitingRecheck = true;
                }
            } else if (this.awaitingRecheck) {
                // While a recheck is pending, a passing fix still re-registers under type 2 until
                // the timeout runs.
                this.stateListener.add(2, this.listenerHolder);
            }

            // The fix becomes the comparison base and enters history whether or not it was
            // suspicious.
            this.lastLocation = location;
            this.historyLock.writeLock().lock();

            try {
                this.history.add(location);
                // Capping the list at four keeps exactly the entries the steady-speed check reads.
                if (this.history.size() > 4) {
                    this.history.remove(0);
                }
            } finally {
                this.historyLock.writeLock().unlock();
            }

        }
    }

    /**
     * Gives the speed derived from positions: distance divided by whole seconds, times 3.6. The
     * millisecond gap is truncated before abs, so 1500 ms counts as 1 s. Under 1 s it returns the
     * largest float value, which pushes every deviation comparison past its threshold.
     */
    public final double speedBetween(AmapLocation later, AmapLocation earlier) {
        long deltaSeconds = Math.abs((later.getLocationUtcTime() - earlier.getLocationUtcTime()) / 1000L);
        return deltaSeconds == 0L ? 3.4028234663852886E38D : Tools.distance(later.getLongitude(), later.getLatitude(), earlier.getLongitude(), earlier.getLatitude()) / (double)deltaSeconds * 3.6D;
    }

    /**
     * Runs 3 s after the last suspicious fix. It unregisters type 2 from the source manager and
     * ends the recheck window.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            if (stateListener != null) {
                stateListener.remove(2);
            }

            awaitingRecheck = false;
        }
    };

    /**
     * When releaseEnabled is set, type 1 is removed only while stateReported is set, and the flag
     * is then cleared, so repeated calls remove it at most once.
     */
    public final void reset() {
        if (DriftSettings.releaseEnabled) {
            if (this.stateReported && this.stateListener != null) {
                this.stateListener.remove(1);
            }

            this.stateReported = false;
        }
    }

    /**
     * Links gnssListener into listenerHolder before any registration can happen. It also builds
     * the handler on the given looper, which the timeout needs: without a handler, suspicious
     * fixes register but never time out.
     */
    public LocationFilter(LocationSourceManager stateListener, LocationChangeListener callback, LooperHolder subscription) {
        this.historyLock = new ReentrantReadWriteLock();
        this.history = new ArrayList();
        this.callback = callback;
        this.stateListener = stateListener;
        this.listenerHolder.listener = this.gnssListener;
        this.handler = CommonUtils.createHandler((DefaultHandlerFactory) Platform.handlerFactory, subscription, null);
        // Only in environment mode 8 does the cloud value override the static keepAlgoDrift.
        if (Environment.mode == 8) {
            keepAlgoDrift = CloudConfig.Holder.instance.getBoolean("KeepAlgoDrift", keepAlgoDrift);
        }

    }
}
