/*
 * Request payload that pairs an event id with an integer status.
 */
package com.meltavex.owner.model.request;

public class EventDetailsRequest {
    public int id;
    public int status;

    public EventDetailsRequest(int id, int status) {
        this.id = id;
        this.status = status;
    }
}
