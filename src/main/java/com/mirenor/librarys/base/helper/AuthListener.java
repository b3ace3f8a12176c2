package com.mirenor.librarys.base.helper;

/**
 * Hears the user log in and out; at the start it is told the current state through init.
 */
public interface AuthListener {
    void onAuthenticated();

    void onUnAuthenticated();

    default void init(boolean isLogin) {
        if (isLogin) {
            onAuthenticated();
        } else {
            onUnAuthenticated();
        }
    }
}
