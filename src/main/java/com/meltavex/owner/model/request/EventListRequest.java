/*
 * Paged list query that carries a page index and size, a phone number and an integer type, all
 * public and set by the constructor.
 */
package com.meltavex.owner.model.request;

public class EventListRequest {
    public int pageIndex;
    public int pageSize;
    public String phone;
    public int type;

    public EventListRequest(int pageIndex, int pageSize, String phone, int type) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.phone = phone;
        this.type = type;
    }
}
