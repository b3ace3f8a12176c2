package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.StudyPlayBean;

import java.util.List;

/**
 * 学程播放页的MVP约定
 */
public interface StudyPlayContract {

    interface View extends BaseView {
        void showData(List<MultiItemEntity> list);
        void notifyAdapter(List<MultiItemEntity> list);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(String orderId);
        void generateData(List<StudyPlayBean.RecordDetailBean> lv0List);
        void reFresh(String commodityId);
        void sendPlayFlag(String recordId);
    }
}
