/*
 * Shows a centered loading dialog whose LoadingView is built in code and added into the layout's
 * RelativeLayout. The optional text from the constructor decides which LoadingView constructor is
 * used. show and dismiss switch that view's visibility along with the dialog, and setLoadingText
 * changes the text afterwards.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.R2;
import com.mirenor.librarys.base.base.BaseCenterDialog;
import com.mirenor.librarys.base.ui.view.LoadingView;

/**
 * Tips:   加载框
 */

public class LoadingDialog extends BaseCenterDialog {

    @BindView(R2.id.dialog_loading_rv)
    RelativeLayout dialogLoadingRv;

    private LoadingView loadingView;
    /**
     * Null or empty selects the LoadingView constructor that takes no text.
     */
    private String loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, String loadingText) {
        super(context);
        this.loadingText = loadingText;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.base_dialog_loading);
    }


    @Override
    protected void initView() {


        if(!TextUtils.isEmpty(loadingText)){
            loadingView = new LoadingView(mContext,loadingText);
        }else {
            loadingView = new LoadingView(mContext);
        }


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        dialogLoadingRv.addView(loadingView);

    }

    @Override
    public void show(){
        // loadingView stays null until initView runs, so a show before that skips the visibility
        // change and only shows the dialog; dismiss below follows the same rule.
        if (loadingView != null){
            loadingView.setVisibility(View.VISIBLE);
        }
        super.show();

    }

    @Override
    public void dismiss() {
        if (loadingView != null){
            loadingView.setVisibility(View.GONE);
        }
        super.dismiss();

    }

    @Override
    protected void initData() {

    }

    /**
     * Null or empty text is ignored and the current text stays. loadingView must already exist,
     * since it is not null-checked here.
     */
    public void setLoadingText(String loadingText){
        if(!TextUtils.isEmpty(loadingText)){
            loadingView.setLoadingText(loadingText);
        }
    }

    @Override
    protected void initEvent() {

    }
}
