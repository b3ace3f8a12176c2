package com.mirenor.librarys.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * The Application's lifecycle, as AppDelegate passes it on to each module.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
