/*
 * Holds one invoice title as read-only fields, plus a check flag that can be changed to mark the
 * title as chosen. The other fields have no setter in this class.
 */
package com.meltavex.owner.bean.bill;

/**
 * An invoice title of the user.
 */
public class InvoiceTitleBean {
    private String addressphone;
    private String audit;
    private String bank;
    private String content;
    private String ec_id;
    private String organization_code;
    private String title;
    /**
     * Starts false, and setCheck is the only way to change it.
     */
    private boolean check;

    public String getAddressphone() {
        return addressphone;
    }

    public String getAudit() {
        return audit;
    }

    public String getBank() {
        return bank;
    }

    public String getContent() {
        return content;
    }

    public String getEc_id() {
        return ec_id;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
