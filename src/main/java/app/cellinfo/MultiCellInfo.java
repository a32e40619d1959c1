/*
 * Holds a cell record whose kind is fixed by the final type passed to the constructor. Every
 * switch on type outside toString does the same thing in both branches, so type only changes
 * printing: type 1 prints a Wcdma form, and any other value falls back to Object.toString. cellAge
 * and pci are clamped into shorts on write and read back unsigned by masking with 0xffff.
 */
package app.cellinfo;

public class MultiCellInfo {
public int mcc;
public int mnc;
public int lac;
public int cellId;
public byte signal ;
public short cellAge ;
public short pci ;
public int arfcn;
public int timingAdvance;

public final int type;

public final int getMcc() {
	switch (type) {
		case 0:
			return mcc;
		default:
			return mcc;
	}
}

public final int getMnc() {
	switch (type) {
		case 0:
			return mnc;
		default:
			return mnc;
	}
}

public final int getLac() {
	switch (type) {
		case 0:
			return lac;
		default:
			return lac;
	}
}

public final void setCellAge(int cellAge) {
	switch (type) {
		case 0:
			if (cellAge > Short.MAX_VALUE) {
				cellAge = Short.MAX_VALUE;
			}

			this.cellAge = (short) (cellAge < Short.MIN_VALUE ? Short.MIN_VALUE : cellAge);
			break;
		default:
			if (cellAge > Short.MAX_VALUE) {
				cellAge = Short.MAX_VALUE;
			}
			
			this.cellAge = (short) (cellAge < Short.MIN_VALUE ? Short.MIN_VALUE : cellAge);
			break;
	}
}

public final void setPci(int pci) {
	switch (type) {
		case 0:
			if (pci > Short.MAX_VALUE) {
				pci = Short.MAX_VALUE;
			}

			this.pci = (short) (pci < Short.MIN_VALUE ? Short.MIN_VALUE : pci);
			break;
		default:
			if (pci > Short.MAX_VALUE) {
				pci = Short.MAX_VALUE;
			}

			this.pci = (short) (pci < Short.MIN_VALUE ? Short.MIN_VALUE : pci);
			break;
	}
}

public final int getCellAge() {
	switch (type) {
		case 0:
			// A negative stored age reads back as its unsigned value, so -1 gives 65535.
			return this.cellAge & 0xffff;
		default:
			return this.cellAge & 0xffff;
	}
}

public final int getPci() {
	switch (type) {
		case 0:
			return this.pci & 0xffff;
		default:
			return this.pci & 0xffff;
	}
}

public final int getTimingAdvance() {
	switch (type) {
		case 0:
			return timingAdvance;
		default:
			return timingAdvance;
	}
}

public MultiCellInfo(int type) {
	this.type = type;
	mcc = 0xffff;
	mnc = 0xffff;
	lac = 0;
	cellId = 0;
	signal = 99;
	cellAge = 0;
	// Defaults mirror the LteCellInfo initializers; pci starts at 32767, which getPci returns
	// unchanged.
	pci = Short.MAX_VALUE;
	arfcn = Integer.MAX_VALUE;
	timingAdvance = Integer.MAX_VALUE;
}

@Override
public String toString() {
	switch (type) {
		case 1:
			return "WcdmaCell{" +
					"mcc=" + mcc +
					", mnc=" + mnc +
					", lac=" + lac +
					", cellId=" + cellId +
					", signal=" + signal +
					", cellAge=" + cellAge+ 
					", pci=" + pci +
					", arfcn=" + arfcn+
					", timingAdvance=" + timingAdvance+
					'}';
		default:
			return super.toString();
	}
}

}
