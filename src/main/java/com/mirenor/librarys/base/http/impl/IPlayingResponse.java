package com.mirenor.librarys.base.http.impl;

/** The answer of a play request: what to play, a web page to open instead, or an error text. */
public interface IPlayingResponse<T> {
    void onSuccess(T data);

    void onWebview(String url);

    void onError(String error);
}
