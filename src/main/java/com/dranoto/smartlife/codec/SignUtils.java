package com.dranoto.smartlife.codec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request payload: the MD5 of its fields as "key=value" in key order, joined by "&", with
 * the app key and secret appended.
 */
public final class SignUtils {

    public static String sign(String appKey, String appSecret, JsonObject data) {
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonElement value = entry.getValue();
            fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        return DigestUtils.md5(text.append(appKey).append(appSecret).toString());
    }
}
