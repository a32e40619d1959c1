/*
 * Serializes one location request into a protobuf message body and builds the query URL that goes
 * with it. buildPayload reads the LocationRequest fields and its fingerprint snapshot. It then
 * fills, in order, a header, cell, Wi-Fi, Bluetooth, extra, device and last-location section, each
 * through its own generated builder. It also reads static state from DeviceConfig, DeviceHelper,
 * ExtraData, BuildFlags, the recent-location cache and NetworkLocatorParam. It attaches the cell,
 * Wi-Fi and Bluetooth lists only when they are non-empty, and it stamps both clocks just before
 * serializing. buildUrl does not depend on the payload but uses the same request's traceId and
 * forced flag.
 */
package app.location.request;

import android.os.SystemClock;

import com.amap.location.protocol.aos.RecentLocCache;
import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import com.amap.location.support.bean.bluetooth.AmapBluetoothIBeacon;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.protocal.HistoryLocation;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.nl.NetworkLocatorParam;
import com.amap.location.type.location.Location;
import com.meltavex.filelock.a7_2;
import com.meltavex.filelock.l4_2;
import com.meltavex.filelock.o6_2;
import com.meltavex.filelock.p6_2;
import com.meltavex.filelock.q6_2;
import com.meltavex.filelock.r6_2;
import com.meltavex.filelock.s6_2;
import com.meltavex.filelock.t6_2;
import com.meltavex.filelock.u6_2;
import com.meltavex.filelock.v6_2;
import com.meltavex.filelock.w6_2;

import app.device.info.DeviceConfig;
import app.location.state.BuildFlags;
import app.location.system.DeviceHelper;
import app.location.tracker.LocationTracker;
import app.location.wifi.WifiScanPolicy;
import app.location2.LocationUtils;
import app.telbero.FileUtils;
import app.protocol.codec.ExtraData;
import app.protocol.codec.FpsConverter;
import app.security.SecuritySdk;
import app.util.UrlParams;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the protobuf request body and the URL for the 5.9 location protocol.
 */
public final class ApsRequestBuilder extends BaseRequest {

    @Override
    public final byte[] buildPayload(final LocationRequest req) throws Exception {
        // ── Read initialization parameters from req ──
        final boolean lowPower = req.lowPower;
        final boolean forced = req.isForced();
        final boolean useRawBytes = req.useRawBytes;
        final AmapFps fps = req.fps;
        final byte[] rawData = req.rawData;
        final List<HistoryLocation> historyLocations = req.historyLocations;
        final String extraInfo = req.extraInfo;
        final int recentCount = req.recentCount;

        // ── Base payload fields ──
        final o6_2.a_2 basePayload = o6_2.q();

        // ---- ApsReqHeader ----
        final p6_2.a_2 header = p6_2.q();
        header.e(FileUtils.getHeaderType());
        header.d(0);
        header.c(0);
        // Bit 1 of the policy is set when the request is not forced, and bit 0 is set in low-power
        // mode. For example, a request that is not forced and is low power gives 2 | 1 = 3, while
        // a forced request at normal power gives 0.
        int policy = forced ? 0 : 2;
        policy |= (lowPower ? 1 : 0);
        header.g(policy);
        header.d(FileUtils.getHeaderVersion());
        header.c(DeviceConfig.getChannel());
        header.b(DeviceConfig.cellId != null ? DeviceConfig.cellId : "");
        header.e(DeviceHelper.lastMarker != null ? DeviceHelper.lastMarker : "");
        header.a(DeviceConfig.getAdiu());

        // The header position fields are filled only when isLocationCorrect accepts the cached GPS
        // fix; otherwise they keep the builder defaults.
        final AmapLocation recentLoc = RecentLocCache.getInstance().getLastGpsLoc();
        if (AmapLocation.isLocationCorrect(recentLoc)) {
            // Coordinates are scaled by one million and truncated to long, so a longitude of
            // 116.397128 becomes 116397128.
            header.b((long) (recentLoc.getLongitude() * 1000000));
            header.a((long) (recentLoc.getLatitude() * 1000000));
            header.f((int) recentLoc.getAccuracy());
            header.h((int) recentLoc.getSpeed());
            header.b((int) recentLoc.getBearing());
            header.a((int) recentLoc.getAltitude());
        }
        basePayload.a(header.g());

        // ---- Cell data ----
        final List<t6_2> cells = new ArrayList<>();
        if (fps.cells != null) {
            final long uts = System.currentTimeMillis();
            for (final AmapCell cell : fps.cells) {
                final t6_2.a_2 b = t6_2.q();

                // The age is in whole seconds, from integer division of the millisecond difference
                // against the single uts taken before the loop; 5,500 ms gives 5.
                int lastUsageS = (int) ((uts - cell.lastUpdateUtcMills) / 1000);
                b.b(lastUsageS);

                // If a cell matches none of the subclasses below, gen stays 0 and the record
                // carries only the age and the flag bits.
                int gen = 0;
                if (cell instanceof AmapCellGsm) {
                    gen = 1;
                    final AmapCellGsm c = ((AmapCellGsm) cell);
                    FpsConverter.fillCellRecord(b, c.getMccInt(), c.getMncInt(), c.cid, c.lac, c.signalStrength, lastUsageS, c.timingAdvance, c.bsic, c.arfcn);
                } else if (cell instanceof AmapCellCdma) {
                    gen = 2;
                    // CDMA does not go through fillCellRecord. It stores the MCC, the clamped
                    // signal, the age, and a nested record of sid, nid, bid and the base-station
                    // latitude and longitude.
                    final AmapCellCdma cd = ((AmapCellCdma) cell);
                    b.e(cd.getMccInt());
                    b.h(FpsConverter.clampToByte(cd.signalStrength, 99));
                    b.b(lastUsageS);
                    final s6_2.a_2 ic = s6_2.q();
                    ic.e(cd.sid);
                    ic.d(cd.nid);
                    ic.a(cd.bid);
                    ic.b(cd.latitude);
                    ic.c(cd.longitude);
                    b.a(ic.g());
                } else if (cell instanceof AmapCellWcdma) {
                    gen = 4;
                    final AmapCellWcdma wc = ((AmapCellWcdma) cell);
                    FpsConverter.fillCellRecord(b, wc.getMccInt(), wc.getMncInt(), wc.cid, wc.lac, wc.signalStrength, lastUsageS, 0, wc.psc, wc.uarfcn);
                } else if (cell instanceof AmapCellLte) {
                    gen = 3;
                    final AmapCellLte lc = ((AmapCellLte) cell);
                    FpsConverter.fillCellRecord(b, lc.getMccInt(), lc.getMncInt(), lc.ci, lc.tac, lc.signalStrength, lastUsageS, lc.timingAdvance, lc.pci, lc.earfcn);
                } else if (cell instanceof AmapCellNr) {
                    gen = 5;
                    final AmapCellNr nr = ((AmapCellNr) cell);
                    FpsConverter.fillCellRecord(b, nr.getMccInt(), nr.getMncInt(), nr.nci, nr.tac, nr.signalStrength, lastUsageS, Integer.MAX_VALUE, nr.pci, nr.nrarfcn);
                }

                // Bits: cell type << 2 | newApi << 1 | main
                byte cellFlags = (byte) (gen << 2);
                // The packed flag byte is gen << 2 | newApi << 1 | main. For example, an LTE cell
                // (gen 3) that came from the new API and is the main cell gives 12 | 2 | 1 = 15.
                cellFlags |= (byte) (cell.newApi ? 2 : 0);
                cellFlags |= (byte) (cell.main ? 1 : 0);
                b.c(cellFlags);
                cells.add(b.g());
            }

        }
        if (!cells.isEmpty()) {
            basePayload.b(cells);
        }

        // ---- WiFi data ----
        final List<a7_2> wifis = new ArrayList<>();
        // One timestamp serves both the main Wi-Fi entry and the scanned list, so all Wi-Fi ages
        // are measured against the same instant.
        long uts = System.currentTimeMillis();
        if (fps.mainWifi != null) {
            final a7_2.a_2 b = a7_2.q();
            final AmapWifi mw = fps.mainWifi;
            b.a(mw.mac);
            b.d(FpsConverter.clampToByte(mw.rssi, -113));
            b.a((int) ((uts - mw.lastUpdateUtcMills) / 1000));
            b.c(mw.frequency);
            b.a(mw.ssid != null ? mw.ssid : "");

            final boolean healthyWifiLink = ((LocationTracker) SecuritySdk.sensorProvider.getTracker()).isLinkHealthy();
            final int wifiScanLevel = ((WifiScanPolicy) SecuritySdk.sensorProvider.getWifiPolicy()).getScanLevel();
            // Bit 0 is always set on the main entry, bit 2 reflects link health, and the scan
            // level is shifted to bit 4. For example, a healthy link at scan level 2 gives 1 | 4 |
            // 32 = 37.
            int wifiFlags = 0;
            wifiFlags |= (1 << 0);
            wifiFlags |= ((healthyWifiLink ? 1 : 0) << 2);
            wifiFlags |= (wifiScanLevel << 4);
            b.b(wifiFlags);

            wifis.add(b.g());
        }

        final List<AmapWifi> allWifis = fps.wifis;
        if (allWifis != null && !allWifis.isEmpty()) {
            // The list is sorted as a copy, so the order of fps.wifis is left untouched, and at
            // most the first 25 entries after sorting with wifiRssiComparator are sent.
            final ArrayList<AmapWifi> wifisList = new ArrayList<>(fps.wifis);
            Collections.sort(wifisList, FpsConverter.wifiRssiComparator);
            int wifiCount = Math.min(25, wifisList.size());
            for (int i = 0; i < wifiCount; i++) {
                final AmapWifi wifi = wifisList.get(i);
                final a7_2.a_2 b = a7_2.q();
                b.a(wifi.mac);
                b.d(FpsConverter.clampToByte(wifi.rssi, -113));
                b.a((int) ((uts - wifi.lastUpdateUtcMills) / 1000));
                b.c(wifi.frequency);

                // Only the first 10 sorted entries carry an SSID. Each '*' in the name becomes
                // '.', and a name of 32 or more UTF-8 bytes, or one that fails to encode, is
                // replaced by its index; for example, the entry at i = 3 is sent as "3".
                if (i < 10) {
                    String wifiName = wifi.ssid;
                    if (FileUtils.isEmpty(wifiName)) {
                        wifiName = "";
                    } else {
                        wifiName = wifiName.replace("*", ".");
                        try {
                            if (wifiName.getBytes(StandardCharsets.UTF_8).length >= 32) {
                                wifiName = String.valueOf(i);
                            }
                        } catch (final Exception e) {
                            LocationUtils.warnWithException("RequestDataBuilderV59", "SSID encode failed", e);
                            wifiName = String.valueOf(i);
                        }
                    }
                    if (wifiName == null) {
                        wifiName = "";
                    }
                    b.a(wifiName);
                }
                wifis.add(b.g());
            }
        }

        if (!wifis.isEmpty()) {
            basePayload.c(wifis);
        }

        // ---- Bluetooth data ----
        final List<r6_2> bts = new ArrayList<>();
        final List<AmapBluetooth> allBts = fps.bluetooths;
        if (allBts != null && !allBts.isEmpty()) {
            // In "mix" mode entries are ordered by the time comparator and carry their age;
            // otherwise they are ordered by RSSI and their age is sent as 0.
            final boolean isMixMode = "mix".equals(DeviceHelper.locationMode);
            final ArrayList<AmapBluetooth> btsList = new ArrayList<>(fps.bluetooths);
            Collections.sort(btsList, isMixMode ? FpsConverter.bluetoothTimeComparator : FpsConverter.bluetoothRssiComparator);
            final long now = SystemClock.elapsedRealtime();
            // The limit of 50 applies to the sorted entries that are examined, not to the ones
            // sent. Entries that are not iBeacons are skipped, so fewer than 50 can go out even
            // when more iBeacons lie further down the list.
            int btCount = Math.min(50, btsList.size());
            for (int i = 0; i < btCount; i++) {
                final AmapBluetooth bluetooth = btsList.get(i);
                if (bluetooth instanceof AmapBluetoothIBeacon) {
                    final AmapBluetoothIBeacon bt = ((AmapBluetoothIBeacon) bluetooth);
                    final r6_2.a_2 b = r6_2.q();
                    b.a(bt.mac);
                    // The UUID is sent as the UTF-8 bytes of its string form, and a null UUID
                    // falls back to l4_2.b.
                    b.a(bt.uuid != null ? l4_2.a(bt.uuid.getBytes(StandardCharsets.UTF_8)) : l4_2.b);
                    b.c(bt.major);
                    b.d(bt.minor);
                    b.f(FpsConverter.clampToByte(bt.rssi, 127));
                    // The age is taken against SystemClock.elapsedRealtime, so it is compared with
                    // systemTickTime on that clock rather than on wall-clock time.
                    b.e(isMixMode ? (int) ((now - bt.systemTickTime) / 1000) : 0);
                    b.a(bt.name != null ? bt.name : "");
                    b.h(bt.type);
                    b.a(bt.connected ? 1 : 0);
                    b.b(bt.mainDeviceType);
                    b.g(bt.subDeviceType);
                    bts.add(b.g());
                }
            }
        }

        if (!bts.isEmpty()) {
            basePayload.a(bts);
        }

        // ---- Extra info ----
        final v6_2.a_2 extraB = v6_2.q();

        if (ExtraData.bytes != null) {
            extraB.b(l4_2.a(ExtraData.bytes));
        }

        // Network locator parameters
        final String flora = NetworkLocatorParam.getInstance().toStringAndClear();
        if (!FileUtils.isEmpty(flora)) {
            extraB.a(l4_2.a(flora.getBytes(StandardCharsets.UTF_8)));
        }

        // Raw data
        if (useRawBytes && rawData != null) {
            // rawData is included whole, but only when useRawBytes is set.
            extraB.c(l4_2.a(rawData, 0, rawData.length));
        }

        // History cell info
        if (fps.historyCells != null) {
            // If conversion fails, the exception is swallowed and the extra section simply lacks
            // the history cells.
            try {
                extraB.a(FpsConverter.convertCells(fps));
            } catch (final Exception e) {
                // ignore conversion errors
            }
        }

        // History locations
        if (historyLocations != null && !historyLocations.isEmpty()) {
            try {
                final long now = System.currentTimeMillis();
                // At most 127 history locations are sent. An exception on any entry ends the loop,
                // but the entries already added stay in the extra section.
                final int count = Math.min(127, historyLocations.size());
                for (int i = 0; i < count; i++) {
                    final HistoryLocation loc = historyLocations.get(i);
                    final q6_2.a_2 b = q6_2.q();
                    b.c(loc.lon);
                    b.b(loc.lat);
                    b.d(loc.radius);
                    b.a((int) ((now - loc.time) / 1000));

                    int locType = loc.locType;
                    int retype = loc.retype;
                    int subretype = loc.subretype;

                    // Each part is forced into its bit range before packing: locType becomes 0
                    // outside 0..7, retype becomes 63 outside -64..63 and is then offset by 64
                    // into 0..127, and subretype becomes 0 outside 0..63.
                    if (locType < 0 || locType > 7) {
                        locType = 0;
                    }
                    if (retype < -64 || retype > 63) {
                        retype = 63;
                    }
                    retype += 64;
                    if (subretype < 0 || subretype > 63) {
                        subretype = 0;
                    }

                    // locType takes 3 bits at bit 13, retype 7 bits at bit 6, and subretype 6
                    // bits. For example, locType 1, retype -1 (which becomes 63) and subretype 5
                    // give 8192 + 4032 + 5 = 12229. The largest value, 65535, still fits the mask.
                    int typeField = (locType << 13) | (retype << 6) | subretype;
                    b.e(typeField & 65535);
                    extraB.a(b.g());
                }
            } catch (final Exception e) {
                // ignore
            }
        }

        // recentCount is passed to the cache, and a null result leaves out the recent-location
        // entries entirely.
        final List<AmapLocation> recentLocs =
                RecentLocCache.getInstance().getRecentLocations(recentCount);
        if (recentLocs != null) {
            try {
                final long now = System.currentTimeMillis();
                for (final AmapLocation loc : recentLocs) {
                    final q6_2.a_2 b = q6_2.q();
                    b.c((int) (loc.getLongitude() * 1000000));
                    b.b((int) (loc.getLatitude() * 1000000));
                    // Accuracy is rounded and clamped to 0..65535, so 70000.4 is sent as 65535.
                    int acc = Math.round(loc.getAccuracy());
                    if (acc < 0) {
                        acc = 0;
                    } else if (acc > 65535) {
                        acc = 65535;
                    }
                    b.d(acc);
                    b.a((int) ((now - loc.getLocationUtcTime()) / 1000));
                    extraB.b(b.g());
                }
            } catch (final Exception e) {
                // ignore
            }
        }

        basePayload.a(extraB.g());

        // ---- Network operator ----
        final String netOp = fps.networkOperator;

        // ---- Device info ----
        final u6_2.a_2 devB = u6_2.q();
        devB.e(DeviceConfig.getModel());

        String osVer = "android" + DeviceConfig.getOsVersion();
        if (osVer == null) {
            osVer = "";
        }
        devB.h(osVer);

        // The env string is verInfo[2] + verInfo[0] + "," + package name when there are at least
        // three entries. extraInfo is appended after '*', so with a short verInfo and extraInfo
        // "x" the result is "*x".
        final String[] verInfo = DeviceConfig.getVersionInfo();
        String env = "";
        if (verInfo.length >= 3) {
            env = verInfo[2] + verInfo[0] + "," + DeviceConfig.getPackageName();
        }
        if (!FileUtils.isEmpty(extraInfo)) {
            env = env + "*" + extraInfo;
        }
        if (env == null) {
            env = "";
        }
        devB.a(env);

        devB.c(DeviceConfig.getUserId());
        devB.d(DeviceConfig.getSessionToken());

        // An empty BSSID is replaced by the all-zero MAC string.
        String mac = DeviceConfig.getBssid();
        if (FileUtils.isEmpty(mac)) {
            mac = "00:00:00:00:00:00";
        }
        devB.j(mac);

        devB.i(DeviceConfig.getAppKey());
        devB.b(DeviceConfig.getBuildTag());
        devB.l("");
        devB.k(DeviceConfig.getWifiMac());
        devB.g(DeviceConfig.getOaid());
        devB.f(netOp != null ? netOp : "");
        basePayload.a(devB.g());

        // ---- Last location ----
        final w6_2.a_2 locB = w6_2.q();
        final Location lastLoc = BuildFlags.lastLocation;
        // The last location is used only when its UTC time is less than 20 seconds old. Otherwise
        // locB stays empty but is still attached on the line after the block.
        if (lastLoc != null && (System.currentTimeMillis() - lastLoc.getLocationUtcTime()) < 20000) {
            locB.f((int) (lastLoc.getLongitude() * 1000000));
            locB.e((int) (lastLoc.getLatitude() * 1000000));

            int acc = Math.round(lastLoc.getAccuracy());
            if (acc < 0) {
                acc = 0;
            } else if (acc > 65535) {
                acc = 65535;
            }
            locB.g(acc);

            locB.k(0);
            // Speed and bearing are scaled by one million like the coordinates, while altitude is
            // only truncated.
            locB.h((int) (lastLoc.getSpeed() * 1000000));
            locB.c((int) (lastLoc.getBearing() * 1000000));
            locB.a((int) lastLoc.getAltitude());

            final long tick = lastLoc.getLocationTickTime();
            final long currentTick = lastLoc.getLocationTickTime();
            final long utcTime = lastLoc.getLocationUtcTime();
            final long btick = currentTick <= 0 ? tick : currentTick;

            locB.b(tick);
            locB.a(btick);
            locB.c(utcTime);
            // Only the low 7 bits of the subtype are kept, so 130 becomes 2.
            locB.j(lastLoc.getSubType() & 0x7F);
            locB.i(0);
            locB.d(0);
            locB.b(0);
        }
        basePayload.a(locB.g());

        // ── Build ──
        final long curTime = System.currentTimeMillis();
        // Both clocks are stamped only after every section is filled, so they reflect the moment
        // of building rather than when the request was created.
        basePayload.a(SystemClock.elapsedRealtime());
        basePayload.b(curTime);

        final o6_2 base = basePayload.g();
        // A null result from the build is turned into an IllegalStateException for the caller
        // instead of a null payload.
        if (base == null) {
            throw new IllegalStateException("Failed to build ApsReqMsg");
        }
        return base.h();
    }

    @Override
    public final String buildUrl(final LocationRequest req, final boolean signed) {
        // The URL is a fixed endpoint carrying version 5.9 and rt=pb, followed by the common
        // parameters and the request traceId as csid. The language parameter is added only for
        // forced requests.
        final StringBuilder sb = new StringBuilder(
                "https://pre-g-amap-ml-proxy.amap.com/aloc_wanxiang_rest/app-default/std?&q=0&ver=5.9").append("&rt=pb");
        sb.append(UrlParams.getCommonParams());
        sb.append("&csid=").append(req.traceId);
        if (req.isForced()) {
            sb.append("&language=").append(DeviceConfig.language);
        }
        return sb.toString();
    }
}
