/*
 * Presenter for the picture viewer, backed by the shared PicStorage list. Loading, counting and
 * deleting run synchronously and call straight back into the view. Saving copies the picture's
 * file to external storage on the io scheduler and reports the result as a toast on the main
 * thread. The save subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.showpic;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.ThrowableUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ImageViewShowPresenterImpl extends RxPresenterImpl<ImageViewShowContract.View> implements ImageViewShowContract.Presenter {

    private StudentApplication app;
    private Context aContext;
    private PicStorage picStorage;
    private boolean first = true;

    @Inject
    public ImageViewShowPresenterImpl(StudentApplication app, Activity aContext, PicStorage picStorage) {
        this.app = app;
        this.aContext = aContext;
        this.picStorage = picStorage;
    }

    /**
     * Removes the picture by index, then sends the list and its size back to the view, which uses
     * that size to clamp its position.
     */
    @Override
    public void delPicData(int position) {
        picStorage.delPic(position);
        mView.refurbishRePic(picStorage.getDataList(), picStorage.getDataList().size());
    }

    @Override
    public void savePicData(int position) {
        // The list holds Objects, so the entry is turned into a string by concatenation. The
        // target file name is derived from that url by FileUtils.getPathName and placed under
        // kuaiDa/camera below the storage root.
        final String url = picStorage.getDataList().get(position) + "";
        final String path = FileUtils.getSDPATH() + "/kuaiDa/camera/" + FileUtils.getPathName(url);
        Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Runs on the io scheduler because it touches the file system. An exception from
                // the lookup or the copy goes to onError instead of onNext.
                subscriber.onNext(FileUtils.copyFile(ImgManager.getFilePath(aContext, url).getAbsolutePath(), path, true));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableUtils.overallThrowable(e, app);
            }

            @Override
            public void onNext(Boolean isSuccess) {
                // The success toast appends the destination path, so the user sees where the file
                // was written.
                if (isSuccess) {
                    mView.showToast(app.getString(R.string.save_loacl_ok)+path, 0);
                } else {
                    mView.showToast(app.getString(R.string.save_loacl_fail), 0);
                }
            }
        });
        rxManage.add(rxSubscription);
    }

    @Override
    public void refurbishPicData() {
        mView.chuShiHuaPic(picStorage.getDataList());
    }

    @Override
    public void refurbishReTvData(int position) {
        mView.refurbishReTv(position, picStorage.getDataList().size());
    }

}
