/*
 * Shows a centred tips dialog in one of two states, chosen by the hasAdd flag given to the
 * constructor: a repeat notice when hasAdd is true, or the add-download section when it is false.
 * It overrides the hooks of BaseCenterDialog. initView reads the flag and initEvent attaches the
 * caller's listener, and both use the @BindView fields, so binding must be done before either
 * runs.
 */
package com.mirenor.librarys.playback.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.R2;
import com.mirenor.librarys.base.base.BaseCenterDialog;

public class AddDownLoadTipsDialog extends BaseCenterDialog {

    @BindView(R2.id.dialog_tv_adddownload_repeat)
    TextView dialogTvAdddownloadRepeat;
    @BindView(R2.id.dialog_tv_add_download_context)
    TextView dialogTvAddDownloadContext;

    @BindView(R2.id.dialog_ll_adddownload)
    LinearLayout dialogLlAdddownload;

    private View.OnClickListener onClickListener;
    private boolean hasAdd;


    public AddDownLoadTipsDialog(Context context,boolean hasAdd,View.OnClickListener onClickListener) {
        super(context,true);
        this.hasAdd=hasAdd;
        this.onClickListener=onClickListener;

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.playback_dlg_add_download);
    }

    @Override
    protected void initView() {

        // Paint.setFlags replaces the whole flag set rather than adding to it, so after this call
        // the underline flag is the only paint flag left on this text.
        dialogTvAddDownloadContext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Exactly one of the two views is visible: true hides the add-download section and shows
        // the repeat text, and false does the opposite.
        if (hasAdd) {
            dialogLlAdddownload.setVisibility(View.GONE);
            dialogTvAdddownloadRepeat.setVisibility(View.VISIBLE);

        } else {
            dialogLlAdddownload.setVisibility(View.VISIBLE);
            dialogTvAdddownloadRepeat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Only the underlined content text gets the caller's listener; no other view in this
        // dialog is wired here.
        dialogTvAddDownloadContext.setOnClickListener(onClickListener);
    }

    @Override
    public void show() {
        super.show();

    }
}
