/*
 * Asks every signal source to retry, reports whether the app is in the foreground, and records a
 * status code for the location source. In the foreground it also reloads fences last loaded over
 * 20 s ago and stops the sensor context registered as "2" when it is running but not started. It
 * then picks the code from the location source's state; the background uses a fixed code.
 */
package app.location;

import app.location2.LocationUtils;
import app.security.SecuritySdk;
import clock.ClockSource;
import fence.SpecificFenceManager;
import fusion.SensorContext;
import locengine.LocationEngine;
import locsource.LocationSource;
import report.BuildFlags;
import sensor.SensorSource;
import signal.SignalManager;
import source.SignalSource;

import com.amap.location.fusion.original.specific.LocatorManager;

import java.util.Objects;

public final class RetryTask implements Runnable {
    public final MainLocationManager manager;
    public final boolean foreground;

    public RetryTask(MainLocationManager manager, boolean foreground) {
        this.manager = manager;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        SignalManager signalManager = SecuritySdk.sensorProvider;
        Objects.requireNonNull(signalManager);
        LocationUtils.info("sigmgr", "retry start");
        ((SignalSource) signalManager.wifiSource()).retry();
        ((SignalSource) signalManager.cellSource()).retry();
        ((SensorSource) signalManager.sensorSource()).retry();
        ((SignalSource) signalManager.locationSource()).retry();
        ((SignalSource) signalManager.bleSource()).retry();
        // An extra code is recorded when the location source reports isLocationDim.
        if (((LocationSource) SecuritySdk.sensorProvider.locationSource()).isLocationDim()) {
            SecuritySdk.setLogLevel(100710);
        }

        BuildFlags.send("cmdappstatus", foreground ? 1 : 0, 0);

        LocationEngine engine = manager.engine;
        boolean isForeground = foreground;
        Objects.requireNonNull(engine);
        int errLogLevel;
        int tempForegroundLogLevel = 100761;
        // Foreground code choice: 100759 when the source is working, 100760 when it is only
        // enabled, otherwise the default 100761; the background always uses 100758.
        if (isForeground) {
            SpecificFenceManager stateFence = engine.providers.fenceManager;
            // Without a fence manager, both the fence reload and the sensor context check are
            // skipped.
            if (stateFence != null) {
                Objects.requireNonNull((ClockSource) SecuritySdk.sharedCache);
                // Wall-clock age check: a lastLoadTime of 100000 with now at 125000 gives a gap of
                // 25000, which exceeds 20000, so fences reload; a gap of exactly 20000 does not.
                if (System.currentTimeMillis() - stateFence.lastLoadTime > 20000) {
                    LocationUtils.info("SpecificFenceManager", "foregroud notice load fence");
                    stateFence.loader.load();
                }
                SensorContext context = LocatorManager.getInstance().get("2");
                if (context != null && !context.started && context.isRunning()) {
                    context.onStop();
                }
            }
            SecuritySdk.setLogLevel(100757);
            if (((LocationSource) SecuritySdk.sensorProvider.locationSource()).isWorking()) {
                tempForegroundLogLevel = 100759;
            } else if (((LocationSource) SecuritySdk.sensorProvider.locationSource()).isEnabled()) {
                tempForegroundLogLevel = 100760;
            }
            errLogLevel = tempForegroundLogLevel;
        } else {
            errLogLevel = 100758;
        }
        SecuritySdk.setLogLevel(errLogLevel);
    }

}
