/*
 * Wires up the collection screen's dependencies. The Builder collects an ActivityModule and an
 * AppComponent, build checks that both are present, and initialize turns them into providers. The
 * application, HttpMethods and DbMethods come from the AppComponent and the Activity comes from
 * the module. Those four feed CollectionPresenter_Factory, whose provider in turn feeds the
 * injector for CollectionActivity. After build, inject hands an activity to that injector.
 */
package com.belvezo.answer.student.ui.collecttion;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @描述 Dagger生成的组件类
 */
public final class DaggerCollectionComponent implements CollectionComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<DbMethods> dbMethodsProvider;
  private Provider<CollectionPresenter> collectionPresenterProvider;
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private DaggerCollectionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each provider backed by the AppComponent asks the component again on every get and rejects a
    // null return with the message shown.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first Activity the module returns, so every presenter built by this
    // component shares that one instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter provider is not wrapped in DoubleCheck, so each get builds a new presenter;
    // its members injector does nothing.
    this.collectionPresenterProvider =
        CollectionPresenter_Factory.create(
            MembersInjectors.<CollectionPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider,
            dbMethodsProvider);
    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(collectionPresenterProvider);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    // Delegates to the injector created from the presenter provider in initialize.
    collectionActivityMembersInjector.injectMembers(collectionActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    public CollectionComponent build() {
      // Both parts must be set before build; a missing one throws IllegalStateException naming its
      // class.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // The setters reject null at once, so the checks in build only catch parts that were never
      // set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder collectionMoudle(CollectionMoudle collectionMoudle) {
      Preconditions.checkNotNull(collectionMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
