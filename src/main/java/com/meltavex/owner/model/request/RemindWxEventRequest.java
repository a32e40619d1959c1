/*
 * Request body that carries only the work order number to send a reminder for.
 */
package com.meltavex.owner.model.request;

public class RemindWxEventRequest {
    public String workOrderNo;

    public RemindWxEventRequest(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
