/*
 * Sets the contract between the recorded-course screen and its presenter. View lists what the
 * presenter may ask of the screen: show or hide panels, bind and refresh subjects, switch
 * definition or speed, and run downloads. Presenter lists what the screen asks of it: load
 * subjects, read and store the bitrate, remember play positions and fetch download info.
 */
package com.mirenor.librarys.record.ui.record;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;
import com.mirenor.librarys.downloadnew.DownloadInfoPolyvBean;
import com.mirenor.librarys.record.http.RecordSubjectBean;
import com.mirenor.librarys.record.ui.record.recordlistfragment.RecordListAdapter;

import java.util.List;

public interface RecordContract {

    interface View extends BaseView {
        void setHasEvalaute(boolean hasEvaluate);

        void showFragment(String flag);

        void hideAllFragment();

        void gotoBindSubjectData(List<RecordSubjectBean> recordSubjectBeanList);

        /** isNormal is a RefreshDataEnum ordinal; bgCourseId the subject last played, "" if none. */
        void refreshSubjectData(int isNormal, List<RecordSubjectBean> data, String bgCourseId);

        void showNoteList(String courId, int classType);

        void hideNoteList();

        void checkNetWork(RecordListAdapter recordListAdapter, String courseId, String recordId, boolean isSave);

        /**
         * DefinitionFragment calls this with a PolyvBitRate number, the value of
         * RATES[i].getNum(), not with a row index.
         */
        void definitionPlay(int currentBitrate);

        /**
         * MultipleFragment calls this with one of its speeds: 1, 1.25, 1.5 or 2.
         */
        void multiplePlay(float currentMultiple);

        void showDefinitionDialog();

        void cancelDefinitionDialog();

        void downloadVod(Integer definitionIndex);

        void showAddDownLoadDialog(boolean isSuccess);

        void dismissAddDownloadDialog();

        void checkNetWorkForDownLoad();
    }

    interface Presenter extends BasePresenter<View> {
        void rxManageOn();

        void bindSubjectData();

        void loadSubjectData(String courseId);

        void sendPlayFlag(String vodId);

        int getBitrate();

        void setBitrate(int num);

        void putCurrentPosition(int courseId, PolyvVideoView polyvVideoView);

        int getLastPosition(int courseId, PolyvVideoView polyvVideoView);

        void postOffLineVodDedail(int userId);

        String getRecordKey();

        void startDownload(DownloadInfoPolyvBean downloadInfo);

        void getDownloadInfo(DownloadInfoPolyvBean downloadInfo);
    }
}
