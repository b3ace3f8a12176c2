/*
 * Builds the app-wide objects for Dagger from the one StudentApplication passed to the
 * constructor, and marks every provider @Singleton. The application context is bound on its own
 * and then passed into the HTTP, database, notification and socket helpers. The socket helper also
 * takes the HttpMethods binding, so it shares whatever HttpMethods instance the component
 * supplies.
 */
package com.belvezo.answer.student.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * Used directly by the application, preference and socket providers instead of the injected
     * Context binding.
     */
    private final StudentApplication app;

    public AppModule(StudentApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    StudentApplication provideStudentApplication() {
        return app;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.app.getApplicationContext();
    }

    @Provides
    @Singleton
    HttpMethods provideHttpMethods(Context context) {
        return new HttpMethods(context);
    }

    @Provides
    @Singleton
    DbMethods provideDbMethods(Context context) {
        return new DbMethods(context);
    }

    @Provides
    @Singleton
    SharepreferenceUtil providesSharepreferenceUtil() {
        // Built from the application object with the name "userInfo" and MODE_APPEND, and bound
        // apart from the default SharedPreferences provided below.
        return new SharepreferenceUtil(app, "userInfo", Context.MODE_APPEND);
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Provides
    @Singleton
    PicStorage providePicStorage() {
        return new PicStorage();
    }

    @Provides
    @Singleton
    SocketHelper provideSocketHelper(Context context, HttpMethods httpMethods) {
        // Passes the module's own app field as well as the injected Context, so the helper gets
        // both the application object and its context.
        return new SocketHelper(context, app, httpMethods);
    }

    @Provides
    @Singleton
    NotifyUtil provideNotifyUtil(Context context) {
        return new NotifyUtil(context);
    }
}
