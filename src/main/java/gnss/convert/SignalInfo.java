/*
 * Maps one measurement's constellation, svid, carrier frequency and code type to a satellite name,
 * a two-character signal code, a carrier frequency and the expected transmit time for a given
 * receive time. Each handled constellation takes the receive time modulo a week, or modulo a day
 * plus an offset for GLONASS. It matches the frequency within 1 MHz of known carriers, trying them
 * in order. Fields keep their defaults, signalCode "null" and transmitTimeNanos 0, when svid is
 * not positive or the constellation is not handled. A frequency near zero selects a default
 * carrier.
 */
package gnss.convert;

import java.util.concurrent.TimeUnit;

public final class SignalInfo {
    private static final float CARRIER_FREQUENCY_GPS_L1 = 1.57542E09F;
    private static final float CARRIER_FREQUENCY_GPS_L5 = 1.17645E09F;
    private static final float CARRIER_FREQUENCY_GAL_E5A_B = 1.20714E09F;
    private static final float BDS_B1_frequency = 1.561098E09F;
    private static final float CARRIER_FREQUENCY_GLO_L1 = 1.602E09F;
    /**
     * Tolerance in Hz (1 MHz) for matching a reported frequency to a carrier; a frequency within
     * this distance of zero counts as missing.
     */
    private static final double RANGE_FOR_SIGNAL_TYPE = 1E06;

    public static final long nanosPerDay = TimeUnit.DAYS.toNanos(1);
    public static final long nanosPerWeek = TimeUnit.DAYS.toNanos(7);

    public float carrierFrequency = 0;
    public String signalCode = "null";
    public long transmitTimeNanos = 0;
    public String satelliteName;

    /**
     * Frequency channel per svid, read at index svid - 1 for GLONASS svids up to 24.
     */
    public static final int[] glonassChannels = {1, -4, 5, 6, 1, -4, 5, 6, -2, -7, 0, -1, -2, -7, 0, -1, 4, -3, 3, 2, 4, -3, 3, 2};

    public SignalInfo(int cn, float freq, String signalType, int svid, long gnssTimeNanos) {
        long day;

        if (svid > 0) {
            switch (cn) {
                case 1:  // GPS - Gps
                    satelliteName = "G" + svid;
                    transmitTimeNanos = floorMod(gnssTimeNanos, nanosPerWeek); // 一天的纳秒存在windows * 7 天 （即GPS纳秒）的概念
                    // The checks run in order, so the first match wins; a frequency near no listed
                    // carrier leaves signalCode as "null".
                    if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L1)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "1C";
                    } else if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L5)) < RANGE_FOR_SIGNAL_TYPE) {
                        if ("Q".equals(signalType)) {
                            signalCode = "5Q";
                        } else {
                            signalCode = "5I";
                        }

                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = CARRIER_FREQUENCY_GPS_L1;
                        signalCode = "1C";
                    }
                    break;

                case 2:  // SBAS -
                    // Svids from 120 upward have 100 subtracted for the name; for example, 131
                    // becomes S31.
                    int satNum = svid >= 120 ? svid - 100 : svid;
                    satelliteName = "S" + satNum;
                    transmitTimeNanos = floorMod(gnssTimeNanos, nanosPerWeek); // 一天的纳秒存在windows * 7 天 （即GPS纳秒）的概念
                    if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L1)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "1C";
                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = CARRIER_FREQUENCY_GPS_L1;
                        signalCode = "1C";
                    }
                    break;

                case 3:  // GLONASS - Glo
                    satelliteName = "R" + svid;
                    // time of day shifted by 3 h minus 18 s
                    day = floorMod(gnssTimeNanos, nanosPerDay);
                    transmitTimeNanos = day + TimeUnit.SECONDS.toNanos(10782L);

                    // The frequency is truncated to whole MHz, and 1598 to 1605 is accepted as
                    // GLONASS L1.
                    int freqChannel = (int) (freq / 1e6);
                    if ((1598 <= freqChannel && freqChannel <= 1605)) {
                        // Channels are spaced 0.5625 MHz apart; for example, svid 2 has channel
                        // -4, giving 1.602e9 - 4 * 0.5625e6 = 1.60075e9 Hz.
                        carrierFrequency = svid <= 24 ? CARRIER_FREQUENCY_GLO_L1 + 0.5625e6f * glonassChannels[svid - 1] : 0;
                        signalCode = "1C";

                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = CARRIER_FREQUENCY_GPS_L1;
                        signalCode = "1C";
                    }
                    break;

                case 4:  // QAZ - Qzss
                    // QZSS svids from 193 upward are renumbered from 1; for example, 195 gives J3.
                    int qzssNum = svid >= 193 ? svid - 192 : svid;
                    satelliteName = "J" + qzssNum;
                    transmitTimeNanos = floorMod(gnssTimeNanos, nanosPerWeek); // 一天的纳秒存在windows * 7 天 （即GPS纳秒）的概念
                    if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L1)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "1C";
                    } else if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L5)) < RANGE_FOR_SIGNAL_TYPE) {
                         if ("Q".equals(signalType)) {
                            signalCode = "5Q";
                        } else {
                            signalCode = "5I";
                        }
                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = CARRIER_FREQUENCY_GPS_L1;
                        signalCode = "1C";
                    }
                    break;

                case 5:  // BDS - Beidou
                    satelliteName = "C" + svid;
                    // BeiDou transmit time is the week time less 14 s, and it can come out
                    // negative early in the week.
                    transmitTimeNanos = floorMod(gnssTimeNanos, nanosPerWeek) - TimeUnit.SECONDS.toNanos(14);
                    if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L1)) < RANGE_FOR_SIGNAL_TYPE) {
                        // A BeiDou signal at the GPS L1 frequency gets 1D, and one at L5 gets 5D.
                        signalCode = "1D";
                    } else if (Math.abs(freq - (BDS_B1_frequency)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "2I";
                    } else if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L5)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "5D";
                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = BDS_B1_frequency;
                        signalCode = "2I";
                    }
                    break;

                case 6:  // GAL - Galileo
                    satelliteName = "E" + svid;
                    transmitTimeNanos = floorMod(gnssTimeNanos, nanosPerWeek);
                    if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L1)) < RANGE_FOR_SIGNAL_TYPE) {
                        // Galileo code type "A" at L1 gives 1A; any other code type, including
                        // null, gives 1C.
                        if ("A".equals(signalType)) {
                            signalCode = "1A";
                        } else {
                            signalCode = "1C";
                        }
                    } else if (Math.abs(freq - (CARRIER_FREQUENCY_GAL_E5A_B)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "7X";
                    } else if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L5)) < RANGE_FOR_SIGNAL_TYPE) {
                        if ("Q".equals(signalType)) {
                            signalCode = "5Q";
                        } else {
                            signalCode = "5I";
                        }
                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = CARRIER_FREQUENCY_GPS_L1;
                        signalCode = "1C";
                    }
                    break;

                case 7:  // IRN - NavIC
                    satelliteName = "I" + svid;
                    transmitTimeNanos = floorMod(gnssTimeNanos, nanosPerWeek);
                    // NavIC is matched only at the L5 frequency.
                    if (Math.abs(freq - (CARRIER_FREQUENCY_GPS_L5)) < RANGE_FOR_SIGNAL_TYPE) {
                        signalCode = "5C";
                    } else if (Math.abs(freq - 0) < RANGE_FOR_SIGNAL_TYPE) {
                        carrierFrequency = CARRIER_FREQUENCY_GPS_L5;
                        signalCode = "5C";
                    }
                    break;
                default:
                    break;
            }
        }

        // Any frequency not near zero overrides what the cases above set, so their default
        // carriers apply only when freq is missing.
        if (Math.abs(freq - 0) >= RANGE_FOR_SIGNAL_TYPE) {
            carrierFrequency = freq;
        }
    }

    // floor modulo: the result takes the sign of y
    public static long floorMod(long x, long y) {
        long mod = x / y;
        // Truncating division rounds toward zero, so when the signs differ and the division is
        // inexact the quotient is lowered by one. For example, x = -5 and y = 7 gives -5 / 7 = 0,
        // lowered to -1, and a result of -5 + 7 = 2, the same as Math.floorMod.
        if ((x ^ y) < 0 && mod * y != x) {
            mod -= 1;
        }
        Long.signum(mod);
        return x - mod * y;
    }
}
