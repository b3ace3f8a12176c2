/*
 * Shows the about screen: a title, the installed version name, and rows that open the
 * introduction, function, feedback and help screens or start an update check. Dagger sets
 * mPresenter in initInject, and every click handler and presenter callback here relies on it. The
 * presenter answers through showUpDialog, whose confirm button calls download, and through
 * showProgressBar, which drives the single ProgressDialog built in processView. Dismissing that
 * dialog, whether by the back key or by the final progress call, calls cencelDownload, which stops
 * the download and its timer.
 */
package com.belvezo.answer.student.ui.setting.about;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.dialog.CheakUpDialog;
import com.belvezo.answer.student.ui.setting.about.activity.AboutFunctionActivity;
import com.belvezo.answer.student.ui.setting.about.activity.AboutHelpActivity;
import com.belvezo.answer.student.ui.setting.about.activity.AboutIntroduceActivity;
import com.belvezo.answer.student.ui.setting.about.feed.FeedbackActivity;
import com.belvezo.answer.student.utils.SystemUtil;

/**
 * 关于
 */
public class AboutActivity extends AutoBaseActivity<AboutPresenter> implements AboutContract.View {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.tv_about_banben)
    TextView tvAboutBanben;
    @BindView(R.id.tv_about_jianjie)
    TextView rvAboutJianjie;
    @BindView(R.id.rv_about_gongneng)
    RelativeLayout rvAboutGongneng;
    @BindView(R.id.rv_about_fankui)
    RelativeLayout rvAboutFankui;
    @BindView(R.id.rv_about_help)
    RelativeLayout rvAboutHelp;
    @BindView(R.id.rv_about_gengxin)
    RelativeLayout rvAboutGengxin;

    private AboutComponent aboutComponent;
    private CheakUpDialog cheakUpDialog;
    private ProgressDialog progressDialog;//下载进度条

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rv_about_jianjie)
    public void jianjie() {
        startActivity(new Intent(this, AboutIntroduceActivity.class));
    }

    @OnClick(R.id.rv_about_gongneng)
    public void gongneng() {
        startActivity(new Intent(this, AboutFunctionActivity.class));
    }

    @OnClick(R.id.rv_about_fankui)
    public void fankui() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.rv_about_help)
    public void help() {
        startActivity(new Intent(this, AboutHelpActivity.class));
    }

    @OnClick(R.id.rv_about_gengxin)
    public void versonUpdate() {
        // The presenter fetches the version info and answers with showUpDialog or a toast; this
        // handler shows nothing itself.
        mPresenter.checkUp();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initInject() {
        // Combines the app-wide component, the activity module and an AboutMoudle holding this
        // activity; inject then fills mPresenter.
        aboutComponent = DaggerAboutComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .aboutMoudle(new AboutMoudle(this))
                .build();
        aboutComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(getString(R.string.about_hengqi));
        // Builds the label from two string resources placed around the version name that
        // SystemUtil reads.
        tvAboutBanben.setText(getString(R.string.currentcerson) + SystemUtil.getVersionName(this) + getString(R.string.ban));
        //progress
        progressDialog =  new ProgressDialog(mContext); // 进度条，在下载的时候实时更新进度
        // The dialog is created once here and reused for every progress update, so showProgressBar
        // must not run before processView.
        progressDialog.setTitle(getString(R.string.download));
        progressDialog.setMessage(getString(R.string.download_now));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        // The format prints progress and max as whole numbers followed by kb; the presenter
        // supplies both in units of 1000 bytes.
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        // The back key may dismiss the dialog but an outside touch may not; every dismissal still
        // goes through the listener below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.progressbar_download));
        // Any dismissal, including the one showProgressBar makes when progress reaches the end,
        // stops the download subscription and the progress timer.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.cencelDownload();//取消下载
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showUpDialog(String jianjie, int type) {
        // A new dialog is built on each call, so the isShowing check below runs on a fresh
        // instance; type passes through unchanged, and the presenter sends 0 for a required update
        // and 1 for a recommended one.
        cheakUpDialog = new CheakUpDialog(mContext, jianjie, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button both closes the prompt and starts the download through the
                // presenter.
                cheakUpDialog.dismiss();
                mPresenter.download();
            }
        });
        if (!cheakUpDialog.isShowing()) {
            cheakUpDialog.show();
        }
    }

    @Override
    public void showProgressBar(int max, int now,boolean isShow) {
        // Max and progress are set before show, so the dialog opens at the current values.
        progressDialog.setMax(max);
        progressDialog.setProgress(now);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // With isShow false the dialog is still shown first and then dismissed at once, which
        // fires the dismiss listener and so cencelDownload.
        if(!isShow){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }
}
