/*
 * Declares the two sides of the playback screen. The Presenter covers the countdown timer,
 * download setup, offline watch logging and resume positions. The View covers online playback,
 * download dialogs, network checks and seeking. BasePresenter is typed to this View, which ties
 * each presenter to the view it drives.
 */
package com.mirenor.librarys.playback.ui.playback;

import android.content.Context;

import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.downloadnew.DownloadInfoGenseeBean;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;

public interface PlayBackContract {
    public interface Presenter extends BasePresenter<View> {

        /**
         * 停止计时器
         */
        public void disposeCountDown();

        /**
         * 开启计时器
         */
        public void startCountDown();

        void getDownloadInfo(DownloadInfoGenseeBean downloadInfoGenseeBean);

        void startDownload(DownloadInfoGenseeBean downloadInfoGenseeBean);

        /**
         * Records a resume event. The pause counterpart, insertOffLineVodPauseToDB, takes the
         * total and current positions instead of a timestamp.
         */
        void insertOffLineVodResumeToDB(String timeStamp,int product,int videoThrid,int currentPosition);

        void insertOffLineVodPauseToDB(int totalPosition,int currentPosition);

        /**
         * getLastPosition and putCurrentPosition take the same classplanId key, so callers must
         * pass matching ids when a position is stored and when it is read back.
         */
        int getLastPosition(String classplanId);

        void putCurrentPosition(String classplanId,int timePosition);

        DownloadCourse getDownloadCourse(Context activityContext, String classId, PlayBackInfoBean data);

        DownloadPlayback getDownloadPlayback(Context activityContext, String classplanLiveId, PlayBackInfoBean data);

        /**
         * Takes the same PlayBackInfoBean as the two getters above; isFrom, downloadfileName and
         * type are extra inputs needed only for the Gensee download bean.
         */
        DownloadInfoGenseeBean getDownloadInfoGenseeBean(Context activityContext, String isFrom, PlayBackInfoBean data, String downloadfileName, int type);

        void postOffLineVodDedail(final int product,final int isExit);

    }

    public interface View extends BaseView {


        void playOnLine(PlayBackInfoBean data);

        void vodResume();

        void downLoadVod();

        void readyDownload();

        void startDownload();

        void dismissAddDownloadDialog();

        void checkNetWork(PlayBackInfoBean data);

        void checkNetWorkForDownLoad();

        void showAddDownLoadDialog(boolean hasAdd);

        void hideBttonsView();

        void setHasEvalaute(boolean hasEvaluate);

        void seekTo(int totalPosition);
    }

}
