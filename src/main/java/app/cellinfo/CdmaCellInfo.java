package app.cellinfo;

import door.ble.FragmentViewUtils;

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
        // Type code 2; GsmCellInfo returns 1.
        return 2;
    }

    public final void setCellAge(int cellAge) {
        // Ages outside MIN_SHORT..MAX_SHORT are clamped to the nearer bound before the narrowing
        // cast to short.
        if (cellAge > FragmentViewUtils.MAX_SHORT) {
            cellAge = FragmentViewUtils.MAX_SHORT;
        }

        this.cellAge = (short) (cellAge < FragmentViewUtils.MIN_SHORT ? FragmentViewUtils.MIN_SHORT : cellAge);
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
