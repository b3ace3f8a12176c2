package com.mirenor.librarys.base.http.impl;

/** The answer of a request that may first come from the cache. */
public interface ICacheResponse<T> {
    void onCache(T data);

    void onSuccess(T data);

    void onError(String error);
}
