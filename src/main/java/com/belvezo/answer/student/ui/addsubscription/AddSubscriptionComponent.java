/*
 * Dagger component with activity scope, built on the app-wide component plus ActivityModule and
 * AddSubscriptionMoudle. inject fills AddSubscriptionActivity's injected presenter.
 */
package com.belvezo.answer.student.ui.addsubscription;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {
                AppComponent.class
        },
        modules = {
                ActivityModule.class,
                AddSubscriptionMoudle.class
        }
)
public interface AddSubscriptionComponent {

    void inject(AddSubscriptionActivity addSubscriptionActivity);

}
