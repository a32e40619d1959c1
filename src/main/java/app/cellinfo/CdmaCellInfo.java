/*
 * Holds one CDMA cell record in public mutable fields, reported as type 2 by getType(); setCellAge
 * narrows an int age into the short field without wrapping, and toString prints all eight fields.
 */
package app.cellinfo;

public class CdmaCellInfo {
    public int mcc = 0xffff;
    public int sid = 0;
    public int nid = 0;
    public int bid = 0;
    public int lon = 0;
    public int lat = 0;
    public byte signal = 99;
    public short cellAge = 0;

    public byte getType() {
        return 2;
    }

    public final void setCellAge(int cellAge) {
        // Ages outside the short range are clamped to the nearer bound before the narrowing
        // cast to short.
        if (cellAge > Short.MAX_VALUE) {
            cellAge = Short.MAX_VALUE;
        }

        // For example, 40000 is stored as 32767 and -40000 as -32768; in-range ages pass through
        // unchanged.
        this.cellAge = (short) (cellAge < Short.MIN_VALUE ? Short.MIN_VALUE : cellAge);
    }

    @Override
    public final String toString() {
        return "CdmaCell{" +
                "mcc=" + mcc +
                ", sid=" + sid +
                ", nid=" + nid +
                ", bid=" + bid +
                ", lon=" + lon +
                ", lat=" + lat +
                ", signal=" + signal +
                ", cellAge=" + cellAge +
                '}';
    }
}
