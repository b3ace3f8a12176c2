/*
 * Assembles the objects PlayBackActivity needs: the Builder collects an AppComponent and an
 * ActivityModule, initialize() wires providers from them, and inject() sets the activity's members
 * through the resulting injector. The application is fetched from AppComponent on every request,
 * the Activity is memoized once per component, and a new PlayBackPresenter is created for every
 * injection.
 */
package com.belvezo.answer.student.ui.playback;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects {@link PlayBackActivity}.
 */
public final class DaggerPlayBackComponent implements PlayBackComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<PlayBackPresenter> playBackPresenterProvider;

  private MembersInjector<PlayBackActivity> playBackActivityMembersInjector;

  private DaggerPlayBackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls app() on the AppComponent on every get() and rejects a null result with a
    // NullPointerException instead of injecting it.
    this.appProvider = new Factory<StudentApplication>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StudentApplication get() {
        return Preconditions.checkNotNull(
            appComponent.app(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first Activity the module returns, so every presenter built by this
    // component shares it.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // The order matters: appProvider and provideActivityProvider must already be assigned, because
    // the factory captures their current field values and would otherwise receive null.
    this.playBackPresenterProvider =
        PlayBackPresenter_Factory.create(
            MembersInjectors.<PlayBackPresenter>noOp(), appProvider, provideActivityProvider);

    this.playBackActivityMembersInjector =
        PlayBackActivity_MembersInjector.create(playBackPresenterProvider);
  }

  @Override
  public void inject(PlayBackActivity playBackActivity) {
    playBackActivityMembersInjector.injectMembers(playBackActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both required dependencies must be set before build(); otherwise an IllegalStateException
     * names the missing one.
     */
    public PlayBackComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayBackComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder playBackMoudle(PlayBackMoudle playBackMoudle) {
      // Only null-checks the argument; the module instance is discarded because the component
      // never reads from it.
      Preconditions.checkNotNull(playBackMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
