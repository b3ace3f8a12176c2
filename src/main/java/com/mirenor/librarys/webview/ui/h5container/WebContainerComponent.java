/*
 * Declares the activity-scoped component that injects WebContainerActivity from AppComponent;
 * DaggerWebContainerComponent implements it.
 */
package com.mirenor.librarys.webview.ui.h5container;

import com.mirenor.librarys.base.di.ActivityScope;
import com.mirenor.librarys.base.di.component.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface WebContainerComponent {
    void inject(WebContainerActivity activity);
}
