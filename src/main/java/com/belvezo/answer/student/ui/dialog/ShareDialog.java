/*
 * Shares a link through the Umeng social library to WeChat Moments, WeChat, QQ or QZone, or copies
 * it to the clipboard. One of the show(...) overloads must run first: it stores the URL, title,
 * description and thumbnail that share(View) packs into a UMWeb when a tile is tapped. Each tile
 * also has a touch handler that swaps its icon and text colour on press and release. Because that
 * handler returns false, the tap still reaches the click handler. umShareListener reports share
 * start and failure through toasts, and the dialog closes after any tile click.
 */
package com.belvezo.answer.student.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseUpDialog;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends BaseUpDialog {

    @BindView(R.id.iv_share_pengyouquan)
    ImageView iv_share_pengyouquan;
    @BindView(R.id.tv_share_pengyouquan)
    TextView tv_share_pengyouquan;
    @BindView(R.id.rv_share_pengyouquan)
    RelativeLayout rv_share_pengyouquan;
    @BindView(R.id.iv_share_weixin)
    ImageView iv_share_weixin;
    @BindView(R.id.tv_share_weixin)
    TextView tv_share_weixin;
    @BindView(R.id.rv_share_weixin)
    RelativeLayout rv_share_weixin;
    @BindView(R.id.iv_share_qq)
    ImageView iv_share_qq;
    @BindView(R.id.tv_share_qq)
    TextView tv_share_qq;
    @BindView(R.id.rv_share_qq)
    RelativeLayout rv_share_qq;
    @BindView(R.id.iv_share_kongjian)
    ImageView iv_share_kongjian;
    @BindView(R.id.tv_share_kongjian)
    TextView tv_share_kongjian;
    @BindView(R.id.rv_share_kongjian)
    RelativeLayout rv_share_kongjian;
    @BindView(R.id.iv_share_copy)
    ImageView iv_share_copy;
    @BindView(R.id.tv_share_copy)
    TextView tv_share_copy;

    /**
     * Holds the last copied clip, rebuilt on each tap of the copy tile.
     */
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    /**
     * Share content written by the show overloads and read by share(View); it stays null until a
     * show overload has run.
     */
    private String shareUrl;
    private String title;
    private String text;
    /**
     * The thumbnail: either the bundled logo or an image built from a picture URL, as chosen by
     * the show overloads.
     */
    private UMImage image;

    /**
     * Fetches the clipboard service once here and reuses it for every copy tap.
     */
    public ShareDialog(Context context) {
        super(context);
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_share);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rv_share_cencel})
    public void cencel() {
        dismiss();
    }

    /**
     * ACTION_DOWN sets the pressed icon and the second text colour, and ACTION_UP restores the
     * normal icon and colour. Returning false leaves the event unconsumed, so the click on the
     * same view still fires share(View).
     */
    @OnTouch({R.id.rv_share_pengyouquan})
    boolean onTouch_pengyouquan(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setUp(iv_share_pengyouquan, tv_share_pengyouquan, R.mipmap.share_pengyouquan_2_5);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDown(iv_share_pengyouquan, tv_share_pengyouquan, R.mipmap.share_pengyouquan_y_2_5);
        }
        return false;
    }

    /**
     * Same press and release handling as the Moments tile, for the WeChat tile.
     */
    @OnTouch({R.id.rv_share_weixin})
    boolean onTouch_weixin(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setUp(iv_share_weixin, tv_share_weixin, R.mipmap.share_weixin_2_5);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDown(iv_share_weixin, tv_share_weixin, R.mipmap.share_weixin_y_2_5);
        }
        return false;
    }

    /**
     * Same press and release handling, for the QQ tile.
     */
    @OnTouch({R.id.rv_share_qq})
    boolean onTouch_qq(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setUp(iv_share_qq, tv_share_qq, R.mipmap.share_qq_2_5);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDown(iv_share_qq, tv_share_qq, R.mipmap.share_qq_y_2_5);
        }
        return false;
    }

    /**
     * Same press and release handling, for the QZone tile.
     */
    @OnTouch({R.id.rv_share_kongjian})
    boolean onTouch_kongjian(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setUp(iv_share_kongjian, tv_share_kongjian, R.mipmap.share_kongjian_2_5);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDown(iv_share_kongjian, tv_share_kongjian, R.mipmap.share_kongjian_y_2_5);
        }
        return false;
    }

    /**
     * Same press and release handling, for the copy tile.
     */
    @OnTouch({R.id.rv_share_copy})
    boolean onTouch_copy(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setUp(iv_share_copy, tv_share_copy, R.mipmap.share_copy_2_5);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDown(iv_share_copy, tv_share_copy, R.mipmap.share_copy_y_2_5);
        }
        return false;
    }

    /**
     * Release state: the normal icon passed in, plus the colorBlack666 text colour.
     */
    private void setUp(ImageView iv, TextView tv, int iv_res) {
        iv.setImageResource(iv_res);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack666));
    }

    /**
     * Press state: the pressed icon passed in, plus the colorBlack60666 text colour.
     */
    private void setDown(ImageView iv, TextView tv, int iv_res) {
        iv.setImageResource(iv_res);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack60666));
    }

    /**
     * Builds one UMWeb from the stored URL, title, thumbnail and description, then branches on the
     * tapped tile's id. Each of the four social tiles starts a ShareAction for its platform with
     * umShareListener as the callback. The copy tile puts the plain URL on the clipboard and shows
     * a toast. mContext is cast to Activity, so these taps need the dialog to have been created
     * with an Activity context, or a ClassCastException is thrown.
     */
    @OnClick({R.id.rv_share_pengyouquan, R.id.rv_share_weixin, R.id.rv_share_qq, R.id.rv_share_kongjian, R.id.rv_share_copy})
    public void share(View v) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(text);
        switch (v.getId()) {
            case R.id.rv_share_pengyouquan:
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.rv_share_weixin:
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.rv_share_qq:
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.rv_share_kongjian:
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.rv_share_copy:
                mClipData = ClipData.newPlainText("Simple test", shareUrl);
                mClipboardManager.setPrimaryClip(mClipData);
                Utils.showToast(mContext, mContext.getString(R.string.copy_url_ok), Toast.LENGTH_SHORT);
                break;
        }
        // Dismisses after every tile, copy included, without waiting for the share result.
        dismiss();
    }

    @Override
    protected void initData() {

    }

    /**
     * Receives callbacks from the share library: a toast when sharing starts and a toast with a
     * reason on error, while success and cancel show nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Utils.showToast(mContext, mContext.getString(R.string.share_loading), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        // Takes the reason from the error message as the text after the share_indexOf string, up
        // to the next space. For example, with marker "M", the message "xx M1234 yy" gives start 4
        // and end 8, so the reason is "1234". A null message, or no space after the marker, makes
        // indexOf or substring throw, and the reason falls back to empty.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String whyError;
            try {
                whyError = t.getMessage();
                whyError = whyError
                        .substring(whyError.indexOf(mContext.getString(R.string.share_indexOf)) + mContext.getString(R.string.share_indexOf).length(), whyError.indexOf(" ", whyError.indexOf(mContext.getString(R.string.share_indexOf)) + mContext.getString(R.string.share_indexOf).length()));
            } catch (Exception e) {
                e.printStackTrace();
                whyError = "";
            }
            // The reason is appended directly after the share_error text, so an empty reason shows
            // only that text.
            Utils.showToast(mContext, mContext.getString(R.string.share_error) + whyError, Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * @param shareUrl 链接
     * @param title    标题
     * @param text     介绍
     */
    public void show(String shareUrl, String title, String text) {
        // Stores the content and uses the bundled logo as the thumbnail before showing, so a later
        // tap reads values that are already set.
        this.shareUrl = shareUrl;
        this.title = title;
        this.text = text;
        image = new UMImage(mContext, R.mipmap.logo_s);
        show();
    }

    /**
     * @param shareUrl 链接
     * @param title    标题
     * @param text     介绍
     * @param picUrl   图片地址
     */
    public void show(String shareUrl, String title, String text, String picUrl) {
        // A non-empty picUrl stores the fields, sets a thumbnail built from that URL, and shows
        // the dialog. A null or empty picUrl hands off to the three-argument overload and its logo
        // thumbnail.
        if (StringUtils.isNotEmpty(picUrl)) {
            this.shareUrl = shareUrl;
            this.title = title;
            this.text = text;
            if (StringUtils.isNotEmpty(picUrl)) {
                image = new UMImage(mContext, picUrl);
            } else {
                image = new UMImage(mContext, R.mipmap.logo_s);
            }
            show();
        } else {
            show(shareUrl, title, text);
        }
    }
}
