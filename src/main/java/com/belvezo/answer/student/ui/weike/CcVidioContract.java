/*
 * Contract between the CC video page and its presenter. The view exposes its last known play
 * position in ms as a string. The presenter counts pushed plays and reports viewing progress, and
 * unsubscribe stops the periodic reports.
 */
package com.belvezo.answer.student.ui.weike;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * CC视频播放页面：统计播放次数，上报观看进度。
 */
public interface CcVidioContract {

    interface View extends BaseView {
        /**
         * 当前播放位置（毫秒）
         */
        String getCurrentPlayPosition();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 推送进来的视频统计一次播放
         */
        void statisticTimes(String videoRecordId);

        /**
         * 上报观看进度：isFinish为true时马上报一次看完；否则每300秒报一次当前位置。domain为空时不报。
         */
        void countdown(boolean isFinish, String domain, String mid, String cid, String cptype,
                       String playType, String code, String apptype);

        void unsubscribe();
    }
}
