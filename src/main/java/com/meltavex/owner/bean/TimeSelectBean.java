/*
 * Holds one time string with two independent boolean flags, available and select, both false by
 * default; nothing here ties one flag to the other or checks the time text.
 */
package com.meltavex.owner.bean;

public class TimeSelectBean {
    private boolean available;
    private boolean isSelect;
    private String time;

    public String getTime() {
        return time;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
