/*
 * Shows a bottom sheet that shares a ShareBean to a WeChat friend or to WeChat Moments, copies its
 * link, or cancels. The bean comes from setShareBean or from JSON parsed by setJson and must be
 * set before the user taps. onViewClicked handles every tap, hands sharing to ShareUtils and
 * copying to FileUtils, then notifies the optional item listener. hideWeChatCircles and
 * showCopyLink change which rows are visible.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.R2;
import com.mirenor.librarys.base.base.BaseBottomDialog;
import com.mirenor.librarys.base.bean.http.ShareBean;
import com.mirenor.librarys.base.utils.FileUtils;
import com.mirenor.librarys.base.utils.ShareUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.base.utils.WXUtils;

/**
 * 分享弹框
 */
public class ShareDialog extends BaseBottomDialog {

    @BindView(R2.id.shareDialog_ll_WeChatFriend)
    LinearLayout weChatFriend;
    @BindView(R2.id.shareDialog_ll_WeChatCircles)
    LinearLayout weChatCircles;
    @BindView(R2.id.shareDialog_ll_copy)
    LinearLayout copyLink;

    private ShareBean shareBean;
    private View.OnClickListener onItemClickListener;


    /**
     * @param context  上下文
     */
    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.base_dialog_share);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Any tap with no bean set, cancel included, shows an error toast and closes the dialog. Both
     * WeChat rows do nothing and leave the dialog open when WXUtils reports the app missing, and
     * they need mContext to be an Activity or the cast throws.
     */
    @OnClick({R2.id.shareDialog_ll_WeChatFriend,R2.id.shareDialog_ll_WeChatCircles,
            R2.id.shareDialog_ll_copy,R2.id.shareDialog_tv_cencel})
    public void onViewClicked(View view) {
        if (shareBean == null) {
            ToastUtils.showToast(mContext,  mContext.getString(R.string.share_dataError));
            dismiss();
            return;
        }
        int i = view.getId();
        if (i == R.id.shareDialog_ll_WeChatFriend) {
            if (WXUtils.isWxAppInstalled(mContext)) {
                ShareUtils.share("WEIXIN", shareBean, (Activity) mContext);
                dismiss();
                if (onItemClickListener != null){
                    onItemClickListener.onClick(view);
                }
            }
        } else if (i == R.id.shareDialog_ll_WeChatCircles) {

            if (WXUtils.isWxAppInstalled(mContext)){
                ShareUtils.share("WEIXIN_CIRCLE", shareBean, (Activity) mContext);
                dismiss();
                if (onItemClickListener != null){
                    onItemClickListener.onClick(view);
                }
            }
        } else if (i == R.id.shareDialog_ll_copy) {
            // Picks the first non-empty of share URL, music URL and video URL; e.g. an empty share
            // URL with a music URL set copies the music URL, and all three empty copies an empty
            // string. Here the listener runs before dismiss, while on the WeChat rows it runs
            // after.
            String shareText = "";
            if (!TextUtils.isEmpty(shareBean.getShareUrl())) {
                shareText = shareBean.getShareUrl();
            } else if (!TextUtils.isEmpty(shareBean.getMusicUrl())) {
                shareText = shareBean.getMusicUrl();
            } else if (!TextUtils.isEmpty(shareBean.getVidioUrl())) {
                shareText = shareBean.getVidioUrl();
            }
            FileUtils.copyText(mContext, shareText);
            if (onItemClickListener != null){
                onItemClickListener.onClick(view);
            }
            dismiss();
        } else if (i == R.id.shareDialog_tv_cencel) {
            dismiss();
        }

    }

    @Override
    protected void initEvent() {

    }

    public void setJson(String data) {
        try {
            // Cleared first so that a parse exception leaves no bean rather than the previous one;
            // the error is only printed.
            shareBean = null;
            shareBean = new Gson().fromJson(data, ShareBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setViewItemClickListener(View.OnClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both need the views bound, since the fields are not null-checked here.
     */
    public void hideWeChatCircles(){
        weChatCircles.setVisibility(View.GONE);
    }

    public void showCopyLink(){
        copyLink.setVisibility(View.VISIBLE);
    }

}
