/*
 * Wires the person-settings screen. The builder collects an AppComponent and an ActivityModule,
 * initialize turns them into providers, and inject hands the presenter provider to the activity's
 * members injector. StudentApplication and HttpMethods are read from the AppComponent on every
 * request, the Activity is memoized, and the presenter provider builds a new
 * PersonSettingPresenter from those three each time. The constructor is private and reached only
 * through Builder.build, so both required parts are checked before any injection can happen.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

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

public final class DaggerPersonSettingComponent implements PersonSettingComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<PersonSettingPresenter> personSettingPresenterProvider;

  private MembersInjector<PersonSettingActivity> personSettingActivityMembersInjector;

  private DaggerPersonSettingComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each get() asks appComponent.app() again and throws NullPointerException with the given
    // message if it returns null.
    this.appProvider = new Factory<StudentApplication>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {    
        return Preconditions
            .checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck keeps the first Activity the module supplies, so every presenter built by this
    // component receives that same instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.httpMethodsProvider = new Factory<HttpMethods>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HttpMethods get() {    
        return Preconditions
            .checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // No members are injected into the presenter (noOp), and each get() constructs a new one.
    this.personSettingPresenterProvider =
        PersonSettingPresenter_Factory.create(
            MembersInjectors.<PersonSettingPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    this.personSettingActivityMembersInjector =
        PersonSettingActivity_MembersInjector.create(personSettingPresenterProvider);
  }

  @Override
  public void inject(PersonSettingActivity personSettingActivity) {  
    personSettingActivityMembersInjector.injectMembers(personSettingActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public PersonSettingComponent build() {  
      // A missing part fails here with IllegalStateException naming its class, rather than later
      // inside a provider.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonSettingComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      // checkNotNull rejects null at once, so a set module can be replaced but never cleared.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules. */
    @Deprecated
    public Builder personSettingMoudle(PersonSettingMoudle personSettingMoudle) {  
      Preconditions.checkNotNull(personSettingMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
