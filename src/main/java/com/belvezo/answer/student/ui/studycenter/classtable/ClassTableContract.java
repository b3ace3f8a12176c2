/*
 * Defines the two sides of the timetable screen. The Presenter loads or refreshes data by
 * userplanId, fetches live or replay info for a classplanLiveId, and takes the fetched
 * ClassTableBean list through generateData. The View receives the flattened MultiItemEntity list
 * through showData or notifyAdapter, is sent to the live, playback or web screens, and is told
 * when to stop the refresh spinner.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;

import java.util.List;

public interface ClassTableContract {
  interface View extends BaseView {
    void showData(List<MultiItemEntity> classTableBeanList);
    void notifyAdapter(List<MultiItemEntity> classTableBeanList);
    void goToLivePlayActivity(LiveInfoBean liveInfoBean);
    void goToPlayBackActivity(PlayBackInfo playBackInfo);
    void goWebview(String replayUrl);
    void stopRefrsh();

  }
  interface Presenter extends  BasePresenter<ClassTableContract.View> {
    void loadData(String userplanId);
    void reFresh(String userplanId);
    void getLiveInfo(String classplanLiveId);
    void getReplayInfo(String classplanLiveId);
    void generateData(List<ClassTableBean> classTableBeanList);

  }
}
