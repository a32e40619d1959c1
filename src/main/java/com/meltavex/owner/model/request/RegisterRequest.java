/*
 * Registration payload with mobile, auth code, password and app user id. The snake_case field
 * names become the keys when the object is serialized by field name, so renaming a field changes
 * its key.
 */
package com.meltavex.owner.model.request;

public class RegisterRequest {
    private String app_user_id;
    private String auth_code;
    private String mobile;
    private String pwd;

    /**
     * Takes mobile first and app_user_id last, unlike the field order. All four are Strings, so a
     * swapped pair compiles without error and sends wrong values.
     */
    public RegisterRequest(String mobile, String auth_code, String pwd, String app_user_id) {
        this.mobile = mobile;
        this.auth_code = auth_code;
        this.pwd = pwd;
        this.app_user_id = app_user_id;
    }

    public String getApp_user_id() {
        return this.app_user_id;
    }

    public String getAuth_code() {
        return this.auth_code;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
