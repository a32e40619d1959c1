/*
 * Pairs a millisecond time with a seconds value and prints them as "[time:<ms>,sec:<seconds>]".
 * Both fields stay 0 until assigned.
 */
package app.gnss2;

public final class Timestamp {
    public long timeMillis;
    public double seconds;

    @Override
    public final String toString() {
        return new StringBuilder("[time:")
                .append(this.timeMillis).append(",")
                .append("sec:").append(this.seconds).append("]")
                .toString();
    }
}
