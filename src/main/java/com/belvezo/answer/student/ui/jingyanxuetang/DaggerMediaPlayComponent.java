/*
 * Builds the object graph for MediaPlayActivity. The Builder collects an ActivityModule and an
 * AppComponent, and initialize wires providers for the application, the activity and HttpMethods
 * into a MediaPlayPresenter factory. inject then passes that factory to the activity's members
 * injector. The application and HttpMethods are fetched from the AppComponent on every request,
 * while the activity is memoized. build only succeeds once both dependencies are set.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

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

public final class DaggerMediaPlayComponent implements MediaPlayComponent {
  private MembersInjector<MediaPlayActivity> mediaPlayActivityMembersInjector;
  private Provider<MediaPlayPresenter> mediaPlayPresenterProvider;
  private Provider<StudentApplication> appProvider;
  private Provider<Activity> provideActivityProvider;
  private Provider<HttpMethods> httpMethodsProvider;

  private DaggerMediaPlayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get asks the AppComponent again rather than caching; a null from app() fails with a
    // NullPointerException carrying the message below.
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the module's factory, so every presenter built by this component sees
    // the same Activity instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.httpMethodsProvider =
        new Factory<HttpMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpMethods get() {
            return Preconditions.checkNotNull(
                appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is not wrapped in DoubleCheck, so each get builds a new MediaPlayPresenter.
    // The noOp injector means no field injection follows construction.
    this.mediaPlayPresenterProvider =
        MediaPlayPresenter_Factory.create(
            MembersInjectors.<MediaPlayPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);

    // Created last because it needs mediaPlayPresenterProvider, which in turn needs the three
    // providers above; moving it earlier would capture a null provider.
    this.mediaPlayActivityMembersInjector =
        MediaPlayActivity_MembersInjector.create(mediaPlayPresenterProvider);
  }

  @Override
  public void inject(MediaPlayActivity mediaPlayActivity) {
    mediaPlayActivityMembersInjector.injectMembers(mediaPlayActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing type if either dependency was not
     * set; a MediaPlayMoudle is not required.
     */
    public MediaPlayComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMediaPlayComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder mediaPlayMoudle(MediaPlayMoudle mediaPlayMoudle) {
      Preconditions.checkNotNull(mediaPlayMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
