/*
 * Holds only a payment channel's id, read through its getter.
 */
package com.meltavex.owner.bean.bill;

/**
 * A payment channel.
 */
public class PayChannel {
    private String id;

    public String getId() {
        return id;
    }
}
