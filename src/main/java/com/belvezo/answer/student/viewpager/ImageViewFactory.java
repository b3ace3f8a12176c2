package com.belvezo.answer.student.viewpager;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Picture views for a carousel, filled by the image loader. */
public class ImageViewFactory {

    public static ImageView createImageView(Context context, String url) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(url, view);
        return view;
    }
}
