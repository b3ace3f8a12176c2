/*
 * Root Dagger component with singleton scope; its provision methods list the application-wide
 * objects that AppModule supplies. Dependent components such as ActivityComponent can see only the
 * objects listed here.
 */
package com.belvezo.answer.student.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.module.AppModule;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component that holds singleton-scoped bindings must carry the same scope itself, so removing
 * this annotation would stop the graph from compiling.
 */
@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {

    public StudentApplication app();

    Context getContext();

    HttpMethods httpMethods();

    DbMethods dbMethods();

    SharedPreferences sharedPreferences();

    SharepreferenceUtil sharedPreferencesUtil();

    PicStorage picStorage();

    SocketHelper socketHelper();

    NotifyUtil notifyUtil();
}
