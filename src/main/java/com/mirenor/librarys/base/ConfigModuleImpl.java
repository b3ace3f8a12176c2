/*
 * Adds this library's pieces to the lists a ConfigModule caller collects: one AppLifecycleImpl and
 * one BaseAuthListenerImpl per call. AppDelegate's constructor makes these calls for each module
 * it parses.
 */
package com.mirenor.librarys.base;

import android.content.Context;

import com.mirenor.librarys.base.delegate.AppLifecycles;
import com.mirenor.librarys.base.helper.AuthListener;
import com.mirenor.librarys.base.helper.BaseAuthListenerImpl;
import com.mirenor.librarys.base.integration.ConfigModule;

import java.util.List;

/**
 * BaseLibrary中的module接入时，实现这个中的接口做初始化参数特别配置
 */
public class ConfigModuleImpl implements ConfigModule {

    /**
     * 注入本模块的 Application 生命周期实现
     *
     * @param context
     * @param lifecycles
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycleImpl());
    }

    /**
     * The caller's context is handed to the listener's constructor.
     */
    @Override
    public void injectAuthListener(Context context, List<AuthListener> listeners) {
        listeners.add(new BaseAuthListenerImpl(context));
    }
}
