/*
 * Wraps the platform WifiManager behind WifiApi. startScan requests a scan, and startListening
 * stores one SatelliteListener and registers scanReceiver for the scan-results broadcast. Each
 * broadcast schedules getScanResults on a shared executor, then hands non-empty AmapWifi lists to
 * the stored listener and to StatsReporter. The listener field and the receiver are shared across
 * calls, so a second startListening replaces the listener. The getters catch exceptions and return
 * an empty list, null, false or 0 instead of throwing.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.amap.location.support.bean.wifi.AmapWifi;

import app.location.system.DeviceHelper;
import app.location.system.ExecutorProvider;
import app.location.system.PermissionChecker;
import app.location.system.WifiConverter;
import app.location2.LocationUtils;
import app.security.SecuritySdk;
import callbacks.Subscription;
import wifi.SatelliteListener;
import wifi.WifiApi;
import stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class WifiScanner implements WifiApi {
    public SatelliteListener listener;
    /**
     * The same receiver instance is registered and unregistered, so it must not be replaced
     * between startListening and stopListening.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || !"android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                return;
            }
            // resultsUpdated defaults to true when the broadcast has no extras or lacks the key. A
            // false value tells the listener that the platform did not refresh the results.
            final boolean z = intent.getExtras() == null || intent.getExtras().getBoolean("resultsUpdated", true);
            // Results are read and converted off the broadcast thread. The executor is cast to
            // ThreadPoolExecutor, so the provider must return one.
            Executor executor = ExecutorProvider.getExecutor();
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    List<AmapWifi> scanResults = WifiScanner.this.getScanResults();
                    // Casting to ArrayList requires every non-null list from getScanResults to be
                    // an ArrayList. Null or empty results are dropped without notifying anyone.
                    if (scanResults == null || ((ArrayList) scanResults).size() <= 0) {
                        return;
                    }
                    // The listener is read once into a local, so the null check and the call use
                    // the same object even if startListening replaces it meanwhile. Stats are
                    // reported only when a listener is present.
                    SatelliteListener satelliteListener = WifiScanner.this.listener;
                    if (satelliteListener != null) {
                        satelliteListener.onScanResults(scanResults, z);
                        StatsReporter.report(4L, scanResults, z);
                    }
                }
            };
            ((ThreadPoolExecutor) executor).execute(runnable);
        }
    };

    @Override
    public final List<AmapWifi> getScanResults() {
        // Without fine-location permission this returns an empty list. null is returned only when
        // the platform call or the conversion throws.
        if (!PermissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            if (LocationUtils.logger != null) {
                LocationUtils.logger.log("syswifiprd", "getScanResults: no loc permission", "");
            }
            return new ArrayList<>();
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            List<ScanResult> scanResults = DeviceHelper.getWifiManager().getScanResults();
            long currentTimeMillis2 = System.currentTimeMillis();
            List<AmapWifi> amapWifiList = WifiConverter.toAmapWifiList(scanResults);
            long currentTimeMillis3 = System.currentTimeMillis();
            // Two timings pick log-level codes. A fetch over 300 ms picks 110161, otherwise
            // 110162, and a conversion over 100 ms picks 110163, otherwise 110164. For example, a
            // 350 ms fetch and a 20 ms conversion set 110161 and then 110164.
            SecuritySdk.setLogLevel(currentTimeMillis2 - currentTimeMillis > 300L ? 110161 : 110162);
            SecuritySdk.setLogLevel(currentTimeMillis3 - currentTimeMillis2 > 100L ? 110163 : 110164);
            return amapWifiList;
        } catch (Exception e) {
            LocationUtils.warnWithException("syswifiprd", "", e);
            return null;
        }
    }

    @Override
    public final boolean startScan() {
        // Requires CHANGE_WIFI_STATE and returns false without asking the platform when it is
        // missing. A true result only means the platform accepted the scan request.
        if (!PermissionChecker.hasPermission("android.permission.CHANGE_WIFI_STATE")) {
            if (LocationUtils.logger != null) {
                LocationUtils.logger.log("syswifiprd", "startScan: no loc permission", "");
            }
            return false;
        }
        try {
            return DeviceHelper.getWifiManager().startScan();
        } catch (Exception e) {
            LocationUtils.warnWithException("syswifiprd", "", e);
            return false;
        }
    }

    @Override
    public final boolean startListening(SatelliteListener satelliteListener, Subscription subscription) {
        this.listener = satelliteListener;
        try {
            // From API 34 the overload that takes receiver flags is used. Both branches cast
            // SecuritySdk.monitor to Context, so it must hold one.
            if (Build.VERSION.SDK_INT >= 34) {
                ((Context) SecuritySdk.monitor).registerReceiver(this.scanReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"), 2);
                return true;
            }
            ((Context) SecuritySdk.monitor).registerReceiver(this.scanReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
            return true;
        } catch (Throwable th) {
            LocationUtils.warnWithException("syswifiprd", "", th);
            return false;
        }
    }

    @Override
    public final boolean stopListening(SatelliteListener satelliteListener) {
        try {
            ((Context) SecuritySdk.monitor).unregisterReceiver(this.scanReceiver);
            return true;
        } catch (Throwable th) {
            LocationUtils.warnWithException("syswifiprd", "", th);
            return true;
        }
    }

    @Override
    public final int getWifiStandard() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                WifiInfo connectionInfo = DeviceHelper.getWifiManager().getConnectionInfo();
                if (connectionInfo != null) {
                    return connectionInfo.getWifiStandard();
                }
                return 0;
            }
            return 0;
        } catch (Exception e) {
            LocationUtils.warnWithException("syswifiprd", "", e);
            return 0;
        }
    }

    @Override
    public final boolean isWifiEnabled() {
        try {
            return DeviceHelper.getWifiManager().isWifiEnabled();
        } catch (Exception e) {
            LocationUtils.warnWithException("syswifiprd", "", e);
            return false;
        }
    }

    @Override
    public final AmapWifi getConnectionInfo() {
        try {
            return WifiConverter.toAmapWifi(DeviceHelper.getWifiManager().getConnectionInfo());
        } catch (Exception e) {
            LocationUtils.warnWithException("syswifiprd", "", e);
            return null;
        }
    }

    @Override
    public final boolean isScanAlwaysAvailable() {
        try {
            return DeviceHelper.getWifiManager().isScanAlwaysAvailable();
        } catch (Exception e) {
            LocationUtils.warnWithException("syswifiprd", "", e);
            return false;
        }
    }
}
