package com.mirenor.librarys.base.utils;

/** How new question-and-answer messages are notified while their chat is not open: for this user. */
public class DefaultNotify {
    private final NotifyUtils notifyUtils;
    private final int userId;

    public DefaultNotify(NotifyUtils notifyUtils, int userId) {
        this.notifyUtils = notifyUtils;
        this.userId = userId;
    }
}
