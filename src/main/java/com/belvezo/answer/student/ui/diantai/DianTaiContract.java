/*
 * Pairs the radio screen's view and presenter interfaces. The presenter loads pages, controls
 * playback and downloads, and exposes its list. The view is told to stop refreshing, redraw, mark
 * the playing row and show its progress.
 */
package com.belvezo.answer.student.ui.diantai;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.DianTaiBean;

import java.util.List;

/**
 * 电台contract
 */

public interface DianTaiContract {

    interface View extends BaseView {
        void stopRefresh(boolean b);

        void loadFirst();

        void refreshData(boolean b);

        void vidioAnim(int record);

        void vidioProgress(int progress);
    }

   interface Persenter extends BasePresenter<DianTaiContract.View> {
        void loadDiantaiData(boolean isLoadMore);

        void cleanAndRefresh();

        void voicePlay(String content, int playTime);

        void download(String url, int index);

        List<DianTaiBean> getDataList();

        void mediaPlayerStart(int index);

        void mediaPlayerTimer();

        void mediaPlayerStop();
    }
}
