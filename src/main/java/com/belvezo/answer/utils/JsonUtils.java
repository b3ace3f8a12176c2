package com.belvezo.answer.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * JSON to beans and back, with Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String BeanTojson(Object bean, Class<?> type) {
        return GSON.toJson(bean, type);
    }

    public static Object jsonToBean(String json, Class<?> type) {
        return GSON.fromJson(json, type);
    }

    /** The JSON object as a map (numbers as Double, objects as maps). */
    public static Map<String, Object> jsonToMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
