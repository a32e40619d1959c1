package com.meltavex.owner.utils;

import com.meltavex.owner.App;

import java.util.HashMap;

import app.location2.LocationUtils;

/**
 * The parameters every request carries besides its own: the client's protocol ("c_pid" 2.0), the
 * app's version ("c_version") and the device's user id ("imei"). The screens call them by several
 * names; each call gives a new map that the caller then fills with c_id, c_communityid, house_id
 * or the "A"/"P" action.
 */
public final class ApiHeaders {

    private ApiHeaders() {
    }

    public static HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("c_pid", "2.0");
        params.put("c_version", getVersionName());
        params.put("imei", LocationUtils.getUserUuid());
        return params;
    }

    public static HashMap<String, String> commonParams() {
        return getCommonParams();
    }

    public static HashMap<String, String> getAppApiCommonInfoMap() {
        return getCommonParams();
    }

    public static HashMap<String, String> getHeaders() {
        return getCommonParams();
    }

    public static HashMap<String, String> getCommandHeaders() {
        return getCommonParams();
    }

    public static HashMap<String, String> create() {
        return getCommonParams();
    }

    public static HashMap<String, String> build() {
        return getCommonParams();
    }

    public static HashMap<String, String> getPlatformParams() {
        return getCommonParams();
    }

    public static HashMap<String, String> getActionHeaders() {
        return getCommonParams();
    }

    public static String getVersionName() {
        return VersionUtils.getVersionName();
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getVersionCode(App.instance);
    }
}
