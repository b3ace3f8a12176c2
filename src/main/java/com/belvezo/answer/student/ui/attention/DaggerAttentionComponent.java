/*
 * Supplies AttentionActivity with its presenter, built from an AppComponent and an ActivityModule.
 * The Builder collects both, and build() refuses to continue unless both were given. initialize
 * then chains providers: the application and HttpMethods are read from the AppComponent on each
 * get(), and the Activity is cached per component. All three feed AttentionPresenter_Factory, and
 * that presenter provider goes to the members injector that inject() runs on the activity.
 */
package com.belvezo.answer.student.ui.attention;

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

public final class DaggerAttentionComponent implements AttentionComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<AttentionPresenter> attentionPresenterProvider;

  private MembersInjector<AttentionActivity> attentionActivityMembersInjector;

  private DaggerAttentionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is passed by its current value into later factories,
   * so a provider used before it is assigned would be handed over as null.
   */
  private void initialize(final Builder builder) {
    this.appProvider =
        new Factory<StudentApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException with
            // this message instead of passing null on to the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes every get() return the same Activity instance for the life of this
    // component.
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
    // The presenter provider is not wrapped in DoubleCheck, so each get() builds a new presenter.
    // The no-op members injector means no fields are set after construction.
    this.attentionPresenterProvider =
        AttentionPresenter_Factory.create(
            MembersInjectors.<AttentionPresenter>noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider);
    this.attentionActivityMembersInjector =
        AttentionActivity_MembersInjector.create(attentionPresenterProvider);
  }

  @Override
  public void inject(AttentionActivity attentionActivity) {
    attentionActivityMembersInjector.injectMembers(attentionActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory; a missing one fails here rather than later inside a
     * provider.
     */
    public AttentionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAttentionComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder attentionMoudle(AttentionMoudle attentionMoudle) {
      Preconditions.checkNotNull(attentionMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
