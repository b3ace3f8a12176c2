package com.mirenor.librarys.base.appstatus;

import android.app.Application;

/**
 * Keeps the application for the modules' status checks; set once at the start.
 */
public class AppStatusManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
