/*
 * Keeps one combined Bluetooth scan registration with the location engine on behalf of many
 * clients, and fans the engine's device results back out to them. Requesters register on the
 * manager itself. Each time that set changes, their state bits are ORed together and the manager
 * registers or unregisters itself as a single requester with the engine's registry. Subscribers go
 * to the inner ScanController, which registers one shared ScanRequest whose interval is the
 * smallest any subscriber asks for. The ScanController also subscribes BluetoothModeListener to
 * the tracker, so a mode event with mask 256 forces the scan registration to be rebuilt.
 */
package bluetooth;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.location.env.LocationEnvironment;
import app.location.tracker.LocationTracker;
import app.listener.ModeListener;
import app.location2.LocationUtils;
import app.observer.ListenerEntry;
import app.observer.ListenerSet;
import app.request.RequestRegistry;
import app.request.Requester;
import app.request.Subscriber;
import app.security.SecuritySdk;
import callbacks.Subscription;

public final class BluetoothManager extends ListenerSet<Requester> implements Requester, RequestRegistry {
    /**
     * Combined state left by the previous onEntriesChanged, so the next call can tell whether the
     * OR of the requesters' bits has changed.
     */
    public int lastState = 0;
    public int state = 0;
    public final ScanController controller = new ScanController();
    public final BluetoothModeListener modeListener = new BluetoothModeListener();

    /**
     * Receives mode events from the location tracker while the scan controller has it subscribed.
     */
    public final class BluetoothModeListener implements ModeListener {
        /**
         * Set and cleared only in ScanController.refresh when its flag is true, so the listener is
         * registered with the tracker at most once.
         */
        public boolean subscribed;

        @Override
        public final void onModeChanged(long eventMask, JSONObject json) {
            // Only a mask of exactly 256 acts here, and refresh(false) rebuilds the scan
            // registration even when the minimum interval is unchanged.
            if (eventMask == 256L) {
                LocationUtils.info("bluemgr", "bluetooth mode change");
                BluetoothManager.this.controller.refresh(false);
            }
        }

        @Override
        public final long getEventMask() {
            return 256L;
        }
    }

    @Override
    public final List<AmapBluetooth> getDevices(int nMaxDevice) {
        return LocationEnvironment.engine.getDevices(nMaxDevice);
    }

    @Override
    public final boolean isScanning() {
        return LocationEnvironment.engine.isScanning();
    }

    @Override
    public final ListenerEntry<Requester> createEntry(Requester item, Subscription subscription) {
        // Type 0 makes the dispatcher treat the item as a Requester and deliver only device events
        // whose bits the requester's state covers.
        return new ListenerDispatcher<Requester>(item, subscription, 0);
    }

    @Override
    public final void onEntriesChanged() {
        // Combine the state bits of all registered requesters
        int i = 0;
        // The loop ORs every requester's state into i, so states 1 and 4 give 5, and an empty set
        // gives 0.
        Iterator<Requester> iterator = getItems().iterator();
        while (true) {
            int state = i;
            if (iterator.hasNext()) {
                i = iterator.next().getState() | state;
            } else {
                i = state;
                break;
            }
        }
        this.state = i;
        // Registration repeats when the bits change while active, for example 1 to 5, so the
        // engine gets a registration made under the new state bits.
        if (i > 0 && (!this.active || this.state != this.lastState)) {
            RequestRegistry registry = (RequestRegistry) LocationEnvironment.engine.getRegistry();
            Subscription subscription = SecuritySdk.logService;
            this.active = registry.registerRequester(this, subscription);
        } else if (this.state == 0) {
            this.active = false;
            ((RequestRegistry) LocationEnvironment.engine.getRegistry()).unregisterRequester(this);
        }
        // Storing the state here lets the next call spot a change, and the scan side is refreshed
        // on every requester change.
        this.lastState = this.state;
        this.controller.refresh(true);
    }

    @Override
    public final boolean isAvailable() {
        return LocationEnvironment.engine.isAvailable();
    }

    @Override
    public final boolean isEnabled() {
        return LocationEnvironment.engine.isEnabled();
    }

    @Override
    public final boolean unregisterRequester(Requester listener) {
        return super.unregister(listener);
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final boolean registerRequester(Requester listener, Subscription subscription) {
        return super.register(listener, subscription);
    }

    @Override
    public final void onDevicesChanged(int i, List<AmapBluetooth> list) {
        // Device lists from the engine go to every registered requester, and each dispatcher
        // filters them by that requester's state bits.
        this.dispatchEvent(1, i, 0, list);
    }

    @Override
    public final boolean registerSubscriber(Subscriber subscriber, Subscription subscription) {
        // Subscribers are kept in the controller's own set, not in this requester set.
        return this.controller.register(subscriber, subscription);
    }

    @Override
    public final boolean unregisterSubscriber(Subscriber subscriber) {
        return this.controller.unregister(subscriber);
    }

    /**
     * Keeps the scan subscribers and keeps one ScanRequest registered with the engine for all of
     * them.
     */
    public final class ScanController extends ListenerSet<Subscriber> {
        public boolean scanRegistered = false;
        /**
         * Long.MAX_VALUE means no interval is in force, which is the value after the last
         * subscriber leaves.
         */
        public long minInterval = Long.MAX_VALUE;
        public ScanRequest scanRequest = new ScanRequest();

        /**
         * The single subscriber that the engine sees. It reports a priority of 2 and the current
         * minimum interval.
         */
        final class ScanRequest implements Subscriber {
            @Override
            public final int getPriority() {
                return 2;
            }

            @Override
            public final void onDevices(int i, List<AmapBluetooth> list) {
                // This is the controller's dispatchEvent, so results reach each subscriber through
                // its ThrottledListenerWrapper.
                dispatchEvent(1, i, 0, list);
            }

            @Override
            public final long getInterval() {
                return minInterval;
            }
        }

        @Override
        public final ListenerEntry<Subscriber> createEntry(Subscriber item, Subscription subscription) {
            return new ThrottledListenerWrapper(item, subscription);
        }

        @Override
        public final void onEntriesChanged() {
            refresh(true);
        }

        // Re-registers the scan request using the smallest interval any subscriber asks for
        public final void refresh(boolean flag) {
            int i = size();
            if (i > 0) {
                Iterator<Subscriber> iterator = getItems().iterator();
                long mix = Long.MAX_VALUE;
                while (iterator.hasNext()) {
                    mix = Math.min(mix, iterator.next().getInterval());
                }
                // For example, intervals 1000 and 5000 give 1000. If the scan is already
                // registered at 1000 and the flag is true, nothing is redone. A false flag always
                // re-registers.
                if (!flag || !this.scanRegistered || mix != this.minInterval) {
                    this.minInterval = mix;
                    LocationEnvironment componentContainer = LocationEnvironment.engine;
                    componentContainer.unregisterSubscriber(this.scanRequest);
                    // scanRegistered holds whether this registration succeeded, and later calls
                    // read it to skip repeat work.
                    this.scanRegistered = componentContainer.registerSubscriber(this.scanRequest, SecuritySdk.logService);
                    // The mode listener is subscribed only on this flag-true path, never on a
                    // forced refresh.
                    if (flag) {
                        BluetoothModeListener modeListener = BluetoothManager.this.modeListener;
                        if (!modeListener.subscribed) {
                            LocationTracker locationTracker = (LocationTracker) SecuritySdk.sensorProvider.getRegistry();
                            Subscription subscription = SecuritySdk.logService;
                            locationTracker.register(modeListener, subscription);
                            modeListener.subscribed = true;
                        }
                    }
                }
            } else if (!flag || this.scanRegistered) {
                LocationEnvironment.engine.unregisterSubscriber(this.scanRequest);
                this.minInterval = Long.MAX_VALUE;
                if (flag) {
                    BluetoothModeListener modeListener = BluetoothManager.this.modeListener;
                    if (modeListener.subscribed) {
                        LocationTracker locationTracker = (LocationTracker) SecuritySdk.sensorProvider.getRegistry();
                        locationTracker.unregister(modeListener);
                        modeListener.subscribed = false;
                    }
                }
                this.scanRegistered = false;
            }
        }
    }
}
