/*
 * Wraps one event's evaluation summary and its per-employee score list as a single list item of
 * type 4, so the evaluation can sit beside other MultiItem rows such as EventDesBean, which
 * reports type 5.
 */
package com.meltavex.owner.bean;

import java.util.List;

import app.ui.expandable.MultiItem;

/**
 * 评价内容
 */
public class EvaluateEventBean implements MultiItem {

    public EventDetailsModel.WxEvaluateEventRespBean wxEvaluateEventResp;
    public List<EventDetailsModel.WxEvaluateEmployeeListBean> wxEvaluateEmployeeList;

    /**
     * Keeps both references exactly as given, with no copy and no null check.
     */
    public EvaluateEventBean(EventDetailsModel.WxEvaluateEventRespBean wxEvaluateEventResp, List<EventDetailsModel.WxEvaluateEmployeeListBean> wxEvaluateEmployeeList) {
        this.wxEvaluateEventResp = wxEvaluateEventResp;
        this.wxEvaluateEmployeeList = wxEvaluateEmployeeList;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    public List<EventDetailsModel.WxEvaluateEmployeeListBean> getWxEvaluateEmployeeList() {
        return wxEvaluateEmployeeList;
    }

    public EventDetailsModel.WxEvaluateEventRespBean getWxEvaluateEventResp() {
        return wxEvaluateEventResp;
    }
}
