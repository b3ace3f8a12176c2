/*
 * Supplies the pages of a banner-style image pager. createView builds one zoomable PhotoView per
 * holder and stores it in a field. UpdateUI then loads the page's URL into that view and makes a
 * tap close the hosting screen.
 */
package com.belvezo.answer.student.view.photoview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.utils.ImgManager;

/**
 * 图片缩放
 */
public class NetworkImageSuoFangHolderView implements Holder<String> {
    /**
     * Set by createView and read by UpdateUI, so createView must run first on the same holder.
     */
    private PhotoView imageView;
    @Override
    public View createView(Context mContext) {
        imageView = new PhotoView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        imageView.enable();
        return imageView;
    }

    @Override
    public void UpdateUI(Context mContext, int position, String data) {
        String picUrl = data;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finish();
            }
        });
        ImgManager.loaderWrap(mContext,picUrl,R.mipmap.load_pic_err,imageView);
    }
}
