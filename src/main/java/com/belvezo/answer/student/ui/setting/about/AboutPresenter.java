/*
 * Checks the server for an update and prompts the view when the installed version code is listed;
 * a confirmed prompt leads to download, which fetches the package into a temporary file and
 * installs it once complete. checkUp must run first, because it sets apkname, download and md5,
 * which download reads. Progress flows from downloadProgressListener into the max and now fields,
 * and a 200 ms timer started by countdown copies them to the view until they meet. The byte offset
 * reached is saved in preferences under the md5 key, so a download stopped by cencelDownload can
 * later resume from there.
 */
package com.belvezo.answer.student.ui.setting.about;

import android.app.Activity;
import android.content.Context;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.http.download.DownloadAPI;
import com.belvezo.answer.student.http.download.DownloadProgressListener;
import com.belvezo.answer.student.modelbean.CheckBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AboutPresenter extends RxPresenterImpl<AboutContract.View> implements AboutContract.Presenter {
    private StudentApplication app;
    private Context activityContext;
    private HttpMethods httpMethods;
    /**
     * These are set by checkUp from the server reply, and download checks them with
     * StringUtils.isEmpty before doing anything.
     */
    private String apkname, download, md5;//下载需要的变量
    private DownloadAPI downloadAPI;//下载
    private Subscription downloadSubscription;//下载rxjava订阅
    private Subscription rxSubscriptionTime;//定时器
    /**
     * Offset the current request starts from, loaded from preferences in download and added to
     * every progress value.
     */
    private long surplus;//已读取的字节
    /**
     * Both are in units of 1000 bytes; the progress listener writes them and the timer reads them.
     */
    private int max, //进度条最大值
            now; //进度条当前位置
    private SharepreferenceUtil sharepreferenceUtil;//保存当前文件位置

    @Inject
    public AboutPresenter(StudentApplication app,
                          Activity activityContext,
                          HttpMethods httpMethods,
                          SharepreferenceUtil sharepreferenceUtil) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.sharepreferenceUtil = sharepreferenceUtil;
    }

    @Override
    public void checkUp() {
        Subscription rxSubscription = httpMethods.getCheckUp(app.getUser_id())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<CheckBean>() {
                    @Override
                    public void call(CheckBean checkBean) {
                        // A version code in both lists counts as a required update, because the
                        // must list is checked first; for example, code 12 with must list [10, 12]
                        // gives type 0.
                        int thisCode = SystemUtil.getVersionCode(activityContext);
                        List<Integer> mustList = StringUtils.zhuanhuan(checkBean.getMust_up());
                        List<Integer> shouldList = StringUtils.zhuanhuan(checkBean.getShuould_up());
                        // These are stored even when no dialog follows, so download uses the
                        // values from the last successful check.
                        apkname = checkBean.getFile_name_new();
                        download = checkBean.getDownload();//下载链接
                        md5 = checkBean.getMd5();
                        String jianjie = checkBean.getUpdate_detail();//简介

                        if (mustList.indexOf(thisCode) != -1) {
                            mView.showUpDialog(jianjie, 0);
                        } else if (shouldList.indexOf(thisCode) != -1) {
                            mView.showUpDialog(jianjie, 1);
                        } else {
                            mView.showToast(app.getString(R.string.check_up_zuixin), 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void download() {
        // Without all three server values there is nothing to fetch or to pass on, so the user
        // gets the server error toast instead.
        if (StringUtils.isEmpty(md5) ||
                StringUtils.isEmpty(download) ||
                StringUtils.isEmpty(apkname)) {
            mView.showToast(app.getString(R.string.check_up_error_fwq), 0);
            return;
        }
        String temp = FileUtils.getSDPATH() + "/kuaiDa/" + apkname + ".temp";
        String apk = FileUtils.getSDPATH() + "/kuaiDa/" + apkname + ".apk";

        // A package finished in an earlier run is installed directly through FileUtils.anZhuang
        // with md5, and the saved offset is reset.
        if (FileUtils.isFileExist(apk)) {
            File file = new File(apk);
            FileUtils.anZhuang(md5, file, activityContext);
            cleanSpMd5();
            return;
        }

        //临时文件不存在
        if (!FileUtils.isFileExist(temp)) {
            //清空当前MD5读取下载位置
            cleanSpMd5();
        }

        // A saved offset only has meaning alongside its temp file, so a missing temp file resets
        // it to 0 above; getObject returns Object, so the value goes through a string to become a
        // long. For example, a saved 524288 is passed to DownloadAPI as the starting offset.
        surplus = Long.valueOf(sharepreferenceUtil.getObject(md5, Long.valueOf("0")) + "");

        // The timer starts before the request; while max is 0 it keeps showing the dialog instead
        // of ending.
        countdown();//定时刷新进度

        //从网络获取数据
        downloadAPI = new DownloadAPI("http://api.download-host.example/", surplus, downloadProgressListener);
        // The stream goes to the temp file, and the apk path appears only through the rename in
        // onCompleted, so the isFileExist check above does not find a partial package.
        downloadSubscription = downloadAPI.download(download, new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        //读取字节流
                        try {
                            FileUtils.createFile(temp);
                            File file = new File(temp);
                            FileUtils.writeFile(inputStream, file, true);
                            //下载完成，清除MD5,保存位置
                            cleanSpMd5();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rethrown unchecked because Action1.call cannot throw IOException.
                            throw new RuntimeException(e);
                        }
                    }
                }, new Subscriber() {
                    @Override
                    public void onCompleted() { //完成下载
                        // The finished temp file becomes the apk and is installed, and the offset
                        // is reset so a later download starts fresh.
                        FileUtils.renameFile(temp, apk);
                        File file = new File(apk);
                        FileUtils.anZhuang(md5, file, activityContext);
                        //下载完成，清除MD5,保存位置
                        cleanSpMd5();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(ThrowableUtils.overallThrowable(e, activityContext), 0);
                        e.printStackTrace();
                        // A failed download discards both the partial file and the offset, so the
                        // next attempt starts from the beginning instead of resuming.
                        new File(temp).delete();
                        cleanSpMd5();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                }
        );
        rxManage.add(downloadSubscription);
    }

    //取消下载
    @Override
    public void cencelDownload() {
        //下载中
        if (downloadSubscription != null && !downloadSubscription.isUnsubscribed()) {
            // Unsubscribing leaves the saved offset and the temp file in place, which is what lets
            // a cancelled download resume next time.
            downloadSubscription.unsubscribe();
        }
        //定时器
        if (rxSubscriptionTime != null && !rxSubscriptionTime.isUnsubscribed()) {
            rxSubscriptionTime.unsubscribe();
        }
    }

    //读取进度
    DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            //保存当前文件位置
            sharepreferenceUtil.put(md5, surplus + bytesRead);
            // The offset is stored on every update under the md5 key, so it follows the bytes
            // received so far.
            sharepreferenceUtil.commit();
            // Example: surplus 500000, contentLength 1500000 and bytesRead 250000 give max 2000
            // and now 750, which matches the dialog's kb format.
            max = (int) ((surplus + contentLength) / 1000);
            now = (int) ((surplus + bytesRead) / 1000);
        }
    };

    private void cleanSpMd5() {
        // Resets the stored offset for the current md5 to 0, which download later reads as a fresh
        // start.
        sharepreferenceUtil.put(md5, Long.valueOf("0"));
        sharepreferenceUtil.commit();
    }

    private void countdown() {
        //定时器
        rxSubscriptionTime = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e, activityContext);
                    }

                    @Override
                    public void onNext(Long number) {
                        // The dialog stays up while now and max differ, or before any size is
                        // known (max 0). When they meet, one last call with isShow false closes it
                        // and the timer stops itself; for example, now 2000 with max 2000 ends it,
                        // while now 1999 keeps it running.
                        if (now != max || max == 0) {
                            mView.showProgressBar(max, now, true);
                        } else {
                            mView.showProgressBar(max, now, false);
                            rxSubscriptionTime.unsubscribe();
                        }
                    }
                });
        rxManage.add(rxSubscriptionTime);
    }
}
