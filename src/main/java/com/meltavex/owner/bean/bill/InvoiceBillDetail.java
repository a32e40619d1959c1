/*
 * One fee line of an invoiceable month. The amount and isopen are strings, so callers compare or
 * parse the text.
 */
package com.meltavex.owner.bean.bill;

/**
 * A bill of an invoiceable month.
 */
public class InvoiceBillDetail {
    private String fee_name;
    private String received_amount;
    private String isopen;

    public String getFee_name() {
        return fee_name;
    }

    public String getReceived_amount() {
        return received_amount;
    }

    public String getIsopen() {
        return isopen;
    }
}
