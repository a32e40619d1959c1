/*
 * Turns one batch of raw measurements and its receiver clock into a GnssObservation holding
 * pseudoranges, range rates and a receive timestamp, or returns null. Receive time comes from the
 * clock's full and sub-nanosecond biases, from biases cached by an earlier call, or from the
 * wall-clock millis passed in. SignalInfo then gives each record its satellite name, signal code,
 * carrier frequency and expected transmit time. Records are keyed by satellite and signal, checked
 * against the largest cluster of nearby pseudoranges, and finally screened against referenceValue.
 * The static bias fields are shared across calls, so one call's result can depend on an earlier
 * one.
 */
package gnss.convert;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.security.gnssrtk.GnssObservation;

import app.device.info.DeviceConfig;
import app.location2.LocationUtils;
import monitor.Monitor;
import app.gnss2.GnssMeasurement;
import app.gnss2.Timestamp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GnssConverter {
    private static final double SPEED_OF_LIGHT_GPS = 2.99792458E08;

    public static final long nanosPerMillisecond = TimeUnit.MILLISECONDS.toNanos(1);
    public static final long nanosPerDay = TimeUnit.DAYS.toNanos(1);
    public static final long nanosPerWeek = TimeUnit.DAYS.toNanos(7);
    /**
     * Set by the branch that reads both clock biases, and reused when a later call passes
     * usePastBias after biasKnown was set; -1 is only the value before the first cache.
     */
    public static long lastFullBiasNanos = -1;
    public static double lastBiasNanos = -1;
    public static boolean biasKnown = false;
    /**
     * Compared with each measurement's pseudorangeRate in the final screen, which is skipped while
     * this is null; nothing in this class assigns it.
     */
    public static Double referenceValue = null;
    /**
     * Added back to the whole receive seconds in the timestamp and subtracted from wall-clock
     * nanos in the fallback branch, so both paths share one time origin.
     */
    public static final long epochOffsetSeconds = TimeUnit.DAYS.toSeconds(3657);
    public static final long epochOffsetNanos = TimeUnit.SECONDS.toNanos(epochOffsetSeconds);

    public static GnssObservation buildObservation(List<AmapGnssMeasurement> measurements, AmapGnssClock clock, long nowMills, boolean usePastBias) {
        // Returns null below SDK 26 or when either input is null; the debug line is written only
        // when serviceType is 8.
        if (DeviceConfig.getSdkInt() < 26 || measurements == null || clock == null) {
            if (DeviceConfig.serviceType == 8) {
                LocationUtils.debug("gnssconvert", "measurements is null:" + (measurements == null) + ", clok is null:" + (clock == null));
            }
            return null;
        }
        GnssObservation gnssObs = new GnssObservation();
        Map<String, GnssMeasurement> uniqueMeas = new HashMap<>();

        long gnssRxNanos;
        double fractionalBias;
        // The cached bias takes priority only when usePastBias is set and a bias has already been
        // cached; the clock's own bias fields are then not used.
        if (biasKnown && usePastBias) {
            // The double bias is split: its integer nanoseconds come off the long here and the
            // fraction is kept in fractionalBias, so no precision is lost in long arithmetic. For
            // example, a bias of 12.75 subtracts 12 here and leaves 0.75.
            gnssRxNanos = clock.timeNanos - lastFullBiasNanos - (new Double(lastBiasNanos).longValue());
            fractionalBias = lastBiasNanos - (new Double(lastBiasNanos).longValue());

            clock.hasFullBiasNanos();
        } else if (clock.hasFullBiasNanos() && clock.hasBiasNanos()) {
            biasKnown = true;
            lastFullBiasNanos = clock.fullBiasNanos;
            lastBiasNanos = clock.biasNanos;
            gnssRxNanos = clock.timeNanos - lastFullBiasNanos - (new Double(lastBiasNanos).longValue());
            fractionalBias = lastBiasNanos - (new Double(lastBiasNanos).longValue());
        } else {
            // Fallback with no bias: wall-clock millis are converted to nanos, 18 s is added and
            // the epoch offset is subtracted, with no fractional part.
            long millis = TimeUnit.MILLISECONDS.toNanos(nowMills);
            long millisSinceGpsEpoch = millis + TimeUnit.SECONDS.toNanos(18) - epochOffsetNanos;
            gnssRxNanos = millisSinceGpsEpoch;
            fractionalBias = 0.0D;
        }

        Timestamp gnssTimestamp = new Timestamp();
        // Whole seconds and the sub-second rest are split. For example, 1_234_567_890_123 ns gives
        // 1234 s plus the offset, and 0.567890123 s minus fractionalBias * 1e-9.
        long seconds = TimeUnit.NANOSECONDS.toSeconds(gnssRxNanos);
        gnssTimestamp.timeMillis = epochOffsetSeconds + seconds;
        gnssTimestamp.seconds = (gnssRxNanos - TimeUnit.SECONDS.toNanos(seconds)) * 1e-9 - fractionalBias * 1e-9;

        for (AmapGnssMeasurement record : measurements) {
            GnssMeasurement gnssMeas = null;
            // A state of 0 yields no measurement for the record.
            if (record.state != 0) {
                boolean isAmbiguous;
                // without a decoded time of week (8) or GLONASS time of day (0x80) the range is only known modulo 1 ms
                if ((record.state & 8) > 0 || (record.state & 0x80) > 0) {
                    isAmbiguous = false;
                } else {
                    isAmbiguous = true;
                }

                float carrierFreq = record.hasCarrierFrequencyHz() ? record.carrierFrequencyHz : 0.0f;
                int satelliteNumber = record.svid;
                int cn = record.constellationType;
                long time = record.receivedSvTimeUncertaintyNanos;
                double uncer = record.pseudorangeRateUncertaintyMetersPerSecond;
                String codeType = record.codeType;
                // SignalInfo leaves signalCode as the text "null" when the constellation or
                // frequency is not recognised, and the record is then dropped.
                SignalInfo sig = new SignalInfo(cn, carrierFreq, codeType, satelliteNumber, gnssRxNanos);
                String Signal = sig.signalCode;

                if (!"null".equals(Signal)) {
                    carrierFreq = sig.carrierFrequency;
                    String satelliteName = sig.satelliteName;
                    long L51SvTimeNano = sig.transmitTimeNanos;

                    // Travel time is the expected transmit time of day or week, plus the record's
                    // time offset, minus the satellite's received time.
                    long offset = new Double(record.timeOffsetNanos).longValue();
                    long mesNanos = L51SvTimeNano + offset - record.receivedSvTimeNanos;
                    if (isAmbiguous == true) {
                        // Keeps only the part within one millisecond; Java's / truncates toward
                        // zero, so a negative value stays in (-1 ms, 0]. For example, 72_400_123
                        // ns becomes 400_123 ns.
                        mesNanos -= (mesNanos / nanosPerMillisecond) * nanosPerMillisecond;
                    } else if (record.constellationType == 3) {
                        if (mesNanos > nanosPerDay / 2) {
                            mesNanos -= nanosPerDay;
                        } else if (mesNanos < -nanosPerDay / 2) {
                            mesNanos += nanosPerDay;
                        }
                    } else if (mesNanos > nanosPerWeek / 2) {
                        mesNanos -= nanosPerWeek;
                    } else if (mesNanos < -nanosPerWeek / 2) {
                        mesNanos += nanosPerWeek;
                    }

                    double pseudorange = mesNanos * (SPEED_OF_LIGHT_GPS * 1e-9);
                    if (isAmbiguous == true) {
                        // 299792.458 m is the distance covered in 1 ms at SPEED_OF_LIGHT_GPS
                        // (2.99792458E08 * 1e-3), so ambiguous ranges stay within one millisecond
                        // of travel.
                        pseudorange %= 299792.458;
                    }
                    double psrInc = record.pseudorangeRateMetersPerSecond;

                    double adr = record.accumulatedDeltaRangeMeters;
                    double rangeRate = 0;
                    if (carrierFreq != 0) { // GLONASS频率未知
                        // The range rate divided by the wavelength c / f, with its sign flipped,
                        // gives Doppler in Hz. For example, -150 m/s at 1.57542e9 Hz (wavelength
                        // about 0.1903 m) gives about 788 Hz.
                        rangeRate = (-psrInc) / (SPEED_OF_LIGHT_GPS / carrierFreq);
                    }

                    double carrierNoise = record.cn0DbHz;
                    int adrState = record.accumulatedDeltaRangeState;
                    gnssMeas = new GnssMeasurement(satelliteName, Signal, pseudorange, carrierNoise, rangeRate, psrInc, adr, carrierFreq,
                            adrState, uncer, time);
                    // An isCt of 1 marks a range known only modulo 1 ms; the cluster check and
                    // output loop below read this flag.
                    gnssMeas.isCt = isAmbiguous == true ? 1 : 0;
                }
            }
            if (gnssMeas != null) {
                // The key is satellite plus signal code, so a later duplicate replaces an earlier
                // one.
                uniqueMeas.put(gnssMeas.satId + "_" + gnssMeas.obsCode, gnssMeas);
            }
        }

        int count = 0;
        String maxDiffKey = "";
        double maxDiffValue = 0;

        double rng = 149896229;
        // Finds the unambiguous measurement with the most other unambiguous pseudoranges strictly
        // within rng of it. On a tie the first one found is kept, and HashMap order decides which
        // that is. count stays 0 if no two such ranges lie within rng.
        for (Map.Entry<String, GnssMeasurement> measurement : uniqueMeas.entrySet()) {
            if (measurement.getValue().isCt != 1) {
                String key = measurement.getKey();
                double value = measurement.getValue().pseudorange;
                int numValue = 0;
                for (Map.Entry<String, GnssMeasurement> next : uniqueMeas.entrySet()) {
                    if (next.getValue().isCt != 1) {
                        if (!next.getKey().equals(key)) {
                            if ((value - rng < next.getValue().pseudorange) && (next.getValue().pseudorange < value + rng)) {
                                numValue++;
                            }
                        }
                    }
                }

                if (numValue > count) {
                    maxDiffKey = key;
                    maxDiffValue = value;
                    count = numValue;
                }
            }
        }

        Iterator<Map.Entry<String, GnssMeasurement>> it_meas = uniqueMeas.entrySet().iterator();
        // When no cluster is found, every measurement is passed through unchanged.
        if (count == 0) {
            while (it_meas.hasNext()) {
                Map.Entry<String, GnssMeasurement> next = it_meas.next();
                gnssObs.c.add(next.getValue());
            }
        } else {
            while (it_meas.hasNext()) {
                Map.Entry<String, GnssMeasurement> next = it_meas.next();
                if (!next.getKey().equals(maxDiffKey) && next.getValue().isCt != 1) {
                    // Unambiguous ranges outside the window around the cluster centre are not
                    // dropped; they are flagged isCt and cut to their 1 ms remainder.
                    if ((maxDiffValue - rng < next.getValue().pseudorange) && (next.getValue().pseudorange < maxDiffValue + rng)) {
                        gnssObs.c.add(next.getValue());
                    } else {
                        next.getValue().isCt = 1;
                        next.getValue().pseudorange %= 299792.458;
                        gnssObs.c.add(next.getValue());
                    }
                } else {
                    // The cluster centre and entries that were already ambiguous are kept as they
                    // are.
                    gnssObs.c.add(next.getValue());
                }
            }
        }

        // a_6 holds the measurement count and b the timestamp; the screen below iterates up to
        // a_6.
        gnssObs.a_6 = gnssObs.c.size();
        gnssObs.b = gnssTimestamp;

        if (referenceValue != null) {
            int dfrValue = 0;
            int naccMeas = 0;
            for (int i = 0; i < gnssObs.a_6; i++) {
                if (Math.abs(gnssObs.c.get(i).pseudorangeRate - referenceValue) > 1000) {
                    dfrValue += 1;
                }
                naccMeas += 1;
            }
            // Rejects the whole epoch when more than two rates differ from referenceValue by over
            // 1000, more than three measurements exist, and fewer than four agree. For example, 5
            // measurements with 3 outliers gives 3 > 2, 5 > 3 and 2 < 4, so null is returned.
            if (dfrValue > 2 && naccMeas > 3 && (naccMeas - dfrValue) < 4) {
                Monitor.setLogLevel(100711);
                if (DeviceConfig.serviceType == 8) {
                    LocationUtils.debug("gnssconvert", "mDfr:" + referenceValue);
                }
                return null;
            }
        }
        return gnssObs;
    }
}
