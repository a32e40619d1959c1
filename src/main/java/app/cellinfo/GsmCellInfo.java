/*
 * Holds one GSM cell record in public mutable fields, reported as type 1 by getType(); setCellAge
 * narrows an int age into the short field without wrapping, and toString prints all six fields.
 */
package app.cellinfo;

public class GsmCellInfo {
    public int mcc = 0xffff;
    public int mnc = 0xffff;
    public int lac = 0;
    public int cellId = 0;
    public byte signal = 99;
    public short cellAge = 0;

    public byte getType() {
        return 1;
    }

    public final void setCellAge(int cellAge) {
        // Ages outside the short range are clamped to the nearer bound before the cast to
        // short.
        if (cellAge > Short.MAX_VALUE) {
            cellAge = Short.MAX_VALUE;
        }

        // For example, 70000 is stored as 32767 rather than the 4464 a bare cast would give.
        this.cellAge = (short) (cellAge < Short.MIN_VALUE ? Short.MIN_VALUE : cellAge);
    }

    @Override
    public final String toString() {
        return "GsmCell{" +
                "mcc=" + mcc +
                ", mnc=" + mnc +
                ", lac=" + lac +
                ", cellId=" + cellId +
                ", signal=" + signal +
                ", cellAge=" + cellAge +
                '}';
    }
}
