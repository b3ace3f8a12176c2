/*
 * Gives fragments the same hook sequence as the activity base, split across the view lifecycle.
 * onCreateView inflates getLayoutId(), then onViewCreated binds views, injects, attaches the
 * presenter and runs setup. Teardown happens in onDestroyView rather than onDestroy. A fragment
 * whose view is destroyed and later recreated therefore unbinds and detaches, then binds, injects
 * and attaches again.
 */
package com.mirenor.librarys.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirenor.librarys.base.integration.imageloader.ImageLoader;
import com.mirenor.librarys.base.utils.ToastUtils;

import javax.inject.Inject;

import butterknife.Unbinder;

/**
 * The newer version's fragment base: layout, views bound, presenter injected and attached, then
 * initView and initData.
 *
 * @param <P> the fragment's presenter
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected P mPresenter;
    @Inject
    protected ImageLoader imageLoader;
    protected Activity mActivity;
    protected View mView;
    private Unbinder mUnBinder;

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is captured only here, so it is unset until the first view has been created.
        mActivity = getActivity();
        mUnBinder = ViewBindings.bind(this, view);
        // Injection runs after binding and before attachView. A presenter left null by initInject
        // is never attached or detached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
    }

    /**
     * Undoes onViewCreated's binding and attachment each time the view goes, while the fragment
     * object itself may live on.
     */
    @Override
    public void onDestroyView() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showToast(String msg) {
        // Uses the activity captured in onViewCreated, not a fresh getActivity() call.
        ToastUtils.showToast(mActivity, msg);
    }
}
