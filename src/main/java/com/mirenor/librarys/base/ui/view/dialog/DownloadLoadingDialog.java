/*
 * Shows a centered dialog with a progress bar, a percentage label and a close icon for a running
 * download. The caller supplies the close listener at construction, initData attaches it to the
 * bound close icon, and the caller pushes each new percentage through setprogress.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.R2;
import com.mirenor.librarys.base.base.BaseCenterDialog;
import com.mirenor.librarys.base.utils.LogUtils;

public class DownloadLoadingDialog extends BaseCenterDialog {

    @BindView(R2.id.download_progressBar)
    ProgressBar downloadProgressBar;
    @BindView(R2.id.download_tv_progress)
    TextView downloadTvProgress;
    @BindView(R2.id.download_iv_close)
    ImageView downloadIvClose;
    /**
     * Held until initData attaches it; if it is null, the close icon gets no handler.
     */
    private View.OnClickListener onClickListenerClose;

    private String progress;


    public DownloadLoadingDialog(@NonNull Context context, View.OnClickListener onClickListenerClose) {
        super(context);
        this.onClickListenerClose = onClickListenerClose;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_download_loading);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        downloadIvClose.setOnClickListener(onClickListenerClose);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Takes a percentage and writes it unchanged to both the bar and the label, so the label
     * matches the bar only when the bar's maximum is 100; e.g. 45 fills the bar to 45 and shows
     * the text prefix followed by 45%. The views must be bound first, or the bar reference is
     * null.
     */
    public void setprogress(int pro){

        LogUtils.e("" + pro);
        downloadProgressBar.setProgress(pro);
        downloadTvProgress.setText("已下载" + pro + "%");
    }
}
