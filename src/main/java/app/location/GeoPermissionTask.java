/*
 * Logs the requested allow-geo-info setting and copies the flag into DeviceConfig.debugEnabled on
 * whichever thread runs it.
 */
package app.location;

import app.device.info.DeviceConfig;
import app.location2.LocationUtils;

public final class GeoPermissionTask implements Runnable {
    public final boolean allowed;

    public GeoPermissionTask(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public void run() {
        LocationUtils.info("alocmain", new StringBuilder("设置允许使用地理信息：").append(allowed).toString());
        DeviceConfig.debugEnabled = allowed;
    }

}
