/*
 * Activity-scoped Dagger component that depends on AppComponent, uses the activity module and the
 * page module, and fills the activity's injected members through inject.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, WebViewATiKuMoudle.class})
public interface WebViewATiKuComponent {
    void inject(WebViewATiKuActivity webViewATiKuActivity);
}
