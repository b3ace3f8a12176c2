// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps cookies per host in memory. */
public class MemoryCookieStore implements CookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        List<Cookie> kept = cookies.computeIfAbsent(url.host(), h -> new ArrayList<>());
        for (Cookie c : list) {
            kept.removeIf(old -> old.name().equals(c.name()));
            kept.add(c);
        }
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        return true;
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> kept = cookies.get(url.host());
        return kept == null ? new ArrayList<Cookie>() : new ArrayList<>(kept);
    }
}
