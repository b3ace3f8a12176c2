/*
 * Loads images into ImageViews through Glide, leaving the placeholder and error drawables to
 * subclasses through getDefaultHolder and getErrorHolder. The shorter loadImg overloads fill in
 * those defaults and delegate to the five-argument version. The circle variants build their own
 * requests, with a center crop followed by GlideCircleTransform. Every request caches on disk with
 * DiskCacheStrategy.ALL and skips animation. loadImgSoft instead fetches a full-size Bitmap off
 * the main thread, holding the Context and view only weakly until it sets the result itself.
 */
package com.mirenor.librarys.base.integration.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public abstract class AppImageLoader implements ImageLoader {


    /**
     * This is the core request that the other loadImg overloads reach: defaultPic shows while
     * loading and ErrorID replaces it on failure. Loading into imageView lets Glide replace any
     * earlier request on the same view.
     */
    public <T> void loadImg(Context context, ImageView imageView, T model, int ErrorID,
                            int defaultPic) {

        Glide.with(context)//
                .load(model)
                .dontAnimate()
                .placeholder(defaultPic)
                .error(ErrorID)
                .diskCacheStrategy(
                        DiskCacheStrategy.ALL)
                .into(
                        imageView);
    }

    @Override
    public <T> void loadImg(Context context, ImageView imageView, T model, int defaultPic) {
        loadImg(context, imageView, model, getErrorHolder(), defaultPic);
    }

    @Override
    public <T> void loadImg(Context context, ImageView imageView, T model) {
        loadImg(context, imageView, model, getErrorHolder(), getDefaultHolder());
    }

    /**
     * 加载圆形图片
     */
    @Override
    public <T> void loadCircleImg(Context context, ImageView imageView, T model, int ErrorID,
                                  int defaultPic) {
        // The CenterCrop runs first, so GlideCircleTransform receives a bitmap already
        // center-cropped to the target size.
        Glide.with(context)//
                .load(model)//
                .dontAnimate()
                .placeholder(defaultPic)
                .error(ErrorID)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideCircleTransform()).into(imageView);

    }

    @Override
    public <T> void loadCircleImg(Context context, ImageView imageView, T model) {
        Glide.with(context)//
                .load(model)
                .dontAnimate()
                .placeholder(getDefaultHolder())
                .error(getErrorHolder())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideCircleTransform()).into(imageView);


    }

    public <T> void loadImgSoft(Context context, ImageView imageView, T model) {
        // Weak references let the context and view be collected if they go away before the
        // download finishes, and onSuccess checks each one before using it.
        WeakReference<Context> contextWigetRefrence = new WeakReference<>(context);
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        // 第一步，通过Callable方式获取bitmap
        // 下载图片
        final FutureTarget<Bitmap> futureTarget =
                Glide.with(context)
                        .asBitmap() //必须
                        .load(model)
                        .diskCacheStrategy(
                                DiskCacheStrategy.ALL)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        // futureTarget.get() blocks, so it runs on the io scheduler, and the result is delivered
        // on the main thread by posting to a main-Looper Handler, where view calls are allowed.
        Single.fromCallable(() -> futureTarget.get())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The longest side decides the drawing mode: a 4000x2000 bitmap gives
                        // maxNum 4000, which is above 3000 and switches the view to a software
                        // layer, while a 2000x1500 bitmap keeps the default layer.
                        int maxNum = 0;
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            maxNum = bitmap.getHeight();
                        } else {
                            maxNum = bitmap.getWidth();
                        }
                        if (contextWigetRefrence.get() == null) {
                            return;
                        }
                        // A finishing Activity is still reachable through the reference, so it is
                        // checked explicitly and the bitmap is dropped rather than set on a
                        // closing screen.
                        if (contextWigetRefrence.get() instanceof Activity && ((Activity) contextWigetRefrence.get()).isFinishing()) {
                            return;
                        }
                        if (imageViewWeakReference.get() == null) {
                            return;
                        }
                        // Exceptions from setting the layer or the bitmap are printed and
                        // swallowed, and the view keeps what it showed before.
                        try {
                            // 大图使用软件绘制
                            if (maxNum > 3000) {
                                imageViewWeakReference.get().setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
                            }
                            imageViewWeakReference.get().setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }


}
