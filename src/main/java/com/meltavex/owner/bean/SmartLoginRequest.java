package com.meltavex.owner.bean;

/**
 * The body of the backend's login by phone, with which an expired token is renewed.
 */
public class SmartLoginRequest {
    private final String appId;
    private final String phone;

    public SmartLoginRequest(String appId, String phone) {
        this.appId = appId;
        this.phone = phone;
    }
}
