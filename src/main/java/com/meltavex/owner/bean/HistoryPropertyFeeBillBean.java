/*
 * Groups history entries under one house id and name as a list of HistoryOwingBean; the list is
 * stored and returned by reference, so edits through getList change this bean.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class HistoryPropertyFeeBillBean {
    private String house_id;
    private String name;
    private List<HistoryOwingBean> list;

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HistoryOwingBean> getList() {
        return list;
    }

    public void setList(List<HistoryOwingBean> list) {
        this.list = list;
    }
}
