/*
 * Defines the record screen's view and presenter. The presenter loads or refreshes data for a
 * tabType, turns RecordDetailBean lists into row lists, and reports a played video through
 * sendPlayFlag. The view receives rows through showData or notifyAdapter, and playback setup
 * through initPlay and checkNetWork.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.StudyPlayBean;

import java.util.List;

public interface RecordContract {

  interface View extends BaseView {
    void showData(List<MultiItemEntity> list);
    void notifyAdapter(List<MultiItemEntity> list);
    void initPlay(String vid, String uniqueId, String name, String teacherName, String timeMin, String playSchedule, int listStart, boolean show3GDialog, boolean show2GPopuWindow);
    void checkNetWork(String vid, String uniqueId, String name, String teacherName, String timeMin, String playSchedule, int listStart, boolean finishPlay, boolean appGotoBackground);
  }

  interface Presenter extends BasePresenter<View> {
    void loadData(String tabType);
    void generateData(List<StudyPlayBean.RecordDetailBean> recordDetailBeen);
    void reFresh(String tabType);

    void sendPlayFlag(String videoId);
  }
}
