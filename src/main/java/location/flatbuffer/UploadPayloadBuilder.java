/*
 * Encodes location, GNSS satellite and device information for upload, plus the outer envelope that
 * carries encoded data streams. buildLocation and buildSatellites add tables to whatever message
 * is in progress and return offsets. buildPayload and buildDeviceInfo reset the builder, finish a
 * root table and return a byte array, so calling either discards any unfinished work. Both
 * byte-array methods log failures and return null instead of throwing.
 */
package location.flatbuffer;

import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.type.gnss.Satellite;
import app.device.info.DeviceConfig;
import protocol.ProtocolFields;
import upload.DataStream;
import app.location2.LocationUtils;

import java.util.List;

/**
 * 上传网络后台flatbuffer
 */
final public class UploadPayloadBuilder extends BaseBuilder {

    public UploadPayloadBuilder(int mode) {
        // Mode 1 starts with a 5120-byte buffer and any other mode with 500; mode is not passed on
        // to SafeFlatBufferBuilder.
        super(mode != 1 ? 500 : 5120);
    }

    /**
     * @param location 定位结果
     * @return 位置 flatbuffer
     */
    public final int buildLocation(AmapLocation location) {
        // Slot 1 carries the time since boot, slot 0 the location's UTC time.
        long timeSinceBoot = location.getLocationTickTime();
        long utcTimeMills = location.getLocationUtcTime();
        int longitude = (int) (location.getLongitude() * 1e6d);
        int latitude = (int) (location.getLatitude() * 1e6d);
        int altitude = (int) location.getAltitude();
        int accuracy = (int) location.getAccuracy();
        int speed = (int) location.getSpeed();
        short bearing = (short) (int) location.getBearing();
        byte satelliteCount = (byte) location.getOptAttrInt("satelliteCount", 0);
        // Same layout as CellWifiEncoder.buildLocation, except that slot 9 carries the average SNR
        // narrowed to short.
        short aveSnr = (short) location.getOptAttrInt("aveSnr", 0);
        builder.startObject(10);
        builder.addLong(1, timeSinceBoot, 0L);
        builder.addLong(0, utcTimeMills, 0L);
        builder.addInt(6, speed, 0);
        builder.addInt(5, accuracy, 0);
        builder.addInt(4, altitude, 0);
        builder.addInt(3, latitude, 0);
        builder.addInt(2, longitude, 0);
        builder.addShort(9, aveSnr, 0);
        builder.addShort(7, bearing, 0);
        builder.addByte(8, satelliteCount, 0);
        return builder.endObject();
    }

    /**
     * @param satellites gnss 卫星
     * @return gnss 观测偏移
     */
    public final int buildSatellites(List satellites) {
        int vectorSize = satellites.size();
        int[] offsets = new int[vectorSize];
        for (int i = 0; i < vectorSize; i++) {
            // The raw list must hold AmapSatellite objects; any other element throws
            // ClassCastException.
            Satellite satellite = (AmapSatellite) satellites.get(i);

            byte svid = (byte) satellite.getSvid();
            // Values are rounded to the nearest whole number and then narrowed, e.g. a C/N0 of
            // 34.6 becomes 35 and an azimuth of 270.4 becomes 270.
            byte cn0 = (byte) Math.round(satellite.getCn0());
            byte elevation = (byte) Math.round(satellite.getElevation());
            short azimuth = (short) Math.round(satellite.getAzimuth());
            boolean usedInFix = satellite.isUsedInFix();
            // Six slots are declared, but only slots 0 to 4 are written.
            builder.startObject(6);
            builder.addShort(3, azimuth, 0);
            builder.addByte(4, (byte) (usedInFix ? 1 : 0), 0);
            builder.addByte(2, elevation, 0);
            builder.addByte(1, cn0, 0);
            builder.addByte(0, svid, 0);
            offsets[i] = builder.endObject();
        }
        // Offsets are pushed from the last index so that offsets[0] is the first element; an empty
        // list gives an empty vector.
        builder.startVector(4, vectorSize, 4);
        for (int i = vectorSize - 1; i >= 0; i -= 1) {
            builder.addOffset(offsets[i]);
        }
        return builder.endVector();
    }

    /**
     * 构建上传网络后台flatbuffer payload
     */
    public final byte[] buildPayload(byte[] head, final byte[] tail, List streams) {
        // A null list and an empty list both return null; the empty case also leaves the builder
        // untouched.
        if (streams == null) {
            return null;
        } else {
            try {
                int vectorSize = streams.size();
                if (vectorSize > 0) {
                    reset();
                    int vectorOffset;
                    // Byte vectors are filled back to front, so head[0] ends up first. A null head
                    // or tail array throws a NullPointerException when its length is read, which
                    // is caught below.
                    builder.startVector(1, head.length, 1);
                    for (int i = head.length - 1; i >= 0; i -= 1) {
                        builder.addByte(head[i]);
                    }
                    vectorOffset = builder.endVector();
                    int[] offsets = new int[vectorSize];

                    for (int i = 0; i < vectorSize; i++) {
                        DataStream stream = (DataStream) streams.get(i);

                        int bodyVectorOffset;
                        // Each body vector is closed before its wrapper table starts, because
                        // flatbuffers allows only one open vector or table at a time.
                        builder.startVector(1, stream.body.length, 1);
                        for (int j = stream.body.length - 1; j >= 0; j -= 1) {
                            builder.addByte(stream.body[j]);
                        }
                        bodyVectorOffset = builder.endVector();
                        byte type = (byte) (stream.type);
                        builder.startObject(2);
                        builder.addOffset(1, bodyVectorOffset, 0);
                        builder.addByte(0, type, 0);
                        int streamOffset = builder.endObject();
                        offsets[i] = streamOffset;
                    }
                    builder.startVector(4, vectorSize, 4);
                    for (int i = vectorSize - 1; i >= 0; i -= 1) {
                        builder.addOffset(offsets[i]);
                    }
                    int streamOffsets = builder.endVector();
                    int tailVector;
                    builder.startVector(1, tail.length, 1);
                    for (int i = tail.length - 1; i >= 0; i -= 1) {
                        builder.addByte(tail[i]);
                    }
                    tailVector = builder.endVector();
                    // Root table: head bytes in slot 0, tail bytes in slot 1 and the stream list
                    // in slot 2.
                    builder.startObject(3);
                    builder.addOffset(2, streamOffsets, 0);
                    builder.addOffset(1, tailVector, 0);
                    builder.addOffset(0, vectorOffset, 0);
                    int dataStreamVector = builder.endObject();
                    // finish records the root offset, and sizedByteArray then copies only the used
                    // part of the buffer.
                    builder.finish(dataStreamVector);
                    return builder.sizedByteArray();
                }
            } catch (Throwable w) {
                // Any Throwable, including a wrong element type in streams, is logged and turns
                // into a null result.
                LocationUtils.errorThrowable("UploadBufferBuilder", w);
            }
            return null;
        }
    }

    /**
     * 设备信息
     */
    public final byte[] buildDeviceInfo() {
        // Starts a fresh message, dropping anything built before.
        reset();
        try {
            // All strings are written first so that only their offsets are handed to
            // ProtocolFields.createDeviceInfo; a string that fails becomes empty.
            int packageNameOffset = builder.createString(DeviceConfig.getPackageName());
            int appKeyOffset = builder.createString(DeviceConfig.getAppKey());
            int adiuOffset = builder.createString(DeviceConfig.getAdiu());
            int trackingIdOffset = builder.createString(DeviceConfig.getTrackingId());
            int userIdOffset = builder.createString(DeviceConfig.getUserId());
            int sessionTokenOffset = builder.createString(DeviceConfig.getSessionToken());
            // The BSSID is sent as a number converted from its text form, not as a string.
            long bssid = AmapWifi.macToLong(DeviceConfig.getBssid());
            int gaidOffset = builder.createString(DeviceConfig.getGaid());
            int modelOffset = builder.createString(DeviceConfig.getModel());
            int channelOffset = builder.createString(DeviceConfig.getChannel());
            int sdkKeyOffset = builder.createString(DeviceConfig.getSdkKey());
            int deviceInfo = ProtocolFields.createDeviceInfo(
                    builder,
                    DeviceConfig.serviceType,
                    packageNameOffset,
                    appKeyOffset,
                    (byte) DeviceConfig.getSdkInt(),
                    adiuOffset,
                    trackingIdOffset,
                    userIdOffset,
                    sessionTokenOffset,
                    bssid,
                    gaidOffset,
                    modelOffset,
                    channelOffset,
                    sdkKeyOffset
            );
            builder.finish(deviceInfo);
            return builder.sizedByteArray();
        } catch (Exception w) {
            LocationUtils.errorThrowable("UploadBufferBuilder", w);
        }
        return null;
    }
}
