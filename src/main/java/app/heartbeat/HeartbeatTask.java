/*
 * Registers as the "heartbeat" strategy callback and, on refresh, copies the heartbeat section of
 * the strategy JSON into the shared HeartbeatConfig. Each setting keeps its current value when its
 * key is absent or not convertible, exceptions during the copy are swallowed, and onStop does
 * nothing.
 */
package app.heartbeat;

import app.strategy.StrategyCallback;
import app.strategy.StrategyManager;

import org.json.JSONObject;

public final class HeartbeatTask extends StrategyCallback {
    public final HeartbeatConfig config;

    public HeartbeatTask(HeartbeatConfig config) {
        super("heartbeat");
        this.config = config;

    }

    @Override
    public final void refresh() {
        JSONObject json = StrategyManager.Holder.INSTANCE.getJson("heartbeat", new JSONObject());

        try {

            config.enabled = json.optBoolean("enable", config.enabled);
            config.defaultTime = json.optInt("default_time", config.defaultTime);
            config.highFrequency = json.optInt("high_frequency", config.highFrequency);
            config.disThreshold = json.optInt("dis_threshold", config.disThreshold);
        } catch (Exception ignore) {
        }

    }

    @Override
    public final void onStop() {

    }
}
