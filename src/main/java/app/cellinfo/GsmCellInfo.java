package app.cellinfo;

import door.ble.FragmentViewUtils;

public class GsmCellInfo {
    public int mcc = 0xffff;
    public int mnc = 0xffff;
    public int lac = 0;
    public int cellId = 0;
    public byte signal = 99;
    public short cellAge = 0;

    public byte getType() {
        // Type code 1; CdmaCellInfo returns 2.
        return 1;
    }

    public final void setCellAge(int cellAge) {
        // Ages outside MIN_SHORT..MAX_SHORT are clamped to the nearer bound before the cast to
        // short.
        if (cellAge > FragmentViewUtils.MAX_SHORT) {
            cellAge = FragmentViewUtils.MAX_SHORT;
        }

        this.cellAge = (short) (cellAge < FragmentViewUtils.MIN_SHORT ? FragmentViewUtils.MIN_SHORT : cellAge);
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
