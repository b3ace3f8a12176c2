/*
 * Measures and clears the settings screen's cache and logs the user out, each through an Rx chain
 * whose subscription is kept in rxManage. Measuring walks the cache directory on an io thread and
 * shows the result on the main thread. Logging out sends the access token to the server and, on
 * success, posts to "maintab_go" before telling the view.
 */
package com.belvezo.answer.student.ui.setting;

import android.app.Activity;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 缓存是SD卡/kuaiDa下的文件（语音、资料、安装包等）和数据库里的接口缓存表。
 * 退出登录先通知服务端，再由主页面（"maintab_go"为-1）注销推送、清除用户信息并回到登录页面。
 */
public class SettingPresenter extends RxPresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;

    @Inject
    public SettingPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
    }

    private static File cacheDir() {
        return new File(FileUtils.getSDPATH() + "/kuaiDa");
    }

    @Override
    public void loadCacheSize() {
        // Observable.just creates the File on the calling thread; only the directory walk inside
        // map runs on the io scheduler.
        Subscription rxSubscription = Observable.just(cacheDir())
                .subscribeOn(Schedulers.io())
                .map(new Func1<File, String>() {
                    @Override
                    public String call(File dir) {
                        return FileUtils.getPrintSize(sizeOf(dir));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String size) {
                        mView.showCacheSize(size);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged, so the screen keeps the cache text it showed
                        // before.
                        throwable.printStackTrace();
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void clearCache() {
        // The database cache is cleared on the calling thread before the file work is scheduled,
        // so it is gone even if the file step fails.
        dbMethods.cleanChcheAll();
        Subscription rxSubscription = Observable.just(cacheDir())
                .subscribeOn(Schedulers.io())
                .map(new Func1<File, String>() {
                    @Override
                    public String call(File dir) {
                        deleteFiles(dir);
                        // Measuring after deleting reports what is left: 0 when every file was
                        // removed, otherwise the bytes of the files still there.
                        return FileUtils.getPrintSize(sizeOf(dir));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String size) {
                        mView.showCacheSize(size);
                        mView.showToast("缓存已清除", Toast.LENGTH_SHORT);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void loginOut() {
        // Both the success action and the error action close this dialog.
        mView.loadingDialog(true, "正在退出…");
        Subscription rxSubscription = httpMethods.loginOut(app.getAccess_token())
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.loadingDialog(false, null);
                        // 主页面收到-1后注销推送、清除用户信息和数据表，并打开登录页面
                        rxManage.post("maintab_go", -1);
                        // The post comes before loginOutOk, so the main page receives -1 before
                        // the settings screen reacts.
                        mView.loginOutOk();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.loadingDialog(false, null);
                        // On failure nothing is posted, so the user stays logged in; the message
                        // text comes from ThrowableUtils, with the activity as its context.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * 目录下所有文件的大小之和，目录不存在时为0
     */
    private static long sizeOf(File file) {
        // A file counts by its length, and anything else is walked as a directory. listFiles
        // returns null for a missing or unreadable path, which counts as 0. Example: a directory
        // with files of 100 and 200 bytes and a subdirectory holding 50 bytes gives 350.
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /**
     * 删除目录下的所有文件，目录本身保留
     */
    private static void deleteFiles(File file) {
        // Only files are deleted; directories, both the top one and nested ones, are walked and
        // left in place, empty.
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
    }
}
