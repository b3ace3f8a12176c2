/*
 * Base for fragments that get a presenter by injection and bind their views with ButterKnife. The
 * lifecycle sets a fixed order. onAttach keeps the host. onCreateView inflates the layout and
 * calls initInject. onViewCreated attaches the presenter, binds the views, then calls rxbus and
 * onViewReady, which by default runs initEventAndData. Views are unbound in onDestroyView, but the
 * presenter is detached only in onDestroy. Subclasses can override onViewReady to put off their
 * setup, as the lazy base does.
 */
package com.belvezo.answer.student.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.DaggerFragmentComponent;
import com.belvezo.answer.student.di.component.FragmentComponent;
import com.belvezo.answer.student.di.module.FragmentModule;
import com.belvezo.answer.student.utils.Utils;

import javax.inject.Inject;

/**
 * 本类是fragment基类：布局、注入、绑定视图、挂接presenter，然后调用rxbus、initEventAndData
 *
 * @param <T> the fragment's presenter
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    /**
     * Must fill mPresenter, for example by injecting through getFragmentComponent(); onViewCreated
     * calls attachView on it with no null check.
     */
    protected abstract void initInject();

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void rxbus();

    @Override
    public void onAttach(Context context) {
        // The cast assumes that the context a fragment is attached with is its host Activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    /**
     * Builds a new component on each call, linked to the application-wide component and to a
     * module made from this fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching comes before binding, so the presenter already holds this view when rxbus and
        // the subclass setup run.
        mPresenter.attachView(this);
        mUnBinder = ButterKnife.bind(this, view);
        rxbus();
        onViewReady();
    }

    /**
     * Runs the fragment's own setup once its views are bound.
     */
    protected void onViewReady() {
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // The check covers a fragment destroyed before its view was created, when initInject never
        // ran and mPresenter is still null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String text, int toastType) {
        Utils.showToast(mContext, text, toastType);
    }

    /**
     * Shows or closes the host screen's loading dialog.
     */
    @Override
    public void loadingDialog(boolean show, String text) {
        // Any other host ignores the call, so the dialog appears only inside AutoBaseActivity
        // screens.
        if (mActivity instanceof AutoBaseActivity) {
            ((AutoBaseActivity) mActivity).loadingDialog(show, text);
        }
    }

    /**
     * Display width in pixels; valid only after onAttach has set mActivity.
     */
    public int getMobileWidth() {
        return mActivity.getResources().getDisplayMetrics().widthPixels;
    }
}
