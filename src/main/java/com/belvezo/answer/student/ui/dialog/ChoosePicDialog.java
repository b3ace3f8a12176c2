/*
 * Offers three choices: take a photo, pick from the album, or cancel, and each one closes the
 * dialog afterward. The camera path comes back from FileUtils.takePhoto and is kept for the caller
 * to read with getPath. The album call receives size, which setSize sets beforehand.
 */
package com.belvezo.answer.student.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseUpDialog;
import com.belvezo.answer.student.utils.FileUtils;

public class ChoosePicDialog extends BaseUpDialog {
    @BindView(R.id.tv_choose_pic_photograph)
    TextView tv_choose_pic_photograph;
    @BindView(R.id.tv_choose_pic_album)
    TextView tv_choose_pic_album;
    @BindView(R.id.tv_choose_pic_cencel)
    TextView tv_choose_pic_cencel;
    /**
     * Null until the photograph option is tapped.
     */
    private String path;
    /**
     * Zero unless setSize is called before the album option is tapped.
     */
    private int size;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_choose_pic);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Both FileUtils calls cast mContext to Activity, so the dialog must be built with an Activity
     * context.
     */
    @OnClick(R.id.tv_choose_pic_photograph)
    public void tv_choose_pic_photographOnClick() {
        //拍照
        path = FileUtils.takePhoto((Activity) mContext);
        dismiss();
    }

    @OnClick(R.id.tv_choose_pic_album)
    public void tv_choose_pic_albumOnClick() {
        //打开相册
        FileUtils.getAlbumPhoto((Activity) mContext,size);
        dismiss();
    }

    @OnClick(R.id.tv_choose_pic_cencel)
    public void tv_choose_pic_cencelOnClick() {
        dismiss();
    }

    public ChoosePicDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPath(){
        return path;
    }
}
