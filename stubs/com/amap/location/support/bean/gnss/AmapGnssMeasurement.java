package com.amap.location.support.bean.gnss;

/**
 * Stand-in for the AMap location SDK's raw GNSS measurement (SDK internals, not served): the values its callers
 * read. Double.MAX_VALUE, Long.MAX_VALUE and -1 mark a value the receiver did not give.
 */
public class AmapGnssMeasurement {
    public int accumulatedDeltaRangeState;
    public double accumulatedDeltaRangeMeters;
    public double accumulatedDeltaRangeUncertaintyMeters;
    public double automaticGainControlLevelDb = Double.MAX_VALUE;
    public float carrierFrequencyHz = -1.0f;
    public long carrierCycles = Long.MAX_VALUE;
    public double carrierPhase = Double.MAX_VALUE;
    public double carrierPhaseUncertainty = Double.MAX_VALUE;
    public double cn0DbHz;
    public String codeType;
    public int constellationType;
    public int multipathIndicator;
    public double pseudorangeRateMetersPerSecond;
    public double pseudorangeRateUncertaintyMetersPerSecond;
    public long receivedSvTimeNanos;
    public long receivedSvTimeUncertaintyNanos;
    public double snrInDb = Double.MAX_VALUE;
    public int state;
    public int svid;
    public long timeOffsetNanos;
}
