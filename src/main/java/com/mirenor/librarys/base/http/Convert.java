/*
 * One shared Gson that reads a JSON stream into any runtime Type, including generic types such as
 * a parameterised BaseResponse.
 */
package com.mirenor.librarys.base.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/** Gson for the answers. */
public class Convert {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
