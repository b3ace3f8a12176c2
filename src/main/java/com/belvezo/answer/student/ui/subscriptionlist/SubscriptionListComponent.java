/*
 * Dagger component that injects SubscriptionListActivity at activity scope, combining
 * ActivityModule, SubscriptionListMoudle and whatever AppComponent exposes.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        modules = {ActivityModule.class, SubscriptionListMoudle.class},
        dependencies = {AppComponent.class}
)
public interface SubscriptionListComponent {
    void inject(SubscriptionListActivity subscriptionListActivity);
}
