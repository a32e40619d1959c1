/*
 * Holds a commit result as need_pay, sid and signup_id, with plain accessors.
 */
package com.meltavex.owner.bean;

public class ValleNexCommitResultBean {

    /**
     * A boxed Integer that can be null; unboxing it to int without a null check throws
     * NullPointerException.
     */
    private Integer need_pay;
    private String sid;
    private String signup_id;

    public Integer getNeed_pay() {
        return need_pay;
    }

    public String getSid() {
        return sid;
    }

    public String getSignup_id() {
        return signup_id;
    }

    public void setNeed_pay(Integer need_pay) {
        this.need_pay = need_pay;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSignup_id(String signup_id) {
        this.signup_id = signup_id;
    }
}
