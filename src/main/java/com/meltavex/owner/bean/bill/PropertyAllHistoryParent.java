package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * The paid months of one year, as the payment records screen groups them.
 */
public class PropertyAllHistoryParent {
    private String year;
    private List<PropertyAllHistoryObject> child;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<PropertyAllHistoryObject> getChild() {
        return child;
    }

    public void setChild(List<PropertyAllHistoryObject> child) {
        this.child = child;
    }
}
