/*
 * Gives the app's screens one onCreate and onDestroy sequence, with subclasses filling in the
 * layout, injection and setup hooks. Everything onCreate sets up, onDestroy releases: the dialog,
 * the view bindings, the presenter link and the AppManager entry. It also answers BaseView's toast
 * and loading-dialog calls, routing a cancelled dialog to loadingDialogBack, and offers keyboard
 * and screen-width helpers.
 */
package com.belvezo.answer.student.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.ui.dialog.LoadingDialog;
import com.belvezo.answer.student.utils.AppManager;
import com.belvezo.answer.student.utils.Utils;

import javax.inject.Inject;

/**
 * 本类是Activity基类：布局、注入、绑定视图、挂接presenter，然后依次调用rxbus、processView、processLogic
 *
 * @param <T> the screen's presenter
 */
public abstract class AutoBaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    /**
     * Holds ButterKnife's bindings from onCreate until onDestroy unbinds them.
     */
    private Unbinder mUnBinder;
    /**
     * Created on the first loadingDialog(true) and reused for every later call.
     */
    private LoadingDialog loadingDialog;

    protected abstract Context getActivityContext();

    protected abstract void initInject();

    protected abstract void loadViewLayout();

    protected abstract void processView();

    protected abstract void processLogic();

    protected abstract void rxbus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The layout is set before ButterKnife.bind, which looks up views in it and throws for a
        // required view it cannot find.
        loadViewLayout();
        mUnBinder = ButterKnife.bind(this);
        // The presenter is injected before it is attached, and attached before any hook uses it.
        // A screen without a presenter (FullScreenActivity) leaves it null.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        rxbus();
        processView();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity goes, so it does not outlive its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Null when onCreate failed before binding.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Pairs the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void showToast(String text, int toastType) {
        Utils.showToast(mContext, text, toastType);
    }

    /**
     * Screens with their own loading indicator override this.
     */
    @Override
    public void loading(boolean visibilityOrGone) {
    }

    /**
     * Shows the loading dialog with text, or closes it. Closing it with back calls
     * loadingDialogBack.
     */
    @Override
    public void loadingDialog(boolean show, String text) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext);
                // The cancel listener is attached once, when the dialog is created.
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        loadingDialogBack();
                    }
                });
            }
            // The text is set on every show call, so calling again while it is visible only
            // updates the text.
            loadingDialog.setLoadingText(text);
            // Not shown once the activity is finishing, since its window is going away.
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called when the user closes the loading dialog with back; screens that submit override it.
     */
    public void loadingDialogBack() {
    }

    public void hideSoftInputView() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInputView(View view) {
        // Focus is requested first because showSoftInput acts on a view that has focus.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns the default display's width in physical pixels.
     */
    public int getMobileWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 沉浸式状态栏
     */
    protected void initSystemBar(Activity activity) {
        // Only adds the translucent flag; the content then draws under the status bar unless the
        // layout makes room for it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
