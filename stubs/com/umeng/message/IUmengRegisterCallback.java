package com.umeng.message;

/** Stand-in for Umeng push (not served): told the device's registration id. */
public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
