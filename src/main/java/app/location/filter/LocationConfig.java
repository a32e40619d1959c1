/*
 * Holds location strategy flags and update intervals. Defaults come from the field initializers,
 * and the constructor then overrides the intervals and cell freshness from cloud config. The
 * predicates combine these flags with the global environment mode.
 */
package app.location.filter;

import app.config.CloudConfig;
import app.env.Environment;

import org.json.JSONObject;

public final class LocationConfig {
    public boolean strategyEnabled = true;
    public boolean fallbackEnabled = false;
    public boolean fusionEnabled = true;
    public boolean wifiEnabled = true;
    public boolean gpsEnabled = true;
    public int cellFreshMillis = 10000;
    public boolean forceOffline = false;
    public boolean forceOnline = false;
    public int navigationIntervalMs = 5000;
    public int noNaviIntervalMs = 20000;

    public LocationConfig() {
        // The intervals come from the "forceOnline" JSON under the keys "onNavi" and "noNavi". A
        // missing key or any failure keeps the defaults of 5000 and 20000.
        JSONObject override = CloudConfig.Holder.instance.getJson("forceOnline", new JSONObject());
        try {
            this.navigationIntervalMs = override.optInt("onNavi", this.navigationIntervalMs);
            this.noNaviIntervalMs = override.optInt("noNavi", this.noNaviIntervalMs);
        } catch (Exception e) {
            // Keep the default intervals.
        }

        JSONObject strategyConfig = CloudConfig.Holder.instance.getJson("sdkLocationStrategy", new JSONObject());
        // cellFresh replaces the 10000 default only when the strategy JSON has that key.
        this.cellFreshMillis = strategyConfig.optInt("cellFresh", this.cellFreshMillis);
    }

    public final boolean canUseGps() {
        return this.gpsEnabled && !this.forceOffline && this.wifiEnabled;
    }

    public final boolean isStrategyUsable() {
        return this.strategyEnabled && !this.forceOffline;
    }

    public final boolean isOnlineMode() {
        return Environment.mode == 2 || Environment.mode == 7;
    }
}
