/*
 * Activity-scoped component for the collection screen: it takes app-wide objects from
 * AppComponent, and ActivityModule and CollectionMoudle as modules, and inject fills a
 * CollectionActivity.
 */
package com.belvezo.answer.student.ui.collecttion;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, CollectionMoudle.class})
public interface CollectionComponent {
    void inject(CollectionActivity collectionActivity);
}
