package com.meltavex.owner.bean;

/**
 * An access application to a house: who applied, for which house and identity, and when it was
 * applied for, reviewed or withdrawn.
 */
public class AccountAccessApplyBean {
    private String id;
    private String user_name;
    private String phone;
    private String address;
    private String identity;
    private String status;
    private String apply_time;
    private String audit_time;
    private String undo_time;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getIdentity() {
        return identity;
    }

    public String getStatus() {
        return status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public String getUndo_time() {
        return undo_time;
    }
}
