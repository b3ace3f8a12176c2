package com.mirenor.librarys.base.base;

/** A screen as its presenter sees it. */
public interface BaseView {
    void showToast(String msg);
}
