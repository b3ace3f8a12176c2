/*
 * Wires up the dependencies of the nickname-editing screen. The Builder collects an ActivityModule
 * and an AppComponent, the constructor runs initialize once to chain the providers together, and
 * inject hands a SettingNameActivity its presenter. The application object and the HTTP helper
 * come from the AppComponent and the Activity comes from the ActivityModule. These three feed
 * SettingNamePresenter_Factory, whose provider backs the activity's members injector. Builder
 * calls may come in any order, but both required values must be set before build.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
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

public final class DaggerSettingNameComponent implements SettingNameComponent {
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<SettingNamePresenter> settingNamePresenterProvider;
  private MembersInjector<SettingNameActivity> settingNameActivityMembersInjector;

  private DaggerSettingNameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This provider is not cached: each get() calls appComponent.app() again and throws
    // NullPointerException with the given message if it returns null.
    this.appProvider = new Factory<StudentApplication>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {
        return Preconditions.checkNotNull(
            appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoizes the module's provider, so every presenter made by this component
    // receives the same Activity instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.httpMethodsProvider = new Factory<HttpMethods>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HttpMethods get() {
        return Preconditions.checkNotNull(
            appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op injector means the presenter gets only constructor injection. The provider itself
    // is unscoped, so each request builds a new presenter.
    this.settingNamePresenterProvider =
        SettingNamePresenter_Factory.create(
            MembersInjectors.<SettingNamePresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.settingNameActivityMembersInjector =
        SettingNameActivity_MembersInjector.create(settingNamePresenterProvider);
  }

  @Override
  public void inject(SettingNameActivity settingNameActivity) {
    settingNameActivityMembersInjector.injectMembers(settingNameActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    public SettingNameComponent build() {
      // Both checks make build fail fast with IllegalStateException instead of producing a
      // component whose providers hold null.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingNameComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Passing null throws NullPointerException at once, so a null never reaches build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder settingNameMoudle(SettingNameMoudle settingNameMoudle) {
      Preconditions.checkNotNull(settingNameMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
