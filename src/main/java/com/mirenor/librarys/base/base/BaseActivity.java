/*
 * Gives activities a fixed creation sequence and a matching teardown. Subclasses supply the
 * layout, injection and setup hooks, and onCreate calls them so that bound views and the injected
 * presenter exist before setup code runs. onDestroy releases the view bindings and detaches the
 * presenter before the framework's own destruction runs.
 */
package com.mirenor.librarys.base.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.mirenor.librarys.base.integration.imageloader.ImageLoader;
import com.mirenor.librarys.base.utils.ToastUtils;

import javax.inject.Inject;

import butterknife.Unbinder;

/**
 * The newer version's screen base: layout, views bound, presenter injected and attached, then
 * rxbus, initView and initData in that order.
 *
 * @param <P> the screen's presenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {

    @Inject
    protected P mPresenter;
    @Inject
    protected ImageLoader imageLoader;
    protected Context mContext;
    private Unbinder mUnBinder;

    protected abstract void initInject();

    protected abstract void loadViewLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void rxbus();

    protected Context getActivityContext() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loadViewLayout();
        // Binding looks views up in the decor view, so it must follow loadViewLayout. The returned
        // Unbinder is kept for onDestroy.
        mUnBinder = ViewBindings.bind(this, getWindow().getDecorView());
        // initInject is expected to fill mPresenter, for example through the Dagger members
        // injector. If it leaves the field null, attach and detach are both skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        rxbus();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // onDestroy releases what onCreate set up, and each step is guarded, so a missing binding
        // or presenter is skipped.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
