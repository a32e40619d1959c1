/*
 * Holds one GNSS observation for a single satellite and observation code. Its values are set once
 * by the constructor, and toString renders them as a bracketed key:value string for logs. The
 * constructor does not set isCt, so it stays 0 unless assigned directly. toString prints isSmooth
 * as the constant 0, since no field backs it.
 */
package app.gnss2;

public final class GnssMeasurement {
    public String satId;
    public String obsCode;
    public double pseudorange;
    public double cn0DbHz;
    public double dopplerShift;
    public double pseudorangeRate;
    public double accumulatedDeltaRange;
    public double freq;
    public int accumulatedDeltaRangeState;
    public double pseudorangeRateUncertainty;
    public long receivedSvTimeUncertaintyNanos;
    /**
     * Not a constructor parameter. It defaults to 0 and appears as isCT in toString.
     */
    public int isCt;

    /**
     * Fields print in declaration order, comma-separated with no spaces. Some labels differ from
     * the field names, such as pseudorangeRateMetersPerSecond for pseudorangeRate. Doubles use
     * Java's default formatting, so a pseudorange of 20 prints as 20.0 and a null satId prints as
     * null.
     */
    @Override
    public final String toString() {
        return new StringBuilder("[satId:")
                .append(this.satId).append(",")
                .append("obsCode:").append(this.obsCode).append(",")
                .append("pseudorange:").append(this.pseudorange).append(",")
                .append("cn0DbHz:").append(this.cn0DbHz).append(",")
                .append("dopplerShift:").append(this.dopplerShift).append(",")
                .append("pseudorangeRateMetersPerSecond:").append(this.pseudorangeRate).append(",")
                .append("accumulatedDeltaRangeMeters:").append(this.accumulatedDeltaRange).append(",")
                .append("freq:").append(this.freq).append(",")
                .append("accumulatedDeltaRangeState:").append(this.accumulatedDeltaRangeState).append(",")
                .append("pseudorangeRateUncertaintyMetersPerSecond:").append(this.pseudorangeRateUncertainty).append(",")
                .append("receivedSvTimeUncertaintyNanos:").append(this.receivedSvTimeUncertaintyNanos).append(",")
                .append("isCT:").append(this.isCt).append(",")
                .append("isSmooth:").append(0).append("]")
                .toString();
    }

    /**
     * Takes eleven values in field order. The twelfth field, isCt, is left out.
     */
    public GnssMeasurement(String satId, String obsCode, double pseudorange, double cn0DbHz, double dopplerShift, double pseudorangeRate, double accumulatedDeltaRange, double freq, int accumulatedDeltaRangeState, double pseudorangeRateUncertainty, long receivedSvTimeUncertaintyNanos) {
        this.satId = satId;
        this.obsCode = obsCode;
        this.pseudorange = pseudorange;
        this.cn0DbHz = cn0DbHz;
        this.dopplerShift = dopplerShift;
        this.pseudorangeRate = pseudorangeRate;
        this.accumulatedDeltaRange = accumulatedDeltaRange;
        this.freq = freq;
        this.accumulatedDeltaRangeState = accumulatedDeltaRangeState;
        this.pseudorangeRateUncertainty = pseudorangeRateUncertainty;
        this.receivedSvTimeUncertaintyNanos = receivedSvTimeUncertaintyNanos;
    }
}
