/*
 * Translates an external request type into an engine mode and issues the request while holding the
 * engine's lock.
 */
package app.location;

import app.location2.LocationUtils;
import locengine.LocationEngine;
import request.RequestDispatcher;

import java.util.Objects;

public final class RequestTask implements Runnable {
    public final MainLocationManager manager;
    public final int type;
    public final long interval;
    public final float distance;
    public final boolean fromMain;

    public RequestTask(MainLocationManager manager, int type, long interval, float distance, boolean fromMain) {
        this.manager = manager;
        this.type = type;
        this.interval = interval;
        this.distance = distance;
        this.fromMain = fromMain;
    }

    @Override
    public void run() {
        int modeValue;
        MainLocationManager mainLocationManager = manager;
        LocationEngine engine = mainLocationManager.engine;
        int mode = type;
        long interval = this.interval;
        float distance = this.distance;
        boolean fromMain = this.fromMain;
        boolean received = mainLocationManager.locationReceived;
        // Type 1 becomes mode 2, type 2 becomes mode 1, types 3 and 4 become mode 7, and anything
        // else, including 0 or negatives, becomes mode 0; for example, type 4 with interval 1000
        // requests mode 7 every 1000.
        if (mode == 1) {
            modeValue = 2;
        } else if (mode == 2) {
            modeValue = 1;
        } else if (mode == 3 || mode == 4) {
            modeValue = 7;
        } else {
            modeValue = 0;
        }
        // The requesting flag, the request and the optional dispatcher trigger all happen under
        // the engine's monitor, so other code locking the engine sees them as one step.
        synchronized (engine) {
            engine.requesting = true;
            Objects.requireNonNull(engine.providers.naviProvider.requestState.options);
            engine.request(modeValue, interval, distance);
            // Only requests from the main side trigger the dispatcher with 2.
            if (fromMain) {
                RequestDispatcher.INSTANCE.trigger(2);
            }
            LocationUtils.info("locprovider", "requestFromMain:" + engine.requesting + ",false");
        }
    }

}
