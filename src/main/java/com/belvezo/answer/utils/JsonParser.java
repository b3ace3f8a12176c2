package com.belvezo.answer.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON text to objects (Gson).
 */
public class JsonParser {

    public static Object parse(String json, Class<?> type) {
        return new Gson().fromJson(json, type);
    }

    /** A JSON object as a map; nested objects are maps, numbers doubles. */
    public static Map<?, ?> toMap(String json) {
        return JsonUtils.jsonToMap(json);
    }
}
