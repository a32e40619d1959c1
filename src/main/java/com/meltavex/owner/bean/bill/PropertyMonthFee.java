/*
 * Holds one charge line: its name, its amount as text and a late-fee flag, all read-only. A
 * selected flag with a setter defaults to false until it is set.
 */
package com.meltavex.owner.bean.bill;

/**
 * A month of a fee.
 */
public class PropertyMonthFee {
    private String tollName;
    private String tollAmount;
    private boolean lateFee;
    private boolean selected;

    public String getTollName() {
        return tollName;
    }

    public String getTollAmount() {
        return tollAmount;
    }

    public boolean isLateFee() {
        return lateFee;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
