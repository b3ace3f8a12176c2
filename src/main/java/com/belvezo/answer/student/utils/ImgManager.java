/*
 * Wraps the Universal Image Loader singleton to show images in an ImageView and to fetch an image
 * as a cached file. Each display method turns its address into a URI with toUri and builds a
 * DisplayImageOptions set, either through options() or by hand. It then hands both to display,
 * which initializes the singleton on first use. getFilePath instead loads synchronously and reads
 * the file back from the disk cache.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

/**
 * 图片加载（Universal Image Loader）。
 * 图片地址可以是网络地址、本地文件路径或图片资源id（Integer）。
 */
public class ImgManager {

    /**
     * 加载图片，淡入显示
     *
     * @param loadingRes 加载中显示的图片
     * @param errorRes   加载失败或地址为空时显示的图片
     */
    public static void loader(Context context, String url, int loadingRes, int errorRes, ImageView imageView) {
        loader(context, url, loadingRes, errorRes, imageView, 0);
    }

    /**
     * 加载图片
     *
     * @param round 圆角半径（dp），0为直角、淡入显示
     */
    public static void loader(Context context, String url, int loadingRes, int errorRes, ImageView imageView, int round) {
        // Any round above 0 gives rounded corners, converted from dp to px, with no fade; 0 or a
        // negative value gives a 300 ms fade-in.
        BitmapDisplayer displayer = round > 0
                ? new RoundedBitmapDisplayer(DensityUtil.dip2px(context, round))
                : new FadeInBitmapDisplayer(300);
        display(context, toUri(url), options(loadingRes, errorRes, displayer), imageView);
    }

    /**
     * 加载原图，不缩小，显示方式由控件的scaleType决定
     */
    public static void loaderWrap(Context context, String url, int errorRes, ImageView imageView) {
        // Unlike options(), this set has no loading placeholder and uses ImageScaleType.NONE_SAFE,
        // so the bitmap is not fitted to the view's size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(errorRes)
                .showImageForEmptyUri(errorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE_SAFE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        display(context, toUri(url), options, imageView);
    }

    /**
     * 加载图片，无动画
     *
     * @param url 网络地址、本地路径或资源id
     */
    public static void loaderNoAnimate(Context context, Object url, int loadingRes, int errorRes, ImageView imageView) {
        display(context, toUri(url), options(loadingRes, errorRes, new SimpleBitmapDisplayer()), imageView);
    }

    /**
     * 下载图片到磁盘缓存并返回缓存文件；本地路径直接返回该文件。需在子线程调用。
     */
    public static File getFilePath(Context context, String url) {
        // A leading "/" marks a local path, and the File is returned as is without checking that
        // it exists.
        if (url != null && url.startsWith("/")) {
            return new File(url);
        }
        init(context);
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();
        // The bitmap is ignored; the call matters only for its disk-cache write, and findInCache
        // then looks the file up by the same url key, giving null when nothing was cached.
        imageLoader.loadImageSync(url, options);
        return DiskCacheUtils.findInCache(url, imageLoader.getDiskCache());
    }

    /**
     * RGB_565 stores two bytes per pixel instead of four and has no alpha; errorRes serves both
     * for failed loads and for null or empty addresses.
     */
    private static DisplayImageOptions options(int loadingRes, int errorRes, BitmapDisplayer displayer) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageOnFail(errorRes)
                .showImageForEmptyUri(errorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(displayer)
                .build();
    }

    private static void display(Context context, String uri, DisplayImageOptions options, ImageView imageView) {
        init(context);
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }

    /**
     * 本地路径转成file://，资源id转成drawable://
     */
    private static String toUri(Object url) {
        if (url == null) {
            return null;
        }
        if (url instanceof Integer) {
            return "drawable://" + url;
        }
        String s = url.toString();
        if (s.startsWith("/")) {
            return "file://" + s;
        }
        return s;
    }

    private static void init(Context context) {
        // The isInited check means only the first call configures the loader, and the application
        // context keeps the global loader from holding an Activity.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
