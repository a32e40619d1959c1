/*
 * Login payload that holds mobile, password and one extra value d, with a getter and setter for
 * each.
 */
package com.meltavex.owner.model.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    /**
     * Gson writes this under the upper-case key "D", while mobile and pwd keep their field names
     * as keys.
     */
    @SerializedName("D")
    private String d;
    private String mobile;
    private String pwd;

    /**
     * Arguments come in the order mobile, pwd, d, which is not the field declaration order.
     */
    public LoginRequest(String mobile, String pwd, String d) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.d = d;
    }

    public String getD() {
        return this.d;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
