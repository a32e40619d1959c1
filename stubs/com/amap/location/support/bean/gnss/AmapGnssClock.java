package com.amap.location.support.bean.gnss;

/**
 * Stand-in for the AMap location SDK's GNSS receiver clock (SDK internals, not served): the values its callers
 * read. Double.MAX_VALUE, Long.MAX_VALUE and -1 mark a value the receiver did not give.
 */
public class AmapGnssClock {
    public double biasNanos = Double.MAX_VALUE;
    public double biasUncertaintyNanos = -1.0;
    public double driftNanosPerSecond = Double.MAX_VALUE;
    public double driftUncertaintyNanosPerSecond = -1.0;
    public long fullBiasNanos = Long.MAX_VALUE;
    public int hardwareClockDiscontinuityCount;
    public int leapSecond = -1;
    public long timeNanos;
    public double timeUncertaintyNanos = -1.0;
    public long elapsedRealtimeNanos = Long.MAX_VALUE;
    public double elapsedRealtimeUncertaintyNanos = -1.0;

    public boolean hasElapsedRealtimeNanos() {
        return elapsedRealtimeNanos != Long.MAX_VALUE;
    }

    public boolean hasElapsedRealtimeUncertaintyNanos() {
        return elapsedRealtimeUncertaintyNanos != -1.0;
    }
}
