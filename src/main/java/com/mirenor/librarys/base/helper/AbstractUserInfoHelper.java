/*
 * Base for user-info helpers that keeps the auth listener list and passes login and logout events
 * to each listener in registration order.
 */
package com.mirenor.librarys.base.helper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered AuthListeners when the user logs in or out.
 */
public abstract class AbstractUserInfoHelper implements UserInfoHelper {
    /**
     * Copy-on-write, so a listener may register or unregister during a dispatch loop without a
     * ConcurrentModificationException; the loop sees the list as it was when it began. Duplicates
     * are kept, so a listener added twice is called twice.
     */
    private final List<AuthListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerAuthListener(AuthListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterAuthListener(AuthListener listener) {
        listeners.remove(listener);
    }

    public void onAuthenticated() {
        for (AuthListener listener : listeners) {
            listener.onAuthenticated();
        }
    }

    public void onUnAuthenticated() {
        for (AuthListener listener : listeners) {
            listener.onUnAuthenticated();
        }
    }
}
