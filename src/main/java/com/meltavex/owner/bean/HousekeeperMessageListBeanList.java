package com.meltavex.owner.bean;

import java.util.List;

/**
 * The housekeeper messages of one day (date "yyyy-MM-dd"), as the message list groups them.
 */
public class HousekeeperMessageListBeanList {
    private String date;
    private List<HousekeeperMessageListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<HousekeeperMessageListBean> getList() {
        return list;
    }

    public void setList(List<HousekeeperMessageListBean> list) {
        this.list = list;
    }
}
