package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * The invoiceable bills of one month, as the invoice screen groups them.
 */
public class InvoiceBillTotalList {
    private String month;
    private List<InvoiceBillTotal> invoiceBillTotals;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<InvoiceBillTotal> getInvoiceBillTotals() {
        return invoiceBillTotals;
    }

    public void setInvoiceBillTotals(List<InvoiceBillTotal> invoiceBillTotals) {
        this.invoiceBillTotals = invoiceBillTotals;
    }
}
