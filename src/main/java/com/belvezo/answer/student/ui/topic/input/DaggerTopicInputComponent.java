/*
 * Wires the dependencies of the topic input screen. The Builder supplies the app-wide AppComponent
 * and an ActivityModule, initialize turns them into providers, and inject uses those providers to
 * give a TopicInputPresenter to a TopicInputActivity. Objects that come from AppComponent are
 * fetched through it on each request and null-checked. The activity and the presenter are each
 * memoized by DoubleCheck, so one component instance hands out a single presenter. build() needs
 * both inputs before any of this can run.
 */
package com.belvezo.answer.student.ui.topic.input;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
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

public final class DaggerTopicInputComponent implements TopicInputComponent {

    private Provider<StudentApplication> appProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<HttpMethods> httpMethodsProvider;

    private Provider<PicStorage> picStorageProvider;

    private Provider<TopicInputPresenter> topicInputPresenterProvider;

    private MembersInjector<TopicInputActivity> topicInputActivityMembersInjector;

    private DaggerTopicInputComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each anonymous factory asks AppComponent again on every get() and throws a
        // NullPointerException with the given message if the result is null.
        this.appProvider = new Factory<StudentApplication>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public StudentApplication get() {
                return Preconditions.checkNotNull(
                        appComponent.app(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck keeps the first value, so the module's activity is provided at most once per
        // component.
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

        this.picStorageProvider = new Factory<PicStorage>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PicStorage get() {
                return Preconditions.checkNotNull(
                        appComponent.picStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This has to come after the providers it takes as arguments, because their fields are
        // read at this point.
        this.topicInputPresenterProvider =
                DoubleCheck.provider(
                        TopicInputPresenter_Factory.create(
                                MembersInjectors.<TopicInputPresenter>noOp(),
                                appProvider,
                                provideActivityProvider,
                                httpMethodsProvider,
                                picStorageProvider));
        // The activity's injector gets the memoized presenter provider, so every presenter it
        // obtains is the same instance for this component.
        this.topicInputActivityMembersInjector =
                TopicInputActivity_MembersInjector.create(topicInputPresenterProvider);
    }

    @Override
    public void inject(TopicInputActivity topicInputActivity) {
        topicInputActivityMembersInjector.injectMembers(topicInputActivity);
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {}

        public TopicInputComponent build() {
            // Both inputs are required; activityModule is checked first, and the exception names
            // whichever one is missing.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTopicInputComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Deprecated
        public Builder topicInputMoudle(TopicInputMoudle topicInputMoudle) {
            // The argument is only checked for null and then dropped, so passing a module here
            // changes nothing.
            Preconditions.checkNotNull(topicInputMoudle);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
