/*
 * Wraps a list of PropertyActivities together with page and total_page ints and a last_time string
 * in a mutable bean; each getter returns what its setter stored.
 */
package com.meltavex.owner.bean.property_info;

import java.util.List;

public class PropertyActivitiesListBean {
    private List<com.meltavex.owner.bean.property_info.PropertyActivities> list;
    private int total_page;
    private int page;
    /**
     * Starts as the string "-1" rather than null, so a fresh instance returns "-1" from
     * getLast_time until it is replaced.
     */
    private String last_time="-1";

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
    public List<com.meltavex.owner.bean.property_info.PropertyActivities> getList() {
        return list;
    }

    public void setList(List<com.meltavex.owner.bean.property_info.PropertyActivities> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
