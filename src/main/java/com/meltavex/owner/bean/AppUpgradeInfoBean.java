package com.meltavex.owner.bean;

/**
 * The newest version the server offers: its code, download address and whether it must be installed.
 */
public class AppUpgradeInfoBean {
    private String v_code;
    private String v_url;
    private String is_force;

    public String getV_code() {
        return v_code;
    }

    public String getV_url() {
        return v_url;
    }

    public String getIs_force() {
        return is_force;
    }
}
