/*
 * Adds a publisher string and an expiry Date to LGMessage, each with a getter and setter.
 */
package com.meltavex.model.notice;

import java.util.Date;

public class Notice extends LGMessage{

    private String publisher;
    /**
     * Stored and returned as the same mutable Date instance, and null until set.
     */
    private Date expireTime;

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
}
