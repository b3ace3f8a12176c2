package com.mirenor.librarys.imwebsocket;

/** Hears the question-and-answer chat (ImHelper). */
public interface ImListener<T> {
    void onSuccess(T data);

    void onFailed(String error);
}
