/*
 * Encodes a Wi-Fi scan list, a location fix and a cell scan (serving and neighbour cells) as
 * flatbuffer tables in the shared builder inherited from BaseBuilder. Each method returns the
 * offset of its top table for the caller to place in a larger message. Before encoding,
 * buildWifiList and buildCellInfo write a freshness or age value back onto each scanned object,
 * taken from FreshnessStore or FreshnessTracker. None of the methods resets or finishes the
 * builder, so the caller decides when a message starts and ends. The static newApiEnabled flag,
 * read once from remote config, switches LTE and NR signal fields to a packed form.
 */
package location.flatbuffer;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.wifi.AmapWifi;
import config.RemoteConfig;
import freshness.FreshnessStore;
import freshness.FreshnessTracker;
import protocol.ProtocolFields;
import scan.CellScanner;

import java.util.Iterator;
import java.util.List;

/**
 * Cell、Wifi flatbuffer 构建器
 */
public final class CellWifiEncoder extends BaseBuilder {

    //缓存的 newapicol 配置开关，首次使用时读取
    public static Boolean newApiEnabled;

    /**
     * @param mac       当前连接的 wifi mac
     * @param scanWifis wifi scan results
     * @return wifi 列表 offset，列表为空时返回 -1
     */
    public final int buildWifiList(long mac, List<AmapWifi> scanWifis) {
        // Stamps every scanned entry with its freshness first, so the value is stored on the
        // AmapWifi objects themselves and read back when each table is written.
        for (AmapWifi wifi : scanWifis) {
            long wifiMac = wifi.mac;
            short freshness;
            // The lookup holds the FreshnessTracker class monitor, which serialises it with other
            // code that locks the same class.
            synchronized (FreshnessTracker.class) {
                FreshnessStore store = FreshnessStore.getInstance();
                freshness = store.getFreshness(store.wifiEntries, wifiMac);
            }
            wifi.freshness = freshness;
        }
        int size = scanWifis.size();
        // An empty list builds nothing and returns -1, so callers must test for -1 before
        // referencing the offset.
        if (size > 0) {
            int[] wifiTable = new int[size];
            for (int i = 0; i < size; i++) {
                AmapWifi wifi = scanWifis.get(i);
                // The SSID string must be written before startObject, because flatbuffers cannot
                // create a string while a table is open.
                int ssidOffset = builder.createString(wifi.ssid);
                // A mac of -1 means there is no current connection, so it never marks an entry
                // connected, even if a scanned mac is also -1.
                boolean connected =
                        wifi.mac == mac && mac != -1L;
                // Fields are added from widest to narrowest (long, offset, shorts, boolean) to
                // keep alignment padding low; the slot numbers, not this order, fix the schema.
                builder.startObject(6);
                builder.addLong(1, wifi.mac, 0L);
                builder.addOffset(3, ssidOffset, 0);
                builder.addShort(5, (short) wifi.frequency, 0);
                builder.addShort(4, wifi.freshness, 0);
                builder.addShort(2, (short) wifi.rssi, 0);
                builder.addBoolean(0, connected, false);
                wifiTable[i] = builder.endObject();
            }
            // Elements are 4-byte offsets. The builder writes back to front, so pushing from the
            // last index makes wifiTable[0] the first vector element.
            builder.startVector(4, size, 4);
            for (int i = size - 1; i >= 0; i--) {
                builder.addOffset(wifiTable[i]);
            }
            int scanWifisOffset = builder.endVector();
            // The vector is wrapped in a one-slot table, and that table's offset is what is
            // returned.
            builder.startObject(1);
            builder.addOffset(0, scanWifisOffset, 0);
            return builder.endObject();
        }
        return -1;
    }

    /**
     * @param location 定位结果
     * @return location flatbuffers成员
     */
    public final int buildLocation(AmapLocation location) {
        // Slot 1 receives the time since boot, slot 0 the location's UTC time.
        long now = location.getLocationTickTime();
        long time = location.getLocationUtcTime();
        // Degrees are scaled by 10^6 and truncated toward zero, e.g. 116.3971285 becomes
        // 116397128.
        int longitude = (int) (location.getLongitude() * 1000000.0);
        int latitude = (int) (location.getLatitude() * 1000000.0);
        int altitude = (int) location.getAltitude();
        int accuracy = (int) location.getAccuracy();
        int speed = (int) location.getSpeed();
        // Bearing goes through int before short, which drops the fraction, e.g. 359.9 becomes 359.
        short bearing = (short) (int) location.getBearing();
        byte satelliteCount = (byte) location.getOptAttrInt("satelliteCount", 0);

        // Ten slots are declared, but slot 9 is left unset here;
        // UploadPayloadBuilder.buildLocation fills it with aveSnr.
        builder.startObject(10);
        builder.addLong(1, now, 0L);
        builder.addLong(0, time, 0L);
        builder.addInt(6, speed, 0);
        builder.addInt(5, accuracy, 0);
        builder.addInt(4, altitude, 0);
        builder.addInt(3, latitude, 0);
        builder.addInt(2, longitude, 0);
        builder.addShort(7, bearing, 0);
        builder.addByte(8, satelliteCount, 0);
        return builder.endObject();
    }

    /**
     * @param result 所有基站
     * @return 基站信息 offset，遇到未知基站类型时返回 -1
     */
    public final int buildCellInfo(CellScanner.ScanResult result) {
        //计算每个基站的 age
        if (result.cells != null && result.cells.size() != 0) {
            // First pass: derive a lac/cid key for each supported cell type (tac/ci for LTE,
            // nid/bid for CDMA, tac and the nci truncated to int for NR) and store its age on the
            // cell, to be read in the second pass.
            Iterator<AmapCell> iterator = result.cells.iterator();
            while (iterator.hasNext()) {
                AmapCell cell = iterator.next();
                int lac = 0;
                int cid = 0;

                if (cell instanceof AmapCellGsm) {
                    AmapCellGsm cellGsm = (AmapCellGsm) cell;
                    lac = cellGsm.lac;
                    cid = cellGsm.cid;
                } else if (cell instanceof AmapCellLte) {
                    AmapCellLte cellLte = (AmapCellLte) cell;
                    lac = cellLte.tac;
                    cid = cellLte.ci;
                } else if (cell instanceof AmapCellWcdma) {
                    AmapCellWcdma cellWcdma = (AmapCellWcdma) cell;
                    lac = cellWcdma.lac;
                    cid = cellWcdma.cid;
                } else if (cell instanceof AmapCellCdma) {
                    AmapCellCdma cellCdma = (AmapCellCdma) cell;
                    lac = cellCdma.nid;
                    cid = cellCdma.bid;
                } else if (cell instanceof AmapCellNr) {
                    AmapCellNr cellNr = (AmapCellNr) cell;
                    lac = cellNr.tac;
                    cid = (int) cellNr.nci;
                } else {
                    // Unsupported types get no age here; the second pass rejects them anyway.
                    continue;
                }
                cell.age = FreshnessTracker.getAge(FreshnessTracker.cellKey(lac, cid));
            }
        }

        // A null cell list counts as zero cells, which gives an empty cell vector rather than an
        // error.
        int size = result.cells == null ? 0 : result.cells.size();
        int[] databases = new int[size];
        for (int i = 0; i < size; i++) {
            AmapCell cell = result.cells.get(i);

            // offset stays -1 unless one of the type branches below builds a table. The celltype
            // codes are GSM 1, CDMA 2, LTE 3, WCDMA 4 and NR 5.
            int offset = -1;
            byte celltype = 0;

            if (cell instanceof AmapCellGsm) {
                AmapCellGsm cellGsm = (AmapCellGsm) cell;
                celltype = 1;
                // Cells without the newApi flag carry only signal strength, cid, lac and psc. The
                // newApi layout adds mcc, mnc, arfcn, bsic, asu level and timing advance in a
                // ten-slot table.
                if (!cellGsm.newApi) {
                    builder.startObject(9);
                    builder.addInt(4, cellGsm.signalStrength, 0);
                    builder.addInt(3, cellGsm.cid, 0);
                    builder.addInt(2, cellGsm.lac, 0);
                    builder.addInt(8, cellGsm.psc, 0);
                    offset = builder.endObject();
                } else {
                    int mcc = cellGsm.getMccInt();
                    int mnc = cellGsm.getMncInt();
                    builder.startObject(10);
                    builder.addInt(9, cellGsm.timingAdvance, 0);
                    builder.addInt(8, cellGsm.psc, 0);
                    builder.addInt(7, cellGsm.asuLevel, 0);
                    builder.addInt(6, cellGsm.bsic, 0);
                    builder.addInt(5, cellGsm.arfcn, 0);
                    builder.addInt(4, cellGsm.signalStrength, 0);
                    builder.addInt(3, cellGsm.cid, 0);
                    builder.addInt(2, cellGsm.lac, 0);
                    builder.addInt(1, mnc, 0);
                    builder.addInt(0, mcc, 0);
                    offset = builder.endObject();
                }

            } else if (cell instanceof AmapCellLte) {
                AmapCellLte cellLte = (AmapCellLte) cell;
                celltype = 3;

                int mcc = cellLte.getMccInt();
                int mnc = cellLte.getMncInt();
                int signalLevel = cellLte.asuLevel;
                int rsrp = cellLte.rsrp;
                int rsrq = cellLte.rsrq;
                int rsnr = cellLte.rssnr;

                // The remote flag is read on the first LTE or NR cell and cached in the static
                // field for the rest of the process, so later config changes are not seen.
                if (newApiEnabled == null) {
                    newApiEnabled = RemoteConfig.Holder.INSTANCE.getBoolean("newapicol", false);
                }

                if (newApiEnabled) {
                    // Each metric is clamped to one sentinel below or above its range and then
                    // shifted to start at 1. For example, rsrp -95 becomes 47 and rsrp -150
                    // becomes 1; rsrq ends in 1..50, rssnr in 1..73 and asu level in 1..102.
                    rsrp = normalizeSignalLevel(rsrp, -140, -43, 142);
                    rsrq = normalizeSignalLevel(rsrq, -44, 3, 46);
                    rsnr = normalizeSignalLevel(rsnr, -30, 40, 32);
                    signalLevel = normalizeSignalLevel(signalLevel, 0, 99, 2);

                    // Every shifted value lies between 1 and 102, so each fits in one byte: rsrp
                    // in bits 24-31, rsrq in 16-23, rssnr in 8-15 and asu level in 0-7, and the
                    // result stays positive. With the flag off, signalLevel is the plain asu
                    // level.
                    signalLevel =
                            (rsrp << 24)
                                    | (rsrq << 16)
                                    | (rsnr << 8)
                                    | signalLevel;
                }

                builder.startObject(9);
                builder.addInt(8, cellLte.timingAdvance, 0);
                builder.addInt(7, signalLevel, 0);
                builder.addInt(6, cellLte.earfcn, 0);
                builder.addInt(5, cellLte.signalStrength, 0);
                builder.addInt(4, cellLte.pci, 0);
                builder.addInt(3, cellLte.ci, 0);
                builder.addInt(2, cellLte.tac, 0);
                builder.addInt(1, mnc, 0);
                builder.addInt(0, mcc, 0);
                offset = builder.endObject();

            } else if (cell instanceof AmapCellCdma) {
                AmapCellCdma cellCdma = (AmapCellCdma) cell;
                celltype = 2;
                // Both CDMA layouts use seven slots; the newApi one also writes the asu level into
                // slot 6.
                if (!cellCdma.newApi) {
                    builder.startObject(7);
                    builder.addInt(5, cellCdma.signalStrength, 0);
                    builder.addInt(4, cellCdma.longitude, 0);
                    builder.addInt(3, cellCdma.latitude, 0);
                    builder.addInt(2, cellCdma.bid, 0);
                    builder.addInt(1, cellCdma.nid, 0);
                    builder.addInt(0, cellCdma.sid, 0);
                    offset = builder.endObject();
                } else {
                    builder.startObject(7);
                    builder.addInt(6, cellCdma.asuLevel, 0);
                    builder.addInt(5, cellCdma.signalStrength, 0);
                    builder.addInt(4, cellCdma.longitude, 0);
                    builder.addInt(3, cellCdma.latitude, 0);
                    builder.addInt(2, cellCdma.bid, 0);
                    builder.addInt(1, cellCdma.nid, 0);
                    builder.addInt(0, cellCdma.sid, 0);
                    offset = builder.endObject();
                }

            } else if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma cellWcdma = (AmapCellWcdma) cell;
                celltype = 4;

                int mcc = cellWcdma.getMccInt();
                int mnc = cellWcdma.getMncInt();
                builder.startObject(8);
                builder.addInt(7, cellWcdma.asuLevel, 0);
                builder.addInt(6, cellWcdma.uarfcn, 0);
                builder.addInt(5, cellWcdma.signalStrength, 0);
                builder.addInt(4, cellWcdma.psc, 0);
                builder.addInt(3, cellWcdma.cid, 0);
                builder.addInt(2, cellWcdma.lac, 0);
                builder.addInt(1, mnc, 0);
                builder.addInt(0, mcc, 0);
                offset = builder.endObject();

            } else if (cell instanceof AmapCellNr) {
                AmapCellNr cellNr = (AmapCellNr) cell;
                celltype = 5;

                int mcc = cellNr.getMccInt();
                int mnc = cellNr.getMncInt();
                int asuLevel = cellNr.asuLevel;
                int ssRsrq = cellNr.ssRsrq;
                int ssSinr = cellNr.ssSinr;

                if (newApiEnabled == null) {
                    newApiEnabled = RemoteConfig.Holder.INSTANCE.getBoolean("newapicol", false);
                }

                if (newApiEnabled) {
                    // ssRsrq is handled apart from normalizeSignalLevel. Below -140 it becomes 1
                    // after the shift, above 100 it becomes 100, and in range it maps to value +
                    // 142, e.g. -20 becomes 122.
                    if (ssRsrq < -140) {
                        ssRsrq = -141;
                    } else if (ssRsrq > 100) {
                        ssRsrq = -42;
                    }
                    ssRsrq += 142;
                    // ssSinr ends in 1..126 and the asu level in 1..100.
                    ssSinr = normalizeSignalLevel(ssSinr, -23, 100, 25);
                    asuLevel = normalizeSignalLevel(asuLevel, 0, 97, 2);

                    // Unlike LTE, NR packs only three bytes: asu level in bits 0-7, ssSinr in 8-15
                    // and ssRsrq in 16-23.
                    asuLevel = asuLevel | (ssRsrq << 16) | (ssSinr << 8);
                }
                // The 64-bit nci is added first because it is the widest field; slot 4 is the only
                // long in this table.
                builder.startObject(8);
                builder.addLong(4, cellNr.nci, 0L);
                builder.addInt(7, cellNr.nrarfcn, 0);
                builder.addInt(6, asuLevel, 0);
                builder.addInt(5, cellNr.signalStrength, 0);
                builder.addInt(3, cellNr.pci, 0);
                builder.addInt(2, cellNr.tac, 0);
                builder.addInt(1, mnc, 0);
                builder.addInt(0, mcc, 0);
                offset = builder.endObject();
            }
            // An unrecognised cell type aborts the whole build with -1, before any vector or
            // operator string is written.
            if (offset == -1) {
                return -1;
            }
            byte isMain = (byte) (cell.main ? 1 : 0);
            byte newApi = (byte) (cell.newApi ? 1 : 0);
            short freshness = (short) cell.age;
            // Each typed table is wrapped with its type code, its age narrowed to short, and its
            // main and newApi flags, so a reader knows which layout slot 4 points to.
            builder.startObject(5);
            builder.addOffset(4, offset, 0);
            builder.addShort(2, freshness, 0);
            builder.addByte(3, celltype, 0);
            builder.addByte(1, newApi, 0);
            builder.addByte(0, isMain, 0);
            databases[i] = builder.endObject();
        }
        // Written after all cell tables and before the vector opens, because no string can be
        // created inside an open vector; a failing string becomes empty through
        // SafeFlatBufferBuilder.
        int operatorOffset = builder.createString(result.networkOperator);
        int vectorCellInfo;
        int i;
        // The reverse push keeps databases[0] as the first element; zero cells still yield an
        // empty vector.
        builder.startVector(4, databases.length, 4);
        for (i = databases.length - 1; i >= 0; i -= 1) {
            builder.addOffset(databases[i]);
        }
        vectorCellInfo = builder.endVector();

        int neighborCount = result.neighborCells.size();
        int[] offsets = new int[neighborCount];
        for (int i1 = 0; i1 < neighborCount; i1++) {
            AmapCell cell = result.neighborCells.get(i1);

            // Age in whole seconds, e.g. an update 90,500 ms ago gives 90. More than 32767 s, or a
            // timestamp in the future, is pinned to 32767 so the short cast cannot wrap.
            long timeStamp = (System.currentTimeMillis() - cell.lastUpdateUtcMills) / 1000;
            if (timeStamp > 32767 || timeStamp < 0) {
                timeStamp = 32767;
            }

            // For a type matched by no branch, offset and cellType stay 0, equal to their
            // defaults, so the wrapper table holds neither field.
            int offset = 0;
            byte cellType = 0;

            if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma cellWcdma = (AmapCellWcdma) cell;
                cellType = (byte) 1;
                // WCDMA, GSM and LTE neighbours share one encoding with type 1, using lac/cid or,
                // for LTE, tac/ci.
                offset = ProtocolFields.createProtocolGsmCellInfo(
                        builder, (byte) 1, cellWcdma.lac, cellWcdma.cid, (short) timeStamp);
            } else if (cell instanceof AmapCellGsm) {
                AmapCellGsm cellGsm = (AmapCellGsm) cell;
                cellType = (byte) 1;
                offset = ProtocolFields.createProtocolGsmCellInfo(
                        builder, (byte) 1, cellGsm.lac, cellGsm.cid, (short) timeStamp);
            } else if (cell instanceof AmapCellLte) {
                AmapCellLte cellLte = (AmapCellLte) cell;
                cellType = (byte) 1;
                offset = ProtocolFields.createProtocolGsmCellInfo(
                        builder, (byte) 1, cellLte.tac, cellLte.ci, (short) timeStamp);
            } else if (cell instanceof AmapCellCdma) {
                AmapCellCdma cellCdma = (AmapCellCdma) cell;
                cellType = (byte) 2;
                builder.startObject(5);
                builder.addInt(3, cellCdma.bid, 0);
                builder.addInt(2, cellCdma.nid, 0);
                builder.addInt(1, cellCdma.sid, 0);
                builder.addShort(4, (short) timeStamp, 0);
                builder.addByte(0, (byte) 2, 0);
                offset = builder.endObject();
            } else if (cell instanceof AmapCellNr) {
                AmapCellNr cellNr = (AmapCellNr) cell;
                cellType = (byte) 3;
                builder.startObject(4);
                builder.addLong(2, cellNr.nci, 0L);
                builder.addInt(1, cellNr.tac, 0);
                builder.addShort(3, (short) timeStamp, 0);
                builder.addByte(0, (byte) 3, 0);
                offset = builder.endObject();
            }

            builder.startObject(2);
            builder.addOffset(1, offset, 0);
            builder.addByte(0, cellType, 0);
            offsets[i1] = builder.endObject();
        }
        //邻区基站 vector
        int vectorNeighbors;
        builder.startVector(4, offsets.length, 4);
        for (i = offsets.length - 1; i >= 0; i -= 1) {
            builder.addOffset(offsets[i]);
        }
        vectorNeighbors = builder.endVector();


        // Top-level table: operator name in slot 0, network type byte in slot 1, serving cells in
        // slot 2 and neighbours in slot 3.
        builder.startObject(4);
        builder.addOffset(3, vectorNeighbors, 0);
        builder.addOffset(2, vectorCellInfo, 0);
        builder.addOffset(0, operatorOffset, 0);
        builder.addByte(1, result.networkType, 0);
        return builder.endObject();
    }

    /**
     * 小于最小值时取 minValue - 1，大于最大值时取 maxValue + 1，再加上 offset
     */
    private static int normalizeSignalLevel(int value, int minValue, int maxValue, int offset) {
        // For example, value -150 with range -140..-43 and offset 142 becomes -141 + 142 = 1, and
        // value -30 becomes -42 + 142 = 100; the offset is added in every case.
        if (value < minValue) {
            value = minValue - 1;
        } else if (value > maxValue) {
            value = maxValue + 1;
        }
        return value + offset;
    }

    public CellWifiEncoder() {
        // Starts with a 2048-byte buffer, which the builder enlarges when a message outgrows it.
        super(2048);
    }
}
