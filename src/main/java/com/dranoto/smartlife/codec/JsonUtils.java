/*
 * Wraps Gson behind static methods: toJson, toJsonTree and fromJson share one default-naming Gson
 * instance, and parse builds a JsonElement tree from a string without binding it to a class.
 */
package com.dranoto.smartlife.codec;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Json util
 */
public final class JsonUtils {

    private static Gson gson = new Gson();
    /**
     * Maps Java field names such as impId to lower-case underscore JSON keys such as imp_id.
     */
    private static Gson gsonSnakeCase = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Bean to json string
     *
     * @param obj Object
     * @return json string
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }


    public static JsonElement parse(String jsonElemnt) {
        JsonParser parser = new JsonParser();
        return parser.parse(jsonElemnt);
    }

    public static JsonElement toJsonTree(Object src) {
        return gson.toJsonTree(src);
    }
}
