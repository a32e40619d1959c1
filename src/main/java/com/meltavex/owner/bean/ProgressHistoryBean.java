/*
 * Wraps a list of event process history entries as one item whose getItemType is fixed at 2, which
 * sets it apart from ReportBaseBean, whose getItemType returns 1.
 */
package com.meltavex.owner.bean;

import java.util.List;

import app.ui.expandable.MultiItem;

public class ProgressHistoryBean implements MultiItem {
    /**
     * Public as well as reachable through the getter and setter, so code can replace the list
     * directly without going through either method.
     */
    public List<EventDetailsModel.WxEventProcessHistoryListBean> wxEventProcessHistoryList;

    public ProgressHistoryBean(List<EventDetailsModel.WxEventProcessHistoryListBean> wxEventProcessHistoryList) {
        this.wxEventProcessHistoryList = wxEventProcessHistoryList;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public List<EventDetailsModel.WxEventProcessHistoryListBean> getWxEventProcessHistoryList() {
        return wxEventProcessHistoryList;
    }

    public void setWxEventProcessHistoryList(List<EventDetailsModel.WxEventProcessHistoryListBean> wxEventProcessHistoryList) {
        this.wxEventProcessHistoryList = wxEventProcessHistoryList;
    }
}
