package com.mirenor.librarys.base.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.mirenor.librarys.base.delegate.AppLifecycles;
import com.mirenor.librarys.base.helper.AuthListener;

import java.util.List;

/**
 * 模块通过实现 {@link ConfigModule} 向框架注入生命周期相关的操作,
 * {@link #injectAppLifecycle(Context, List)}和{@link #injectActivityLifecycle(Context, List)}
 * 使用 {@link AppLifecycles}在 {@link Application}的生命周期中注入一些操作
 *
 */
public interface ConfigModule {
    /**
     * 使用{@link AppLifecycles}在 {@link Application}的生命周期中注入一些操作
     */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /**
     * 使用{@link Application.ActivityLifecycleCallbacks}在 {@link android.app.Activity}的生命周期中注入一些操作
     */
    default void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    /**
     * 使用{@link AuthListener}在 status 改变的生命周期中注入一些操作
     */
    default void injectAuthListener(Context context, List<AuthListener> lifecycles) {

    }

    /**
     * 使用 {@link FragmentManager.FragmentLifecycleCallbacks}在每个 Fragment的生命周期中注入一些操作
     */
    default void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
