/*
 * Converts the cell history of an AmapFps into a list of records made with t6_2 builders, and
 * provides comparators for ordering Wi-Fi and Bluetooth scans. convertCells walks the historic
 * cells, stamps each with its age and dispatches on the radio subtype. GSM, WCDMA, LTE and NR
 * cells go through fillCellRecord, while CDMA is filled inline with a nested s6_2 record.
 * fillCellRecord and clampToByte map unknown or out-of-range values to fixed codes before they
 * reach the builder.
 */
package app.protocol.codec;

import android.os.SystemClock;

import app.clock.DefaultClock;
import app.core.Platform;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.meltavex.filelock.s6_2;
import com.meltavex.filelock.t6_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FpsConverter {
    // Strongest Wi-Fi signal first.
    public static final Comparator WIFI_BY_RSSI = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            AmapWifi wifi = (AmapWifi) first;
            // The arguments are swapped so higher RSSI sorts first. Integer.compare avoids
            // subtraction overflow.
            return Integer.compare(((AmapWifi) second).rssi, wifi.rssi);
        }
    };
    // Strongest Bluetooth signal first.
    public static final Comparator BLUETOOTH_BY_RSSI = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            AmapBluetooth bluetooth = (AmapBluetooth) first;
            return Integer.compare(((AmapBluetooth) second).rssi, bluetooth.rssi);
        }
    };
    // Most recent Bluetooth scan first.
    public static final Comparator BLUETOOTH_BY_TIME = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            AmapBluetooth bluetooth = (AmapBluetooth) first;
            // The swapped arguments put the larger systemTickTime first.
            return Long.compare(((AmapBluetooth) second).systemTickTime, bluetooth.systemTickTime);
        }
    };

    public static List<t6_2> convertCells(AmapFps fp) {
        ArrayList cells = new ArrayList();
        // A null or empty history yields an empty list, never null.
        if (fp.historyCells != null && !fp.historyCells.isEmpty()) {
            DefaultClock clock = (DefaultClock) Platform.clock;
            // The clock is only checked for type and null; the time itself comes from
            // SystemClock.elapsedRealtime.
            Objects.requireNonNull(clock);

            long nowBootTime = SystemClock.elapsedRealtime();
            Iterator iterator = fp.historyCells.iterator();

            while(iterator.hasNext()) {
                AmapCell cell = (AmapCell)iterator.next();
                t6_2.a_2 builder = t6_2.q();
                // Age of the cell record in seconds.
                int estltv = (int)((nowBootTime - cell.lastUpdateSystemMills) / 1000L);
                builder.b(estltv);
                if (cell instanceof AmapCellGsm) {
                    AmapCellGsm gsmCell = (AmapCellGsm)cell;
                    // GSM passes the BSIC in the PCI slot and the ARFCN in the channel slot.
                    fillCellRecord(builder, gsmCell.getMccInt(), gsmCell.getMncInt(), gsmCell.cid, gsmCell.lac, gsmCell.signalStrength, estltv, gsmCell.timingAdvance, gsmCell.bsic, gsmCell.arfcn);
                } else if (cell instanceof AmapCellCdma) {
                    AmapCellCdma cdmaCell = (AmapCellCdma)cell;
                    builder.e(cdmaCell.getMccInt());
                    // CDMA fills its fields here rather than through fillCellRecord. It writes the
                    // MCC without the unknown-value mapping and no MNC, and puts sid, nid, bid and
                    // the coordinates into the nested s6_2 record.
                    builder.h(clampToByte(cdmaCell.signalStrength, 99));
                    builder.b(estltv);
                    s6_2.a_2 cdmaBuilder = s6_2.q();
                    cdmaBuilder.e(cdmaCell.sid);
                    cdmaBuilder.d(cdmaCell.nid);
                    cdmaBuilder.a(cdmaCell.bid);
                    cdmaBuilder.b(cdmaCell.latitude);
                    cdmaBuilder.c(cdmaCell.longitude);
                    builder.a(cdmaBuilder.g());
                } else if (cell instanceof AmapCellWcdma) {
                    AmapCellWcdma wcdmaCell = (AmapCellWcdma)cell;
                    // WCDMA passes 0 as timing advance, with the PSC and UARFCN in the PCI and
                    // channel slots.
                    fillCellRecord(builder, wcdmaCell.getMccInt(), wcdmaCell.getMncInt(), wcdmaCell.cid, wcdmaCell.lac, wcdmaCell.signalStrength, estltv, 0, wcdmaCell.psc, wcdmaCell.uarfcn);
                } else if (cell instanceof AmapCellLte) {
                    AmapCellLte lteCell = (AmapCellLte)cell;
                    fillCellRecord(builder, lteCell.getMccInt(), lteCell.getMncInt(), lteCell.ci, lteCell.tac, lteCell.signalStrength, estltv, lteCell.timingAdvance, lteCell.pci, lteCell.earfcn);
                } else if (cell instanceof AmapCellNr) {
                    AmapCellNr nrCell = (AmapCellNr)cell;
                    // NR passes Integer.MAX_VALUE as timing advance, which fillCellRecord forwards
                    // unchanged.
                    fillCellRecord(builder, nrCell.getMccInt(), nrCell.getMncInt(), nrCell.nci, nrCell.tac, nrCell.signalStrength, estltv, Integer.MAX_VALUE, nrCell.pci, nrCell.nrarfcn);
                }

                // A cell of any other subtype still yields a record that carries only its age.
                cells.add(builder.g());
            }
        }

        return cells;
    }

    public static void fillCellRecord(t6_2.a_2 builder, int mcc, int mnc, long cid, int lac, int signalStrength, int elapsed, int timingAdvance, int pci, int earfcn) {
        builder.e(mcc == Integer.MAX_VALUE ? '\uffff' : mcc);
        builder.f(mnc == Integer.MAX_VALUE ? '\uffff' : mnc);
        builder.a(cid);
        builder.d(lac == Integer.MAX_VALUE ? '\uffff' : lac);
        builder.h(clampToByte(signalStrength, 99));
        builder.b(elapsed);
        builder.i(timingAdvance);
        // PCI is clamped to 0..65535, so -1 becomes 0 and 70000 becomes 65535.
        builder.g((int)Math.min(65535L, Math.max(0L, (long)pci)));
        builder.a(earfcn);
    }

    /**
     * Returns value when it fits in a signed byte, and fallback otherwise. For example, -85 stays,
     * while -140 and 200 become 99 at the call sites.
     */
    public static int clampToByte(int value, int fallback) {
        return value <= 127 && value >= -128 ? value : fallback;
    }
}
