/*
 * Samples GNSS satellite state through a listener and, once a minute, packs it with location,
 * tunnel, battery and build flags into a '#'-separated text record flushed under id 110133.
 * SatelliteSnapshot receives satellite lists from the GNSS status manager and reduces them to five
 * counters. ReportTask combines those counters with getGnssStatus, writes the record, may trigger
 * a GNSS reset, and re-posts itself on the scheduler while running is true. stop cancels the
 * pending task and unregisters the listener. lossStartTime and reportCount are shared with the
 * task and appear in every record.
 */
package app.gnss.loss;

import com.amap.location.support.bean.gnss.AmapSatellite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import app.build.BuildFlags;
import app.config.ConfigManager;
import app.gnss.impl.GnssStatusManagerImpl;
import app.gnss.status.GnssStatusListener;
import app.location.pipeline.LocationPipeline;
import app.location2.LocationUtils;
import app.security.SecuritySdk;
import app.tunnel.TunnelInfo;
import app.tunnel.TunnelManager;
import callbacks.Subscription;
import door.ble.FragmentViewUtils;

/**
 * GNSS 信号丢失监控器
 * 
 * 每 60 秒上报一次 GNSS 卫星与定位状态
 */
public final class GnssLossMonitor {

    /* 卫星快照 */
    public static final class SatelliteSnapshot implements GnssStatusListener {
        /**
         * Stores the list reference exactly as the last callback passed it, so getStats iterates
         * that same list.
         */
        public List<AmapSatellite> satellites;
        public long updateTime = 0L;


        /**
         * Returns {fix flag, satellites, CN0 above 0, CN0 above 20, used in fix}. It is all zeros
         * when no list has arrived or the last callback is 5 s old or older. Otherwise index 0
         * starts at -1 and becomes 1 once any satellite is used in the fix. Example: 8 satellites,
         * 5 with CN0 above 0, 2 above 20 and none used gives {-1,8,5,2,0}.
         */
        public final int[] getStats() {
            int[] stats = new int[5];
            // Reads the field once into a local, so a concurrent onSatelliteChanged cannot swap
            // the list in the middle of the loop.
            List<AmapSatellite> satellites = this.satellites;

            if (SecuritySdk.sharedCache.currentMillis() - updateTime < 5000 &&
                    satellites != null) {
                try {
                    stats[0] = -1;
                    for (AmapSatellite satellite : satellites) {
                        if (satellite == null) {
                            continue;
                        }
                        stats[1] += 1;
                        if (satellite.getCn0() > 0) {
                            stats[2] += 1;
                            if (satellite.getCn0() > 20) {
                                stats[3] += 1;
                            }
                        }
                        if (satellite.isUsedInFix()) {
                            stats[0] = 1;
                            stats[4] += 1;
                        }
                    }
                } catch (Exception e) {
                    // An exception during iteration is logged rather than thrown, and the counts
                    // gathered up to that point are returned.
                    LocationUtils.errorThrowable("gnssloss", e);
                }
            }
            return stats;
        }


        @Override
        public final void onSatelliteChanged(int encryptedCount, float accuracy, List<AmapSatellite> satellites) {
            // This timestamp drives the 5000 ms freshness check in getStats.
            updateTime = SecuritySdk.sharedCache.currentMillis();
            this.satellites = satellites;
        }

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onFirstFix(int ttff) {
        }

        @Override
        public final void onStopped() {
        }
    }

    /* 上报任务 */
    public final class ReportTask implements Runnable {
        /**
         * A value of 2 makes the next run attempt a reset. Any run with a non-negative GNSS status
         * sets it to -1 afterwards, so each such request is served at most once.
         */
        public byte state;
        /**
         * Time of the last reset. The iod 2 path waits until more than 300000 ms (5 minutes) have
         * passed since then.
         */
        public long lastResetTime;

        @Override
        public final void run() {
            long timestamp = SecuritySdk.sharedCache.currentMillis();
            
            // A negative status skips the whole detail section, so the record then holds only the
            // version, status and loss/count header.
            final int gnssStatus = getGnssStatus();

            StringBuffer encodedBuffer = new StringBuffer();
            encodedBuffer.append("v3").append("#");
            encodedBuffer.append(gnssStatus).append("#");
            // Post-increment: the first record carries index 0 and leaves reportCount at 1. The
            // iod 2 reset below therefore needs reportCount > 1, which holds from the second
            // report on.
            encodedBuffer.append(lossStartTime).append("_").append(reportCount++).append("#");

            if (gnssStatus >= 0) {
                int[] stats = satelliteSnapshot.getStats();
                // iod is 0 for no fresh data and 1 when a satellite is used in the fix. Otherwise
                // it is 2 for a fresh but empty list, 3 when every CN0 is 0, 4 for fewer than
                // three above 20, and 5 for the rest. The earlier example {-1,8,5,2,0} gives 4.
                int iod = 0;
                if (stats[0] != 0) {
                    if (stats[0] == 1) {
                        iod = 1;
                    } else if (stats[1] == 0) {
                        iod = 2;
                    } else if (stats[2] != 0) {
                        if (stats[3] < 3) {
                            iod = 4;
                        } else {
                            iod = 5;
                        }
                    } else {
                        iod = 3;
                    }
                }

                encodedBuffer.append(SecuritySdk.sensorProvider.getLocationTracker().getLocationFlags()).append(",");
                int mode = BuildFlags.mode;
                encodedBuffer.append(mode).append(",");
                encodedBuffer.append(BuildFlags.foreground?1:0).append(",");
                encodedBuffer.append(SecuritySdk.sensorProvider.getLocationTracker().isNetworkEnabled()?1:0).append(",");
                encodedBuffer.append(SecuritySdk.sensorProvider.getLocationTracker().isLocationEnabled()?1:0).append(",");
                TunnelInfo info = TunnelManager.getInstance().currentTunnel;
                encodedBuffer.append(info != null ? info.tunnelId + "-" + info.roadId + "-" + info.linkId + "-" + info.startIndex + "-" + info.endIndex : "0").append(",");
                encodedBuffer.append(iod).append(",");
                encodedBuffer.append(BuildFlags.countA).append(",");
                encodedBuffer.append(BuildFlags.countB).append("#");


                int[] statsw = satelliteSnapshot.getStats();
                StringBuilder sb = new StringBuilder();
                // Joins the five counters with commas and no trailing comma, e.g. -1,8,5,2,0.
                for (int i = 0; i < 5; i++) {
                    sb.append(statsw[i]);
                    if (i < 4) {
                        sb.append(",");
                    }
                }
                encodedBuffer.append(sb.toString()).append("#");

                encodedBuffer.append(-1).append("#");
                // Converts milliseconds to whole seconds by integer division, e.g. 1234567 ms
                // becomes 1234.
                encodedBuffer.append((timestamp - 0) / 1000).append("#");
                int weakNetwork = TunnelManager.getInstance().isTunnelWeakNetwork()?1:0;
                encodedBuffer.append(weakNetwork).append("#");
                encodedBuffer.append(SecuritySdk.sharedCache.getBatteryLevel()).append("#");
                encodedBuffer.append(-1).append("#");
                encodedBuffer.append(-1).append("#");


                JSONObject json = new JSONObject();
                try {
                    json.put("matchTunnel", false);
                    json.put("networktrace", weakNetwork != 0);
                    json.put("satelliteinfo", iod);
                    json.put("foreground", BuildFlags.foreground);
                    json.put("locationOn", SecuritySdk.sensorProvider.getLocationTracker().isLocationEnabled());
                    json.put("permissionOn", SecuritySdk.sensorProvider.getLocationTracker().hasPermission());
                } catch (Exception e) {
                }

                encodedBuffer.append("-1").append("#");

                // Resets run only in build modes 5, 6, 7 and 11. The config keys engnssresetup and
                // engnssresetcn each enable one path.
                if (mode == 5 || mode == 6 || mode == 7 || mode == 11) {
                    try {
                        if (state == 2) {
                            if (ConfigManager.getInstance().getInt("engnssresetup", 0) == 1) {
                                // engnssresetall set to 1 chooses a full reset through the network
                                // service over a reset of the GNSS status manager alone.
                                if (ConfigManager.getInstance().getInt("engnssresetall", 0) == 1) {
                                    LocationUtils.networkService.onStatusChanged("gnssreset_all", 0L, 0L, null);
                                } else {
                                    ((GnssStatusManagerImpl) SecuritySdk.sensorProvider.getGnssStatusManager()).resetGnss();
                                }
                                lastResetTime = timestamp;
                                LocationUtils.reportStat("gnssloss", "reset gps as come out from tunnel");
                            }
                        } else if (iod == 2 && reportCount > 1 && timestamp - lastResetTime > 300_000) {
                            if (ConfigManager.getInstance().getInt("engnssresetcn", 0) == 1) {
                                if (ConfigManager.getInstance().getInt("engnssresetall", 0) == 1) {
                                    LocationUtils.networkService.onStatusChanged("gnssreset_all", 0L, 0L, null);
                                } else {
                                    ((GnssStatusManagerImpl) SecuritySdk.sensorProvider.getGnssStatusManager()).resetGnss();
                                }
                                lastResetTime = timestamp;
                                LocationUtils.reportStat("gnssloss", "reset gps as iod 2");
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                state = -1;
            }

            //convert to bytes
            byte[] encodedBytes = encodedBuffer.toString().getBytes();
            // The record is written as bytes in the platform default charset.
            SecuritySdk.flushRecord(110133, encodedBytes);

            //add next report task
            GnssLossMonitor monitor = GnssLossMonitor.this;
            // Reschedules only while running and a scheduler exists; once stop clears running, the
            // chain ends after the current run.
            if (monitor.scheduler != null && monitor.running) {
                monitor.scheduler.postDelayed(monitor.reportTask, 60000);
            }

        }
    }

    // 成员字段
    public SatelliteSnapshot satelliteSnapshot;  // 卫星状态监听器
    public ReportTask reportTask;        // 上报任务
    public boolean running;                    // 运行标志
    public long lossStartTime;                 // GNSS 丢失开始时间
    public int reportCount;                    // 上报计数器

    public LocationPipeline scheduler;

    public GnssLossMonitor(Subscription config) {
        this.running = false;
        new ArrayList<>();
        new ArrayList<>();
        new ReentrantReadWriteLock();
        this.satelliteSnapshot = new SatelliteSnapshot();
        this.reportTask = new ReportTask();
        this.scheduler = FragmentViewUtils.createFromFactory(SecuritySdk.locationProvider, config, null);
    }

    /**
     * The cancel and unregister calls happen only when running was true. The flag is cleared
     * either way, so repeated calls are harmless.
     */
    public final void stop() {
        if(running) {
            scheduler.cancel(reportTask);
            SecuritySdk.sensorProvider.getGnssStatusManager().unregisterListener(satelliteSnapshot);
            LocationUtils.info("gnssloss", "gnss gpsloss stop: " + this.lossStartTime);
        }
        running = false;
    }

    /**
     * 返回 GNSS 状态码: -1/-2/-3 表示不可用, 否则为状态码 + 10 或 0
     */
    public final int getGnssStatus() {
        if (!SecuritySdk.sensorProvider.getGnssStatusManager().isAvailable()) {
            return -1;
        }

        if (!SecuritySdk.sensorProvider.getLocationTracker().isServiceRunning()) {
            return -2;
        }

        if (!SecuritySdk.sensorProvider.getGnssStatusManager().hasFix()) {
            return -3;
        }

        // The checks above run in order, so the first failing one decides the result. A status
        // code of 3 returns 13 and -1 returns 0, so codes of 0 or more land at 10 and above.
        if (SecuritySdk.getStatusCode() != -1) {
            return SecuritySdk.getStatusCode() + 10;
        } else {
            return 0;
        }
    }
}
