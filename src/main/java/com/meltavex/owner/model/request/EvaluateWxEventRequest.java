/*
 * Request body for submitting an evaluation of an event. It carries a score, feedback text,
 * pictures, a modification timestamp and a list of WxDisposeEmpListBean entries. All fields are
 * public and are set once by the constructor, with no getters or setters.
 */
package com.meltavex.owner.model.request;

import com.meltavex.owner.bean.WxDisposeEmpListBean;

import java.util.List;

public class EvaluateWxEventRequest {
    public int evaluateScore;
    public int eventId;
    public String feedback;
    public String feedbackContent;
    public long lastModifiedTime;
    public String pictures;
    public List<WxDisposeEmpListBean> wxDisposeEmpList;

    public EvaluateWxEventRequest(int evaluateScore, int eventId, String feedback, String feedbackContent, long lastModifiedTime, String pictures, List<WxDisposeEmpListBean> wxDisposeEmpList) {
        this.evaluateScore = evaluateScore;
        this.eventId = eventId;
        this.feedback = feedback;
        this.feedbackContent = feedbackContent;
        this.lastModifiedTime = lastModifiedTime;
        this.pictures = pictures;
        this.wxDisposeEmpList = wxDisposeEmpList;
    }
}
