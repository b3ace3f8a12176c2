/*
 * Loads paged radio items for the view and plays their audio, downloading each clip to local
 * storage first when no copy exists yet. loadDiantaiData appends each page to one shared list that
 * the view reads through getDataList, and cleanAndRefresh resets paging and clears that list.
 * download resolves a local file, then voicePlay drives a single lazily created MediaPlayer,
 * toggling off when the same path is already playing. mediaPlayerStart writes the clip length into
 * the list item and restarts a one-second timer that reports percent progress and saves the
 * position, so starting the same item again resumes there; detachView releases the player.
 */
package com.belvezo.answer.student.ui.diantai;

import android.app.Activity;
import android.media.MediaPlayer;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.http.download.DownloadAPI;
import com.belvezo.answer.student.http.download.DownloadProgressListener;
import com.belvezo.answer.student.modelbean.DianTaiBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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

/**
 * 此类描述的是：选电台处理类
 */

public class DianTaiPersenter extends RxPresenterImpl<DianTaiContract.View> implements DianTaiContract.Persenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DownloadAPI downloadAPI;//文件下载

    private List<DianTaiBean> dianTaiBeanList;

    /**
     * page is the next page to request, starting at 1 and advanced only after a successful load;
     * size is both the page size and the threshold used to detect the last page.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Passed to vidioAnim to tell the view that no item is playing.
     */
    private static final int STOPPLAY = -1;//停止播放
    private static final int DIANTAI = 1;//电台模块
    private MediaPlayer mMediaPlayer;
    private String playPath;//播放地址
    private Subscription rxSubscriptionTime;

    /**
     * record is the index in dianTaiBeanList of the item last started; currentPosition is the
     * player position in milliseconds saved by the timer, used to resume that item.
     */
    private int record;//播放位置
    private int currentPosition=0;

    @Inject
    public DianTaiPersenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;

        dianTaiBeanList=new ArrayList<>();
        downloadAPI =new DownloadAPI("http://api.example/",0L,downloadProgressListener);
    }

    /**
     * 获取当前进度
     */
    DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {

        }
    };

    @Override
    public void loadDiantaiData(boolean needClear) {
        Subscription rxSubscription = httpMethods.loadDianTaiData(app.getUser_id(), 1, page, size)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.<List<DianTaiBean>>httpResult())
                .subscribe(new Action1<List<DianTaiBean>>() {
                    @Override
                    public void call(List<DianTaiBean> o) {
                        // needClear is true on a full refresh, so the old items are dropped before
                        // the new page is appended.
                        if (needClear) {
                            dianTaiBeanList.clear();
                        }
                        dianTaiBeanList.addAll(o);
                        // A short page marks the end: with size 10, 7 items gives
                        // refreshData(true), while exactly 10 gives false, so one more load is
                        // needed before the end is known.
                        if (o.size() < size) {
                            mView.refreshData(true);
                        } else {
                            mView.refreshData(false);
                        }
                        // page advances only here, so a failed load leaves it unchanged and the
                        // next load asks for the same page again.
                        page++;
                        mView.stopRefresh(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors leave page and the list untouched; the view only stops its
                        // refresh indicator and shows the message.
                        mView.stopRefresh(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public List<DianTaiBean> getDataList() {
        return dianTaiBeanList;
    }

    @Override
    public void cleanAndRefresh() {
        // Reset before loading so the cleared list refills from the first page rather than the
        // next one.
        page = 1;
        loadDiantaiData(true);
    }

    @Override
    public void download(String paths, int recordm) {
    // The local name comes from the URL through FileUtils.getPathName, so the same URL maps to the
    // same file and later calls play it without downloading.
    final   String p = FileUtils.getSDPATH() + "/kuaiDa/yuyin/" + FileUtils.getPathName(paths);
        if (FileUtils.isFileExist(p)) {
            voicePlay(p, recordm);
        } else {
            // The first callback writes the stream to the file and onNext plays it; an IOException
            // while writing is caught and printed, so it never reaches onError.
            Subscription subscription = downloadAPI.download(paths, new Action1<InputStream>() {
                @Override
                public void call(InputStream inputStream) {
                    try {
                        FileUtils.createFile(p);
                        File file = new File(p);
                        FileUtils.writeFile(inputStream, file, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    mView.showToast(ThrowableUtils.overallThrowable(e, activityContext), 0);
                    e.printStackTrace();
                }

                @Override
                public void onNext(Object o) {
                    voicePlay(p, recordm);
                }
            });
            rxManage.add(subscription);
        }

    }

    @Override
    public void voicePlay(final String path, final int recordm) {
        SystemUtil.OpenSpeaker(activityContext);
        try {
            // The player and its listeners are built once and reused; after detachView sets it to
            // null, the next call builds a new one.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                // 得到资源并设置监听
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion the player is reset and the view's animation is switched
                        // off through mediaPlayerStop.
                        mMediaPlayer.reset();
                        mediaPlayerStop();
                    }
                });
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                        try {
                            mMediaPlayer.reset();
                            mediaPlayerStop();
                        } catch (Exception e) {
                            mediaPlayerStop();
                            e.printStackTrace();
                        }
                        // Returning false from onError makes MediaPlayer also invoke the
                        // completion listener.
                        return false;
                    }
                });
            }
            // Tapping the path that is playing stops it; any other path stops the current clip and
            // prepares the new one with the blocking prepare() call before starting. playPath is
            // set only after a successful start, so it always names a source that actually played.
            if (mMediaPlayer.isPlaying() && playPath.equals(path)) {
                mMediaPlayer.stop();
                mediaPlayerStop();
            } else {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepare();
                mediaPlayerStart(recordm);
                mView.vidioAnim(recordm);
                playPath = path;
            }

        } catch (Exception e) {
            // A failure in setDataSource or prepare resets the player to idle so the next call can
            // set a new source.
            mMediaPlayer.reset();
            e.printStackTrace();
        }
    }

    @Override
    public void mediaPlayerStart(int recordm) {
        // Each start is recorded as an analytics event.
        TCAgent.onEvent(activityContext, "android每日推送", "音频播放次数");
        mMediaPlayer.start();
        // Duration is in milliseconds and stored as whole seconds, e.g. 95400 ms becomes "95".
        dianTaiBeanList.get(recordm).setRecommend_radio_time("" + mMediaPlayer.getDuration() / 1000);
        // Cancels the previous timer so only one ticks at a time.
        if (rxSubscriptionTime != null && !rxSubscriptionTime.isUnsubscribed())
            rxSubscriptionTime.unsubscribe();
        // Starting the same index again seeks to the position saved by the last tick; another
        // index plays from its start and becomes the new record.
        if (record==recordm){
            mMediaPlayer.seekTo(currentPosition);
        }
        record = recordm;
        mediaPlayerTimer();
    }

    @Override
    public void mediaPlayerStop() {
        mView.vidioAnim(STOPPLAY);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void mediaPlayerTimer() {
        // Ticks every second on an io thread and delivers each tick on the main thread, where the
        // view is updated.
        rxSubscriptionTime = Observable.interval(1000, TimeUnit.MILLISECONDS)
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
                        if (record >= 0 && null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                            // Percent of the clip played, e.g. 30000 ms of 120000 ms gives 25.
                            int progress = (int) ((mMediaPlayer.getCurrentPosition() * 100) / mMediaPlayer.getDuration());
                            // Saved so mediaPlayerStart can resume this item at this point.
                            currentPosition=mMediaPlayer.getCurrentPosition();
                            mView.vidioProgress(progress);
                        }
                    }
                });
        rxManage.add(rxSubscriptionTime);
    }

    /** The player is released with the view; the next play makes a new one. */
    @Override
    public void detachView() {
        super.detachView();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
