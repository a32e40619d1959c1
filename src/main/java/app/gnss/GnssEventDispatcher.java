/*
 * Filters and forwards provider events to one wrapped location listener. Event 1 carries a
 * location: it is dropped when the listener filters mock fixes and the fix has a positive
 * diagnosis type, and otherwise throttled by the listener's own minimum time and distance. Events
 * 2, 3 and 4 go straight to the status and provider callbacks.
 */
package app.gnss;

import listener.LocationChangeListener;
import app.observer.ListenerEntry;
import callbacks.Subscription;
import clock.ClockSource;
import app.security.SecuritySdk;

import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Objects;

/**
 * Forwards provider events to one listener, throttling locations by its minimum time and distance.
 */
public final class GnssEventDispatcher extends ListenerEntry<LocationChangeListener> {
    /**
     * Elapsed-realtime milliseconds of the last location passed through the throttle; written only
     * on the throttled path.
     */
    public long lastUpdate;
    /**
     * Fix last passed through the throttle, used as the distance reference for the next one.
     */
    public AmapLocation lastLocation;

    public GnssEventDispatcher(LocationChangeListener listener, Subscription subscription) {
        super(listener, subscription);
    }

    @Override
    public final void onEvent(int event, int status, int extra, Object object) {
        switch (event) {
            case 1:
                if (object == null) {
                    return;
                }
                AmapLocation location = (AmapLocation) object;
                if (((LocationChangeListener) this.item).isFilterMock() && location.getDiagnosisType() > 0) {
                    return;
                }
                // Listeners asking for at most 1000 ms and 1 m get every fix unthrottled, and
                // lastUpdate and lastLocation stay untouched.
                if (((LocationChangeListener) this.item).getMinTime() <= 1000L && ((LocationChangeListener) this.item).getMinDistance() <= 1.0d) {
                    break;
                } else {
                    Objects.requireNonNull((ClockSource) SecuritySdk.clock);
                    long sinceLast = SystemClock.elapsedRealtime() - this.lastUpdate;
                    // A fix passes if it moved farther than minDistance or more than minTime has
                    // elapsed. With 5000 ms and 10 m, a fix 3 s later and 4 m away is dropped,
                    // while one 6 s later is delivered.
                    if (!(location.distanceTo(this.lastLocation) > ((LocationChangeListener) this.item).getMinDistance()) && sinceLast <= ((LocationChangeListener) this.item).getMinTime()) {
                        return;
                    }
                    Objects.requireNonNull((ClockSource) SecuritySdk.clock);
                    this.lastUpdate = SystemClock.elapsedRealtime();
                    this.lastLocation = location;
                    break;
                }
            // Status and provider events bypass the mock filter and the throttle.
            case 2:
                ((LocationChangeListener) this.item).onStatusChanged((String) object, status);
                return;
            case 3:
                ((LocationChangeListener) this.item).onProviderEnabled((String) object);
                return;
            case 4:
                ((LocationChangeListener) this.item).onProviderDisabled((String) object);
                return;
            default:
                return;
        }
        ((LocationChangeListener) this.item).onLocationChanged((AmapLocation) object);
    }
}
