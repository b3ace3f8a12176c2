/*
 * Dagger's component for the live room: inject gives LivePlayActivity a new LivePlayPresenter and
 * the application's image loader. The presenter is built from the activity provided by
 * ActivityModule and the database and user helper from AppComponent. The Builder needs both the
 * module and the AppComponent before build. The activity provider is wrapped once in DoubleCheck,
 * so every presenter from one component gets the same activity.
 */
package com.mirenor.librarys.live.ui.liveplay;

import android.app.Activity;

import com.mirenor.librarys.base.base.BaseActivity_MembersInjector;
import com.mirenor.librarys.base.di.component.AppComponent;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.di.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects {@link LivePlayActivity}: a new LivePlayPresenter on the screen,
 * with the application's database and user.
 */
public final class DaggerLivePlayComponent implements LivePlayComponent {
  /**
   * Source of the application-wide database, user helper and image loader.
   */
  private final AppComponent appComponent;

  /**
   * DoubleCheck makes the module's activity be fetched once and reused.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerLivePlayComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter on each call; the AppComponent methods must not return null, or checkNotNull
   * throws.
   */
  private LivePlayPresenter getLivePlayPresenter() {
    return new LivePlayPresenter(provideActivityProvider.get(),
        Preconditions.checkNotNull(appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserInfoHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the activity's presenter and image loader in one pass.
   */
  @Override
  public void inject(LivePlayActivity livePlayActivity) {
    // The injected presenter becomes the activity's mPresenter, used by every later presenter
    // call.
    BaseActivity_MembersInjector.injectMPresenter(livePlayActivity, getLivePlayPresenter());
    BaseActivity_MembersInjector.injectImageLoader(livePlayActivity, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collects the two inputs; each setter rejects null at once.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws when either the activity module or the AppComponent was not set.
     */
    public LivePlayComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLivePlayComponent(activityModule, appComponent);
    }
  }
}
