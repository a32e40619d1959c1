/*
 * Holds one fee's month label and its PropertyMonthFee entries, plus a checked flag. That flag is
 * the only field with a setter and can be changed to mark the fee as selected.
 */
package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * A fee of a house with its months.
 */
public class PropertyFee {
    private String month;
    private List<PropertyMonthFee> monthfeelist;
    private boolean checked;

    public String getMonth() {
        return month;
    }

    public List<PropertyMonthFee> getMonthfeelist() {
        return monthfeelist;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
