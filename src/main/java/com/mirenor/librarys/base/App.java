package com.mirenor.librarys.base;

import com.mirenor.librarys.base.di.component.AppComponent;

/**
 * What holds the newer version's application-wide component: the Application (BaseApp) or the
 * AppDelegate that the Application starts.
 */
public interface App {
    AppComponent getAppComponent();
}
