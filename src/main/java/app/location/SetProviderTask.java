/*
 * Puts the given r_2 value on the shared RequestDispatcher instance; the engine is only
 * null-checked, and a null engine throws before the dispatcher changes.
 */
package app.location;

import com.meltavex.filelock.r_2;
import locengine.LocationEngine;
import request.RequestDispatcher;

import java.util.Objects;

public final class SetProviderTask implements Runnable {
    public final MainLocationManager manager;
    public final r_2 provider;

    public SetProviderTask(MainLocationManager manager, r_2 provider) {
        this.manager = manager;
        this.provider = provider;
    }

    @Override
    public void run() {
        LocationEngine engine = manager.engine;
        r_2 provider = this.provider;
        Objects.requireNonNull(engine);
        RequestDispatcher.INSTANCE.provider = provider;
    }

}
