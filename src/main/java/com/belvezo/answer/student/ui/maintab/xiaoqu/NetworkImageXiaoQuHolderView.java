/*
 * Supplies the pages of the campus banner carousel. createView builds a PhotoView that stretches
 * its image to fill the page, and UpdateUI loads the entry's picture into it, with a fallback
 * image on failure. UpdateUI also attaches a tap handler that opens the web view screen with
 * sharing turned on. UpdateUI writes to the view stored by the last createView call, so createView
 * must run first.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.XiaoQuBean;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.view.photoview.PhotoView;
import com.tendcloud.tenddata.TCAgent;

public class NetworkImageXiaoQuHolderView implements Holder<XiaoQuBean.PicListEntity>{
    /**
     * One holder owns one page view, and UpdateUI binds data into whatever view the most recent
     * createView stored here.
     */
    private ImageView imageView;
    @Override
    public View createView(Context mContext) {
        imageView = new PhotoView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.background));
        return imageView;
    }

    @Override
    public void UpdateUI(final Context mContext, int position, final XiaoQuBean.PicListEntity data) {
        String picUrl = data.getPic_url();
        // The listener is set again on every bind, so a reused page opens the link of the entry it
        // now shows rather than an earlier one.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pictures without a link still display, but tapping them does nothing.
                if (StringUtils.isNotEmpty(data.getUrl())) {
                    TCAgent.onEvent(mContext, "android每日推送", "校区banner");
                    Intent intent = new Intent(mContext, WebViewLibActivity.class);
                    intent.putExtra("url", data.getUrl());
                    intent.putExtra("webview_share", true);
                    intent.putExtra("webview_share_path", data.getUrl());
                    // The share title is left blank, the share text comes from string resources
                    // and the share picture is the banner picture itself.
                    intent.putExtra("webview_share_title", "");
                    intent.putExtra("webview_share_text", mContext.getString(R.string.share_xiaoqu_text));
                    intent.putExtra("webview_share_pic", data.getPic_url());
                    mContext.startActivity(intent);
                }

            }
        });

        ImgManager.loaderWrap(mContext, picUrl,R.mipmap.load_pic_err,imageView);
    }
}
