/*
 * Decodes the picture to crop at reduced size and writes the cropped bitmap out as a JPEG file.
 * loadBitmap runs synchronously on the caller's thread. saveClip writes on an IO thread, reports
 * back on the main thread, and hides the loading dialog first in both the success and the error
 * path. Its subscription is added to rxManage along with the presenter's other subscriptions.
 */
package com.belvezo.answer.student.view.clip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 裁剪后的图片存到 SD卡/kuaiDa/clip/ 下，文件名为保存时的时间。
 */
public class ClipPresenter extends RxPresenterImpl<ClipContract.View> implements ClipContract.Presenter {

    /**
     * 读入图片的最大边长（像素）
     */
    private static final int MAX_SIDE = 720;

    /**
     * Used only to fetch the failure message string.
     */
    private StudentApplication app;

    @Inject
    public ClipPresenter(StudentApplication app) {
        this.app = app;
    }

    @Override
    public Bitmap loadBitmap(String path) {
        // An empty or nonexistent path returns null without any decoding.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while one more halving would still leave a side of at least 720.
        // For example, a 3000x2000 image goes to 2 because 1500 is at least 720, then to 4 because
        // 750 is too. It stops there because 375 and 250 are both smaller, which gives about
        // 750x500. If the bounds could not be read, the dimensions are negative and the sample
        // size stays at 1.
        while (options.outWidth / (sampleSize * 2) >= MAX_SIDE || options.outHeight / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes pixels at the chosen sample size and returns null if the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void saveClip(Bitmap bitmap) {
        Subscription rxSubscription = Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap b) {
                        // A millisecond timestamp as the file name keeps successive saves from
                        // overwriting each other.
                        String path = FileUtils.getSDPATH() + "/kuaiDa/clip/" + System.currentTimeMillis() + ".jpg";
                        try {
                            OutputStream out = new FileOutputStream(FileUtils.createFile(path));
                            // JPEG at quality 90.
                            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.close();
                        } catch (IOException e) {
                            // The exception is wrapped so that the failure travels down the stream
                            // to the error handler below instead of being lost.
                            throw new RuntimeException(e);
                        }
                        return path;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly.
                        mView.loadingDialog(false, null);
                        mView.clipOk(path);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.loadingDialog(false, null);
                        // The failure message is read from a string resource through the
                        // application.
                        mView.showToast(app.getString(R.string.save_loacl_fail), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }
}
