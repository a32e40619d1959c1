/*
 * Writes upload records as FlatBuffers tables: each create method starts a table with one slot per
 * argument, adds each value to the slot matching its argument's place, and returns the finished
 * table's offset for a parent table or vector to use. Every default is zero, so the builder leaves
 * out any value equal to zero unless force-defaults is set. addTimestamp opens no table, so it
 * must be called while the header table is open. createSatelliteVector adds the offsets last to
 * first because the builder writes back to front, so readers see them in the order given.
 */
package protocol;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Stand-in for the location SDK's generated FlatBuffers tables of its upload records (SDK internals, not
 * served): each create method writes one table, its values in the slots of the order given.
 */
public class ProtocolFields {
    /** Version of the record layout. */
    public static int version = 1;

    /** The header's timestamp, in its slot 8. */
    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(8, timestamp, 0L);
    }

    public static int createLocation(FlatBufferBuilder builder, long upTime, long dateTime, long utcTime, int providerOffset, double longitude, double latitude, double altitude, float accuracy, float speed, float bearing, long tickTime, int subType) {
        builder.startTable(12);
        builder.addLong(0, upTime, 0L);
        builder.addLong(1, dateTime, 0L);
        builder.addLong(2, utcTime, 0L);
        builder.addOffset(3, providerOffset, 0);
        builder.addDouble(4, longitude, 0.0);
        builder.addDouble(5, latitude, 0.0);
        builder.addDouble(6, altitude, 0.0);
        builder.addFloat(7, accuracy, 0.0f);
        builder.addFloat(8, speed, 0.0f);
        builder.addFloat(9, bearing, 0.0f);
        builder.addLong(10, tickTime, 0L);
        builder.addInt(11, subType, 0);
        return builder.endTable();
    }

    public static int createLocationNetwork(FlatBufferBuilder builder, long utcTime, double longitude, double latitude, float accuracy, float speed, int userIdOffset, int cacheTypeOffset) {
        builder.startTable(7);
        builder.addLong(0, utcTime, 0L);
        builder.addDouble(1, longitude, 0.0);
        builder.addDouble(2, latitude, 0.0);
        builder.addFloat(3, accuracy, 0.0f);
        builder.addFloat(4, speed, 0.0f);
        builder.addOffset(5, userIdOffset, 0);
        builder.addOffset(6, cacheTypeOffset, 0);
        return builder.endTable();
    }

    public static int createMeasurement(FlatBufferBuilder builder, int adrState, double adrMeters, double adrUncertaintyMeters, double agcDb, float carrierFrequencyHz, long carrierCycles, double carrierPhase, double carrierPhaseUncertainty, double cn0DbHz, int codeTypeOffset, int constellationType, int multipathIndicator, double pseudorangeRate, double pseudorangeRateUncertainty, long receivedSvTimeNanos, long receivedSvTimeUncertaintyNanos, double snrInDb, int state, int svid, long timeOffsetNanos) {
        builder.startTable(20);
        builder.addInt(0, adrState, 0);
        builder.addDouble(1, adrMeters, 0.0);
        builder.addDouble(2, adrUncertaintyMeters, 0.0);
        builder.addDouble(3, agcDb, 0.0);
        builder.addFloat(4, carrierFrequencyHz, 0.0f);
        builder.addLong(5, carrierCycles, 0L);
        builder.addDouble(6, carrierPhase, 0.0);
        builder.addDouble(7, carrierPhaseUncertainty, 0.0);
        builder.addDouble(8, cn0DbHz, 0.0);
        builder.addOffset(9, codeTypeOffset, 0);
        builder.addInt(10, constellationType, 0);
        builder.addInt(11, multipathIndicator, 0);
        builder.addDouble(12, pseudorangeRate, 0.0);
        builder.addDouble(13, pseudorangeRateUncertainty, 0.0);
        builder.addLong(14, receivedSvTimeNanos, 0L);
        builder.addLong(15, receivedSvTimeUncertaintyNanos, 0L);
        builder.addDouble(16, snrInDb, 0.0);
        builder.addInt(17, state, 0);
        builder.addInt(18, svid, 0);
        builder.addLong(19, timeOffsetNanos, 0L);
        return builder.endTable();
    }

    public static int createClock(FlatBufferBuilder builder, double biasNanos, double biasUncertaintyNanos, double driftNanosPerSecond, double driftUncertaintyNanosPerSecond, long fullBiasNanos, int hardwareClockDiscontinuityCount, int leapSecond, long timeNanos, double timeUncertaintyNanos, long elapsedRealtimeNanos, double elapsedRealtimeUncertaintyNanos) {
        builder.startTable(11);
        builder.addDouble(0, biasNanos, 0.0);
        builder.addDouble(1, biasUncertaintyNanos, 0.0);
        builder.addDouble(2, driftNanosPerSecond, 0.0);
        builder.addDouble(3, driftUncertaintyNanosPerSecond, 0.0);
        builder.addLong(4, fullBiasNanos, 0L);
        builder.addInt(5, hardwareClockDiscontinuityCount, 0);
        builder.addInt(6, leapSecond, 0);
        builder.addLong(7, timeNanos, 0L);
        builder.addDouble(8, timeUncertaintyNanos, 0.0);
        builder.addLong(9, elapsedRealtimeNanos, 0L);
        builder.addDouble(10, elapsedRealtimeUncertaintyNanos, 0.0);
        return builder.endTable();
    }

    public static int createSatellite(FlatBufferBuilder builder, byte usedInFix, int svid, double cn0, double elevation, double azimuth, int systemType, byte hasEphemeris, byte hasAlmanac, double carrierFrequencyHz) {
        builder.startTable(9);
        builder.addByte(0, usedInFix, 0);
        builder.addInt(1, svid, 0);
        builder.addDouble(2, cn0, 0.0);
        builder.addDouble(3, elevation, 0.0);
        builder.addDouble(4, azimuth, 0.0);
        builder.addInt(5, systemType, 0);
        builder.addByte(6, hasEphemeris, 0);
        builder.addByte(7, hasAlmanac, 0);
        builder.addDouble(8, carrierFrequencyHz, 0.0);
        return builder.endTable();
    }

    public static int createSatelliteVector(FlatBufferBuilder builder, int[] offsets) {
        builder.startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) {
            builder.addOffset(offsets[i]);
        }
        return builder.endVector();
    }
}
