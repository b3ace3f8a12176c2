/*
 * Pairs a view and a presenter for the WeiKe screen. The presenter asks the view to show data, to
 * end refresh or load-more, and to report its orientation, window and progress. The view asks the
 * presenter to load, load more, refresh, record view statistics and handle sensor events.
 */
package com.belvezo.answer.student.ui.weike;

import android.hardware.SensorEvent;
import android.view.WindowManager;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.WeiKeBean;

import java.util.List;

public interface WeiKeContract {
    interface View extends BaseView {
        void notifyAdapter();

        void stopLoadMore(boolean isEnd);

        void stopRefresh();

        void showData(List<WeiKeBean> data);

        void onSensorChanged(SensorEvent event);

        WindowManager getWindowManager();

        void setFlag(boolean b);

        void setRequestedOrientation();

        boolean isPortrait();

        void upDateProgress();
    }

    interface Presenter extends BasePresenter<View> {
        void loadData();

        void loadMore();

        void reFresh();

        void statisticTimes(String id);

        void onSensorChanged(SensorEvent event);
    }
}
