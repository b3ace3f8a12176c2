/*
 * Runs a profile completion dialog: tapping iv_up_userinfo opens the photo album, and the chosen
 * image is fed back through setPic. The action label toggles between save and skip depending on
 * the typed name length. One caller listener on tv_up_userinfo_go handles both cases, reading
 * getName and getPath to decide what to do.
 */
package com.belvezo.answer.student.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseCenterDialog;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.ImgManager;

/**
 * 解答第三方登录用户完善信息对话框
 */
public class CheakUpUserInfoDialog extends BaseCenterDialog {

    @BindView(R.id.iv_up_userinfo)
    ImageView iv_up_userinfo;
    @BindView(R.id.ed_up_userinfo)
    EditText ed_up_userinfo;
    @BindView(R.id.tv_up_userinfo_go)
    TextView tv_up_userinfo_go;

    private String path;
    private View.OnClickListener onClickListener;

    public CheakUpUserInfoDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_cheak_up_userinfo);
    }

    @OnClick(R.id.iv_up_userinfo)
    public void upUserInfoOnClick() {
        // Casts mContext to Activity, so the dialog must be built with an Activity context.
        // Request code 1 is passed along for the album result.
        FileUtils.getAlbumPhoto((Activity) mContext, 1);
    }

    @OnTextChanged(value = R.id.ed_up_userinfo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        // Two or more characters switch the label to save in green, while zero or one character
        // shows skip in the hint colour. For example, "A" gives skip and "AB" gives save.
        if (editable.length() > 1) {
            tv_up_userinfo_go.setText(mContext.getString(R.string.save));
            tv_up_userinfo_go.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        } else {
            tv_up_userinfo_go.setText(mContext.getString(R.string.skip));
            tv_up_userinfo_go.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
        }
    }

    @Override
    protected void initView() {
        // The same listener serves both the save and skip states, so the caller tells them apart
        // through getName.
        tv_up_userinfo_go.setOnClickListener(onClickListener);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Stores the path and loads it into iv_up_userinfo, falling back to load_pic_err. It uses the
     * bound view, so it must be called after the dialog's views are bound.
     */
    public void setPic(String pic) {
        this.path = pic;
        ImgManager.loader(mContext, path, R.mipmap.load_pic_err, R.mipmap.load_pic_err, iv_up_userinfo, 0);
    }

    /**
     * Returns null until setPic has been called.
     */
    public String getPath() {
        return path;
    }

    public String getName() {
        return ed_up_userinfo.getText().toString();
    }
}
