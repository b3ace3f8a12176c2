/*
 * Pairs the screen with its presenter: getData() drives the view through loadDataFirst() for the
 * first result, refreshData() afterwards, and stopPullRefresh() when a request ends.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.XiaoQuFankuiTypeBean;

import java.util.List;

public interface XiaoQuFanKuiTypeContract {

    interface View extends BaseView {
        void refreshData();

        void stopPullRefresh();

        void loadDataFirst(List<XiaoQuFankuiTypeBean> xiaoQuFankuiTypeBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
