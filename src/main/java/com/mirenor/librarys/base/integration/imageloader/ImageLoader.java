package com.mirenor.librarys.base.integration.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载类统一接口
 * 目前推荐使用glide
 *
 */

public interface ImageLoader {

    /**
     * 默认的Holder
     */
    int getDefaultHolder();


    /**
     * 默认加载错误的图片
     */
    int getErrorHolder();

    /**
     * 加载图片
     */
    <T> void loadImg(Context context, ImageView imageView, T model, int defaultPic);
    /**
     * 加载图片
     */
    <T> void loadImg(Context context, ImageView imageView, T model, int ErrorID ,int defaultPic);

    <T> void loadImg(Context context, ImageView imageView, T model);

    /**
     * 加载圆形图片
     */
    <T> void loadCircleImg(Context context, ImageView imageView, T model, int ErrorID ,int defaultPic);

    <T> void loadCircleImg(Context context, ImageView imageView, T model);




}
