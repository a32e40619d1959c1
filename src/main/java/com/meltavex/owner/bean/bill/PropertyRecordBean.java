/*
 * Holds a month label and the PropertyRecordFee entries paid in it, both read-only through
 * getters.
 */
package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * A month of paid fees.
 */
public class PropertyRecordBean {
    private String month;
    private List<PropertyRecordFee> feelist;

    public String getMonth() {
        return month;
    }

    public List<PropertyRecordFee> getFeelist() {
        return feelist;
    }
}
