/*
 * Groups the evaluation data for one event: the event's int id, the handlers who worked on it as
 * WxDisposeEmpListBean entries, and a list of FeedbackListBean items. Each feedback item carries
 * an id, a type index and name, a status, a data type and two value strings. Both lists stay null
 * until they are set.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class WxEvaluateInfoModel {

    private int eventId;
    /**
     * The getters return the stored list itself, so edits a caller makes to a returned list change
     * this model.
     */
    private List<WxDisposeEmpListBean> wxDisposeEmpList;
    private List<FeedbackListBean> feedbackList;

    public int getEventId() {
        return eventId;
    }

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public List<WxDisposeEmpListBean> getWxDisposeEmpList() {
        return wxDisposeEmpList;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setFeedbackList(List<FeedbackListBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public void setWxDisposeEmpList(List<WxDisposeEmpListBean> wxDisposeEmpList) {
        this.wxDisposeEmpList = wxDisposeEmpList;
    }

    /**
     * Declared static, so instances need no enclosing WxEvaluateInfoModel and a parser or caller
     * can create them on their own.
     */
    public static class FeedbackListBean {

        private String dataType;
        /**
         * The int fields typeIndex, id and status read 0 when never set.
         */
        private int typeIndex;
        private int id;
        private int status;
        private String typeValue1;
        private String typeValue2;
        private String typeName;

        public String getDataType() {
            return dataType;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getTypeIndex() {
            return typeIndex;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeValue1() {
            return typeValue1;
        }

        public String getTypeValue2() {
            return typeValue2;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTypeIndex(int typeIndex) {
            this.typeIndex = typeIndex;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeValue1(String typeValue1) {
            this.typeValue1 = typeValue1;
        }

        public void setTypeValue2(String typeValue2) {
            this.typeValue2 = typeValue2;
        }
    }
}
