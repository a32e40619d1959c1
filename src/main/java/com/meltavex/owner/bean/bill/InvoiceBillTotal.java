/*
 * One month of invoiceable bills, with its total and invoice amounts as strings and its fee lines
 * in fee_info. checked is the only field that can be set.
 */
package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * A month of bills that can be invoiced.
 */
public class InvoiceBillTotal {
    private String billNo;
    /**
     * The fee lines of this month; null when none were filled in.
     */
    private List<InvoiceBillDetail> fee_info;
    private String kptotalAmount;
    private String monthDate;
    private String settleType;
    private String totalAmount;
    /**
     * Holds whether the month is selected. It starts false and is the only field with a setter.
     */
    private boolean checked;

    public String getBillNo() {
        return billNo;
    }

    public List<InvoiceBillDetail> getFee_info() {
        return fee_info;
    }

    public String getKptotalAmount() {
        return kptotalAmount;
    }

    public String getMonthDate() {
        return monthDate;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
