package com.mirenor.librarys.base.utils;

import com.google.gson.Gson;

/** Gson for beans. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String BeanTojson(Object bean, Class<?> type) {
        return GSON.toJson(bean, type);
    }

    /** The bean, null for an empty or unparsable text. */
    public static <T> T jsonToBean(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.e("jsonToBean " + e);
            return null;
        }
    }
}
