// Stand-in under an obfuscated name the code was left with (com.a.a.k): it is Gson (com.google.gson.Gson), and hands on to it.
package com.a.a;

import com.google.gson.Gson;

public class k {
    private final Gson gson = new Gson();

    /** fromJson(String, Class) */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
