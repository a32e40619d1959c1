/*
 * Holds the full record of one reported event: id and timestamps, type names, description and
 * pictures, two sets of location names, two status codes, and nested records for the dispose
 * employee, process history, evaluation and dispose result. The static nested classes each model
 * one of those sub-records and can be built without an outer instance. Getters return the stored
 * references directly, so a caller that edits a returned list changes the model itself.
 * EvaluateEventBean is built from two of the nested types, while EventDesBean wraps a whole
 * instance, so both can be shown as list items.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class EventDetailsModel {

    /**
     * Stays 0 until setId is called; this int id is narrower than the long id of
     * WxEventProcessHistoryListBean.
     */
    private int id;
    private String workOrderNo;
    private String mainSpaceName;
    private String secondSpaceName;
    private String spaceName;
    /**
     * Timestamps are kept as raw long values, and nothing here applies a unit or time zone;
     * reportTime, lastModifiedTime and createdTime all read 0 when unset.
     */
    private long reportTime;
    /**
     * status and workOrderStatus are separate int fields with separate setters; setting one never
     * updates the other, and both read 0 when unset.
     */
    private int status;
    private String eventTypeName;
    private String childEventTypeName;
    private String description;
    /**
     * Held as one String rather than a list; this class does not split it into separate images.
     */
    private String pictures;
    private long lastModifiedTime;
    private long createdTime;
    /**
     * 工单状态
     */
    private int workOrderStatus;
    /**
     * These four nested references, and wxEventDisposeResultResp, start null until their setters
     * run, so readers need a null check before calling into them.
     */
    private List<WxEvaluateEmployeeListBean> wxEvaluateEmployeeList;
    private WxEvaluateEventRespBean wxEvaluateEventResp;
    private WxDisposeEmployeeRespBean wxDisposeEmployeeResp;
    /**
     * Kept in whatever order the setter received; nothing here sorts it by createdTime.
     */
    private List<WxEventProcessHistoryListBean> wxEventProcessHistoryList;
    /**
     * 小区名称
     */
    private String communityName;

    /**
     * 楼栋名称
     */
    private String buildingName;

    /**
     * 楼层名称
     */
    private String floor;

    /**
     * 房间号
     */
    private String roomNo;
    /**
     * 结果
     */
    private WxEventDisposeResultRespBean wxEventDisposeResultResp;

    /**
     * Its setter sits at the end of the outer class rather than beside this getter; the pair still
     * reads and writes the same field.
     */
    public WxEventDisposeResultRespBean getWxEventDisposeResultResp() {
        return wxEventDisposeResultResp;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    /**
     * mainSpaceName, secondSpaceName and spaceName form a second set of location names, kept apart
     * from communityName, buildingName, floor and roomNo; no method here combines either set.
     */
    public String getMainSpaceName() {
        return mainSpaceName;
    }

    public String getSecondSpaceName() {
        return secondSpaceName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public long getReportTime() {
        return reportTime;
    }

    public int getStatus() {
        return status;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getChildEventTypeName() {
        return childEventTypeName;
    }

    public String getDescription() {
        return description;
    }

    public String getPictures() {
        return pictures;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getWorkOrderStatus() {
        return workOrderStatus;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result alters this model.
     */
    public List<WxEvaluateEmployeeListBean> getWxEvaluateEmployeeList() {
        return wxEvaluateEmployeeList;
    }

    public WxEvaluateEventRespBean getWxEvaluateEventResp() {
        return wxEvaluateEventResp;
    }

    public WxDisposeEmployeeRespBean getWxDisposeEmployeeResp() {
        return wxDisposeEmployeeResp;
    }

    /**
     * Returns null when the setter was never called; null and an empty list are distinct states to
     * a caller.
     */
    public List<WxEventProcessHistoryListBean> getWxEventProcessHistoryList() {
        return wxEventProcessHistoryList;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public void setMainSpaceName(String mainSpaceName) {
        this.mainSpaceName = mainSpaceName;
    }

    public void setSecondSpaceName(String secondSpaceName) {
        this.secondSpaceName = secondSpaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setChildEventTypeName(String childEventTypeName) {
        this.childEventTypeName = childEventTypeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setWorkOrderStatus(int workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public void setWxEvaluateEmployeeList(List<WxEvaluateEmployeeListBean> wxEvaluateEmployeeList) {
        this.wxEvaluateEmployeeList = wxEvaluateEmployeeList;
    }

    public void setWxEvaluateEventResp(WxEvaluateEventRespBean wxEvaluateEventResp) {
        this.wxEvaluateEventResp = wxEvaluateEventResp;
    }

    public void setWxDisposeEmployeeResp(WxDisposeEmployeeRespBean wxDisposeEmployeeResp) {
        this.wxDisposeEmployeeResp = wxDisposeEmployeeResp;
    }

    public void setWxEventProcessHistoryList(List<WxEventProcessHistoryListBean> wxEventProcessHistoryList) {
        this.wxEventProcessHistoryList = wxEventProcessHistoryList;
    }

    public void setWxEventDisposeResultResp(WxEventDisposeResultRespBean wxEventDisposeResultResp) {
        this.wxEventDisposeResultResp = wxEventDisposeResultResp;
    }

    /**
     * Static nested, so it is built on its own and attached through setWxDisposeEmployeeResp; it
     * carries name, icon URL, phone and post name as plain strings.
     */
    public static class WxDisposeEmployeeRespBean {
        private String name;
        private String iconUrl;
        private String phone;
        private String entryPostName;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getEntryPostName() {
            return entryPostName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEntryPostName(String entryPostName) {
            this.entryPostName = entryPostName;
        }
    }

    /**
     * One history entry; its id is a long while the outer event id is an int, so casting it to int
     * to compare would truncate large values.
     */
    public static class WxEventProcessHistoryListBean {
        private long id;
        private long createdTime;
        private String content;

        public long getId() {
            return id;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getContent() {
            return content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Per-employee score row; evaluateScore is a plain int with no range check in the setter, and
     * a list of these rows is what EvaluateEventBean carries alongside the event-level score.
     */
    public static class WxEvaluateEmployeeListBean {
        private String iconUrl;
        private int evaluateScore;
        private String name;

        public String getIconUrl() {
            return iconUrl;
        }

        public int getEvaluateScore() {
            return evaluateScore;
        }

        public String getName() {
            return name;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setEvaluateScore(int evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Event-level evaluation: one int score, a list of feedback strings, pictures as a single
     * String and free-text feedback content; EvaluateEventBean stores a reference to this object,
     * not a copy.
     */
    public static class WxEvaluateEventRespBean {
        private int evaluateScore;
        private List<String> feedbackList;
        private String pictures;
        private String feedbackContent;

        public int getEvaluateScore() {
            return evaluateScore;
        }

        /**
         * Returns the stored feedback list reference, which is null if never set.
         */
        public List<String> getFeedbackList() {
            return feedbackList;
        }

        public String getPictures() {
            return pictures;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public void setEvaluateScore(int evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public void setFeedbackList(List<String> feedbackList) {
            this.feedbackList = feedbackList;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }
    }

    /**
     * Dispose result; typeName, disposePictures and disposeDescription all start null, and like
     * the outer pictures field, disposePictures is one String.
     */
    public static class WxEventDisposeResultRespBean {
        //处理结果类型
        private String typeName;

        private String disposePictures;
        private String disposeDescription;

        public String getDisposePictures() {
            return disposePictures;
        }

        public void setDisposePictures(String disposePictures) {
            this.disposePictures = disposePictures;
        }

        public String getDisposeDescription() {
            return disposeDescription;
        }

        public void setDisposeDescription(String disposeDescription) {
            this.disposeDescription = disposeDescription;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
