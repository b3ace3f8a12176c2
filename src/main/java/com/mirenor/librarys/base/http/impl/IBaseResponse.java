package com.mirenor.librarys.base.http.impl;

/** The answer of a request: its data or an error text. */
public interface IBaseResponse<T> {
    void onSuccess(T data);

    void onError(String error);
}
