/*
 * Drives the home tab: it shows a cached home payload first, then fetches fresh data from the
 * server, keeping six section lists whose references are handed to the view through loadDataFirst.
 * setData refills those same lists in place, so later refreshes only need refreshData on the view.
 * It also plays audio for radio entries, downloading a file to local storage when needed and
 * reporting progress each second while playing. It posts navigation codes on the rxManage bus, and
 * its media player is created on first play and released in detachView.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.app.Activity;
import android.media.MediaPlayer;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.http.download.DownloadAPI;
import com.belvezo.answer.student.http.download.DownloadProgressListener;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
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
 * Explain  : 首页presenter
 */
@FragmentScope
public class HomePresenter extends RxPresenterImpl<HomeContract.View>
        implements HomeContract.Presenter {


    private StudentApplication app;
    /**
     * The section lists are built once in the constructor and never reassigned; they are only
     * cleared and refilled, and these same references are what loadDataFirst gives the view.
     */
    private List<HomeBean.BannerEntity> bannerEntityList;
    private List<HomeBean.LiveEntity> liveEntityList;
    private List<HomeBean.CourseEntity> courseEntityList;
    private List<HomeBean.VodEntity> vodEntityList;
    private List<HomeBean.RadioEntity> radioEntityList;

    private List<HomeBean.ArticleEntity> articleEntities;
    DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {

        }


    };
    private DownloadAPI downloadAPI;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    /**
     * Holds the one-second progress timer so that starting a new clip can cancel the previous
     * timer.
     */
    private Subscription rxSubscriptionTime;
    private static final int STOPPLAY = -1;
    private MediaPlayer mMediaPlayer;
    private String playPath;
    /**
     * Index into radioEntityList of the last started clip, 0 until a clip starts. Together with
     * currentPosition it lets a replay of the same index resume where the timer last saw it.
     */
    private int record;
    private Subscription rxSubscriptionCacheData;
    /**
     * Last playback position in milliseconds, written by the timer on each tick while the player
     * is playing.
     */
    private int currentPosition = 0;
    /**
     * Learning-center address from the most recently applied payload; it stays null until a cached
     * or fresh load succeeds.
     */
    private String studyUrl;


    @Inject
    public HomePresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.dbMethods = dbMethods;
        bannerEntityList = new ArrayList<>();
        liveEntityList = new ArrayList<>();
        courseEntityList = new ArrayList<>();
        vodEntityList = new ArrayList<>();
        radioEntityList = new ArrayList<>();
        articleEntities = new ArrayList<>();
        downloadAPI = new DownloadAPI("http://api.answer-app.example/", 0L, downloadProgressListener);
    }

    /**
     * 获取首页数据
     */
    @Override
    public void getHomeData() {
        Subscription rxSubscription = httpMethods.getHomeData(app.getAccess_token(), app.getUser_id())
                .compose(RxUtil.<HomeBean>rxSchedulerHelper())
                .compose(RxUtil.<HomeBean>httpResult())
                .subscribe(new Action1<HomeBean>() {
                    @Override
                    public void call(HomeBean homeBean) {

                        // The payload is serialized to XML and cached under a fixed prefix plus
                        // the user id. getHomeCacheData reads the same key, so each user keeps a
                        // separate cache entry.
                        CacheDB cacheDB = new CacheDB("dailypush/daily_index_recommend_v310" + app.getUser_id(), FileUtils.saveObjectToXml(homeBean), System.currentTimeMillis());
                        dbMethods.insertChche(cacheDB);


                        // The lists are refilled before refreshData so the view redraws from the
                        // new contents.
                        setData(homeBean);
                        studyUrl = homeBean.getLearningcenter().getUrl();
                        mView.refreshData();
                        mView.stopPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the lists keep their previous contents, cached or empty; only
                        // a toast is shown and pull-to-refresh is ended.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                        mView.stopPullRefresh();
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * 获取首页缓存数据
     */
    @Override
    public void getHomeCacheData() {


        // Reads and applies the cache on an io thread, then hands the lists to the view on the
        // main thread. onCompleted and onError both show the lists and start getHomeData. A
        // missing or unreadable cache therefore still leads to a network load, with the lists
        // showing whatever they held before.
        rxSubscriptionCacheData = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                CacheDB cacheDB = dbMethods.queryChcheForId("dailypush/daily_index_recommend_v310" + app.getUser_id());
                HomeBean content = (HomeBean) FileUtils.readObjectFromXml(cacheDB.getContent());
                setData(content);
                studyUrl = content.getLearningcenter().getUrl();
                // Nothing is emitted; only completion matters to the subscriber.
                subscriber.onCompleted();

            }
        })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.loadDataFirst(bannerEntityList, liveEntityList, courseEntityList, vodEntityList, radioEntityList, articleEntities);
                        getHomeData();
                        rxSubscriptionCacheData.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadDataFirst(bannerEntityList, liveEntityList, courseEntityList, vodEntityList, radioEntityList, articleEntities);
                        getHomeData();
                        rxSubscriptionCacheData.unsubscribe();
                    }

                    @Override
                    public void onNext(String o) {

                    }
                });


        rxManage.add(rxSubscriptionCacheData);


    }

    /**
     * Replaces the contents of the six lists from the payload, then marks every article as item
     * type 0 and the first one as type 1, which HomeHaoWenAdapter maps to its two layouts. For
     * example, three articles end with types 1, 0, 0; an empty article list gets no type 1.
     */
    private void setData(HomeBean homeBean) {
        bannerEntityList.clear();
        liveEntityList.clear();
        courseEntityList.clear();
        vodEntityList.clear();
        radioEntityList.clear();
        articleEntities.clear();
        bannerEntityList.addAll(homeBean.getBanner());
        liveEntityList.addAll(homeBean.getLive());
        courseEntityList.addAll(homeBean.getCourse());
        vodEntityList.addAll(homeBean.getVod());
        radioEntityList.addAll(homeBean.getRadio());
        articleEntities.addAll(homeBean.getArticle());
        for (HomeBean.ArticleEntity articleEntity : articleEntities) {
            articleEntity.setItemType(0);
        }
        // the first article uses the recommended layout
        if (!articleEntities.isEmpty()) {
            articleEntities.get(0).setItemType(1);
        }
    }

    @Override
    public String getHeadUrl() {

        // Returns the picture address from the logged-in user's stored profile.
        return app.getUserInfo().getPic();
    }

    /**
     * Plays the clip for radio entry recordm, downloading it first when no local copy exists. The
     * local name is the remote path's file name under a fixed folder of the SD path, so two remote
     * paths with the same file name share one local file.
     */
    @Override
    public void download(final String path, final int recordm) {

        final String p = FileUtils.getSDPATH() + "/kuaiDa/yuyin/" + FileUtils.getPathName(path);
        if (FileUtils.isFileExist(p)) {
            voicePlay(p, recordm);
        } else {
            // The first callback writes the stream to p, and playback is started from onNext of
            // the second subscriber; an IOException while writing is only printed.
            Subscription subscription = downloadAPI.download(path, new Action1<InputStream>() {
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
                    mView.showToast(ThrowableUtils.overallThrowable(e, app), 0);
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

    /**
     * Toggles or switches playback. If the player is playing the same path, it stops. Otherwise it
     * stops and resets the player, loads the new path, prepares synchronously on the calling
     * thread and starts. For example, tapping clip A twice stops A, while tapping B during A
     * switches to B.
     */
    @Override
    public void voicePlay(String path, int recordm) {
        SystemUtil.OpenSpeaker(activityContext);
        try {
            // The player and its listeners are created once and reused until detachView releases
            // them.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When a clip ends, the player is reset and the view's animation is
                        // cleared with index -1.
                        mMediaPlayer.reset();
                        mediaPlayerStop();
                    }
                });
                mMediaPlayer
                        .setOnErrorListener(new MediaPlayer.OnErrorListener() {

                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                try {
                                    mMediaPlayer.reset();
                                    mediaPlayerStop();
                                } catch (Exception e) {
                                    mediaPlayerStop();
                                    e.printStackTrace();
                                }
                                // Returning false makes MediaPlayer also call the completion
                                // listener, which resets and stops again.
                                return false;
                            }
                        });
            }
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
                // playPath is set only after start succeeds, so a failed prepare leaves the
                // previous path in place.
                playPath = path;
            }

        } catch (Exception e) {
            // Any failure resets the player so the next call starts from a fresh state.
            mMediaPlayer.reset();
            e.printStackTrace();
        }
    }


    /**
     * Starts the prepared player, logs an analytics event, and writes the clip length in whole
     * seconds into the radio entry; for example, 125400 ms becomes "125". If recordm equals the
     * previously started index, it seeks to the saved position, so replaying the same entry
     * resumes; a different entry starts from the beginning. The progress timer is then restarted.
     */
    @Override
    public void mediaPlayerStart(int recordm) {
        mMediaPlayer.start();
        TCAgent.onEvent(activityContext, "android每日推送", "音频播放次数");
        radioEntityList.get(recordm).setRecommend_radio_time(mMediaPlayer.getDuration() / 1000 + "");
        // Cancels any running timer so that only one progress stream exists at a time.
        if (rxSubscriptionTime != null && !rxSubscriptionTime.isUnsubscribed()) {
            rxSubscriptionTime.unsubscribe();
        }
        if (record == recordm) {
            mMediaPlayer.seekTo(currentPosition);
        }
        record = recordm;
        mediaPlayerTimer();
    }

    @Override
    public void mediaPlayerStop() {
        // Clears the view's animation with -1 first; the stop itself is skipped when nothing is
        // playing.
        mView.vidioAnim(-1);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void mediaPlayerTimer() {
        // Ticks every 1000 ms. Each tick while playing reports progress as a whole percent and
        // saves the position. For example, 30000 ms into a 120000 ms clip gives 30000*100/120000 =
        // 25.
        rxSubscriptionTime = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e, app);
                    }

                    @Override
                    public void onNext(Long number) {
                        if (record >= 0 && mMediaPlayer != null) {
                            if (mMediaPlayer.isPlaying()) {
                                int progress = mMediaPlayer.getCurrentPosition() * 100 / (mMediaPlayer.getDuration());
                                currentPosition = mMediaPlayer.getCurrentPosition();
                                mView.vidioProgress(progress);

                            }
                        }

                    }
                });
        rxManage.add(rxSubscriptionTime);


    }

    /**
     * 打开菜单
     */
    @Override
    public void openMenu() {
        // Posts code 10 under the maintab_go tag; whatever listens on that tag decides what each
        // code does.
        rxManage.post("maintab_go", 10);

    }

    @Override
    public void goZhiBo() {
        // Posts code 1 under the same maintab_go tag.
        rxManage.post("maintab_go", 1);
    }

    @Override
    public void getUnReadCount() {
        // Posts code 8 under the maintab_go tag; no count is read or returned here.
        rxManage.post("maintab_go", 8);
    }

    /**
     * Looks up the H5 entry with id 1003 and appends the access token to its url. Any exception,
     * such as a missing entry, yields an empty string.
     */
    @Override
    public String goKeCheng() {
        String keCheng = "";
        try {
            keCheng = dbMethods.queryH5ForId(Long.valueOf(1003)).getUrl() + app.getAccess_token();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keCheng;
    }

    @Override
    public void getOldStudyUrl() {
        // Passes the stored learning-center address, or an empty string when none is set, so the
        // view always receives a non-null value.
        if (StringUtils.isNotEmpty(studyUrl)) {
            mView.goStudyCenter(studyUrl);
        } else {
            mView.goStudyCenter("");
        }
    }

    /** The player is released with the view; the next play makes a new one. */
    @Override
    public void detachView() {
        super.detachView();
        // Releasing frees the player's platform resources once the view is gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
