/*
 * Models one selectable day in a week view: display strings for the weekday and the day number, a
 * long date value, and selected and enabled flags that callers toggle through the setters.
 */
package com.meltavex.owner.bean;

public class WeekDaySelectBean {
    /**
     * Both boolean flags start false, so a new day is neither selected nor enabled until setSelect
     * or setEnable is called.
     */
    private boolean isSelect;
    private String weekNum;
    private String dayNum;
    private long date;
    private boolean isEnable;

    public long getDate() {
        return date;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }
}
