package com.mirenor.librarys.base.base;

/** A presenter, attached to its screen while the screen lives. */
public interface BasePresenter<T> {
    void attachView(T view);

    void detachView();
}
