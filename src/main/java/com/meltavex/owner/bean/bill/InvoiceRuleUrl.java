package com.meltavex.owner.bean.bill;

/**
 * The address of the invoice rules page.
 */
public class InvoiceRuleUrl {
    private String urlcontent;

    public String getUrlcontent() {
        return urlcontent;
    }
}
