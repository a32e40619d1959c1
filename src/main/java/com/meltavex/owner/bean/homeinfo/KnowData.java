/*
 * Groups five plain strings in a mutable bean whose getters return each field as last set and
 * whose setters replace it, with no parsing or checks.
 */
package com.meltavex.owner.bean.homeinfo;

public class KnowData {

    /**
     * c_time stays text; ordering two values with compareTo sorts by characters, not by any time
     * it may encode.
     */
    private String c_time;
    private String info_url;
    private String list_url;
    private String ly;
    private String title;

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getInfo_url() {
        return info_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

    public String getList_url() {
        return list_url;
    }

    public void setList_url(String list_url) {
        this.list_url = list_url;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
