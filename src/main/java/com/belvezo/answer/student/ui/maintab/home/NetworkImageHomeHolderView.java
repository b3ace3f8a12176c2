/*
 * Supplies each page of a ConvenientBanner carousel with a zoomable PhotoView that shows a banner
 * image and, when tapped, opens the banner's link in the in-app web view with sharing extras. The
 * banner library calls createView to build the view and UpdateUI to bind a BannerEntity to it.
 * UpdateUI writes to the imageView field that createView set, so the two must run in that order on
 * the same holder.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.view.photoview.PhotoView;
import com.tendcloud.tenddata.TCAgent;

public class NetworkImageHomeHolderView implements Holder<HomeBean.BannerEntity> {
    /**
     * Null until createView runs; UpdateUI dereferences it without a check.
     */
    private ImageView imageView;

    @Override
    public View createView(Context mContext) {
        // 你可以通过布局文件来创建，也可以像我这里的更改
        imageView = new PhotoView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        return imageView;
    }

    @Override
    public void UpdateUI(final Context mContext, int position, final HomeBean.BannerEntity data) {
        // 数据绑定
        String picUrl = data.getPic();
        // The listener is replaced on every bind, so a reused page always opens the link of the
        // entity it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with an empty url only displays its image: a tap sends no analytics
                // event and opens nothing.
                if (StringUtils.isNotEmpty(data.getUrl())) {
                    TCAgent.onEvent(mContext, "android每日推送", "首页banner");
                    Intent intent = new Intent(mContext, WebViewLibActivity.class);
                    intent.putExtra("url", data.getUrl());
                    intent.putExtra("webview_share", true);
                    intent.putExtra("webview_share_path", data.getUrl());
                    intent.putExtra("webview_share_title", "");
                    intent.putExtra("webview_share_text", mContext.getString(R.string.share_xiaoqu_text));
                    intent.putExtra("webview_share_pic", data.getPic());
                    mContext.startActivity(intent);
                }
            }
        });
        ImgManager.loaderWrap(mContext, picUrl, R.mipmap.load_pic_err, imageView);
    }
}
