/*
 * Combines the flags of every registered mode listener and starts or stops tracking through
 * TrackerController.instance to match. register and unregister pass listeners to the inherited
 * addListener and removeListener. onEntriesChanged ORs the current listeners' flags into flags.
 * Each is-enabled query and getMode forward to TrackerController.instance. dispatchFlags splits a
 * 64-bit value into halves for dispatchEvent.
 */
package app.location.tracker;

import app.observer.ListenerEntry;
import app.observer.ListenerSet;
import app.security.SecuritySdk;
import bluetooth.ListenerDispatcher;
import callbacks.Subscription;
import listeners.ListenerRegistry;
import listeners.ModeListener;
import org.json.JSONObject;
import tracking.TrackerController;

public final class LocationTracker extends ListenerSet implements ListenerRegistry, ModeListener {
    /**
     * Combined flags from the end of the previous onEntriesChanged, compared with the new value to
     * detect a change.
     */
    public long lastFlags = 0L;
    /**
     * OR of all listeners' flags. getFlags returns it, so this tracker can report its own flags as
     * a ModeListener.
     */
    public long flags = 0L;

    @Override
    public boolean isGpsEnabled() {
        return TrackerController.instance.isGpsEnabled();
    }

    @Override
    public int getMode() {
        return TrackerController.instance.getMode();
    }

    @Override
    public boolean isNetworkEnabled() {
        return TrackerController.instance.isNetworkEnabled();
    }

    @Override
    public boolean isPassiveEnabled() {
        return TrackerController.instance.isPassiveEnabled();
    }

    @Override
    public boolean isIndoorEnabled() {
        return TrackerController.instance.isIndoorEnabled();
    }

    @Override
    public boolean isEnabled() {
        return TrackerController.instance.isEnabled();
    }

    @Override
    public boolean isLocationDim() {
        return TrackerController.instance.isLocationDim();
    }

    @Override
    public boolean isBackgroundEnabled() {
        return TrackerController.instance.isBackgroundEnabled();
    }

    @Override
    public boolean isCompassEnabled() {
        return TrackerController.instance.isCompassEnabled();
    }

    @Override
    public boolean isSensorEnabled() {
        return TrackerController.instance.isSensorEnabled();
    }

    @Override
    public boolean isAltitudeEnabled() {
        return TrackerController.instance.isAltitudeEnabled();
    }

    @Override
    public void onEntriesChanged() {
        // Example: listeners reporting 0x1 and 0x4 give f = 0x5.
        long f = 0L;
        for (ModeListener i : this.getItems()) {
            f |= i.getFlags();
        }
        flags = f;
        // Tracking restarts only when it is not active or the combined flags changed, so a repeat
        // call with the same set does nothing. A combined value with bit 63 set is negative and
        // matches neither branch.
        if (flags > 0) {
            if (!active || flags != lastFlags) {
                // active takes startTracking's result, so a failed start leaves it false and the
                // next call tries again.
                active = TrackerController.instance.startTracking(this, SecuritySdk.logService);
            }
        } else if (flags == 0) {
            active = false;
            TrackerController.instance.stopTracking(this);
        }
        lastFlags = flags;
    }

    @Override
    public void dispatchFlags(long flags, JSONObject args) {
        // split the 64-bit flags into their upper and lower 32 bits
        int hi = (int) (flags >> 32);
        // For flags 0x0000000700000002, hi is 7 and lo is 2. The cast keeps the low 32 bits, so lo
        // is negative when bit 31 is set.
        int lo = (int) flags;
        dispatchEvent(1, hi, lo, args);
    }

    @Override
    public boolean register(ModeListener mode, Subscription p) {
        return addListener(mode, p);
    }

    @Override
    public long getFlags() {
        return flags;
    }

    @Override
    public ListenerEntry createEntry(Object obj, Subscription p) {
        ModeListener listener = (ModeListener) obj;
        // Each listener is wrapped in a ListenerDispatcher carrying its subscription, with 6
        // passed as given.
        return new ListenerDispatcher(listener, p, 6);
    }

    @Override
    public boolean unregister(ModeListener mode) {
        return removeListener(mode);
    }
}
