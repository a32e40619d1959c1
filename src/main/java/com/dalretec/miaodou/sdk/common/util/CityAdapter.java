package com.dalretec.miaodou.sdk.common.util;

import org.json.JSONObject;

/** The "status" object of a Miaodou server reply: a code and a message. */
public class CityAdapter {
    private final int code;
    private final String message;

    private CityAdapter(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static CityAdapter fromJson(JSONObject status) {
        return new CityAdapter(CommonUtils.optInt(status, "code", -1), CommonUtils.optString(status, "message"));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
