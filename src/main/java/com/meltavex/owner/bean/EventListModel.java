/*
 * Holds the short form of an event: id, report time, status, type and child type names, and
 * description, with the same names and types as the matching fields of EventDetailsModel. Nothing
 * in these classes copies values between the two, so each is filled on its own.
 */
package com.meltavex.owner.bean;

public class EventListModel {

    private int id;
    /**
     * Raw long timestamp, 0 when unset.
     */
    private long reportTime;
    private int status;
    private String eventTypeName;
    private String childEventTypeName;
    private String description;

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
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
}
