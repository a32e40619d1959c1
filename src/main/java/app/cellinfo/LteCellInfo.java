/*
 * Plain LTE cell record of public fields; pci, arfcn and timingAdvance start at their type's
 * maximum value.
 */
package app.cellinfo;

public class LteCellInfo {
    public int mcc = 0xffff;
    public int mnc = 0xffff;
    public int tac = 0;
    public long cid = 0;
    public byte signal = 99;
    public short cellAge = 0;
    public short pci = Short.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;
}
