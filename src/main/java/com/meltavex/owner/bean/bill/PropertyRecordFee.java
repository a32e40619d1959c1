package com.meltavex.owner.bean.bill;

/**
 * A paid fee of a month.
 */
public class PropertyRecordFee {
    private String tollName;
    private String receivedAmount;

    public String getTollName() {
        return tollName;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }
}
