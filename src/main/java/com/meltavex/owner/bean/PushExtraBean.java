/*
 * Carries a message id, a type id and a work order number as strings, plus a work order entry and
 * type as ints, in a serializable object with plain accessors.
 */
package com.meltavex.owner.bean;

import java.io.Serializable;

public class PushExtraBean implements Serializable {

    private String msgId;
    private String typeId;
    /**
     * Primitive ints read 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int workOrderEntry;
    private String workOrderNo;
    private int workOrderType;

    public String getMsgId() {
        return msgId;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getWorkOrderEntry() {
        return workOrderEntry;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWorkOrderEntry(int workOrderEntry) {
        this.workOrderEntry = workOrderEntry;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public void setWorkOrderType(int workOrderType) {
        this.workOrderType = workOrderType;
    }
}
