/*
 * Wires the chat screen's dependencies. The builder collects an ActivityModule and an
 * AppComponent, and initialize turns them into Providers that feed the ChatPresenter factory. That
 * presenter provider then feeds the members injector that inject uses to fill a ChatActivity. The
 * application, HTTP, socket, picture storage and database objects are fetched from the
 * AppComponent on every get. The Activity comes from the module through a DoubleCheck, so one
 * component hands out a single instance. The builder must receive both objects before build, or
 * build throws.
 */
package com.belvezo.answer.student.ui.chat;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<HttpMethods> httpMethodsProvider;

  private Provider<SocketHelper> socketHelperProvider;

  private Provider<PicStorage> picStorageProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private DaggerChatComponent(Builder builder) {
    // The constructor is private, so only Builder.build reaches it, after checking both fields;
    // the assert itself only runs when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every provider must be assigned before ChatPresenter_Factory.create reads
   * it, and chatPresenterProvider must exist before the members injector is made from it.
   */
  private void initialize(final Builder builder) {

    this.appProvider =
        new Factory<StudentApplication>() {
          // The AppComponent is captured once, when initialize runs, so later calls on the builder
          // do not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudentApplication get() {
            // A null from the app component fails here with a NullPointerException carrying this
            // message, instead of being passed on to the presenter.
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first Activity the module factory returns, so every consumer inside
    // this component gets that same object.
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

    this.socketHelperProvider =
        new Factory<SocketHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SocketHelper get() {
            return Preconditions.checkNotNull(
                appComponent.socketHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.picStorageProvider =
        new Factory<PicStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PicStorage get() {
            return Preconditions.checkNotNull(
                appComponent.picStorage(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the activity provider, this one is not wrapped in DoubleCheck here; noOp gives the
    // presenter no field injection of its own.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            MembersInjectors.noOp(),
            appProvider,
            provideActivityProvider,
            httpMethodsProvider,
            socketHelperProvider,
            picStorageProvider,
            dbMethodsProvider);

    this.chatActivityMembersInjector = ChatActivity_MembersInjector.create(chatPresenterProvider);
  }

  @Override
  public void inject(ChatActivity activity) {
    // Delegates to the members injector built from chatPresenterProvider.
    chatActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before the component is made, so a missing piece fails here with an
     * IllegalStateException naming its class, not later inside a provider.
     */
    public ChatComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null at set time, so the error surfaces at the call site rather than
      // at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated 该类什么都不用干，调用了也没用
     */
    @Deprecated
    public Builder chatMoudle(ChatMoudle chatMoudle) {
      // Only the null check runs; the module is neither stored nor read by the component.
      Preconditions.checkNotNull(chatMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
