/*
 * Converts between JSON and objects with one shared Gson instance.
 */
package com.belvezo.answer.student.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * json与对象互转
 */
public class JsonUtils {

    private static Gson gson = new Gson();

    public static String BeanTojson(Object object, Class<?> cls) {
        return gson.toJson(object, cls);
    }

    public static Object jsonToBean(String json, Class<?> cls) {
        return gson.fromJson(json, cls);
    }

    public static Map<?, ?> jsonToMap(String json) {
        // With raw Map.class, Gson yields nested maps and lists and reads every number as a
        // Double, so 3 comes back as 3.0.
        return gson.fromJson(json, Map.class);
    }
}
