/*
 * Stores the given q_2 value as locConfig on the engine's heartbeat provider.
 */
package app.location;

import app.heartbeat.HeartbeatConfig;
import com.meltavex.filelock.q_2;
import locengine.LocationEngine;

public final class SetConfigTask implements Runnable {
    public final MainLocationManager manager;
    public final q_2 config;

    public SetConfigTask(MainLocationManager manager, q_2 config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        LocationEngine engine = manager.engine;
        q_2 config = this.config;
        HeartbeatConfig heartbeatConfig = engine.providers.heartbeat;
        // instanceof is false for null, so with no heartbeat provider the value is dropped
        // silently.
        if (heartbeatConfig instanceof HeartbeatConfig) {
            heartbeatConfig.locConfig = config;
        }
    }

}
