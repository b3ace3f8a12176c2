/*
 * Pairs the presenter that pages through consumption records with the view it drives: the
 * presenter fetches a page, and the view either builds the list or updates its refresh and
 * load-more state.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;

import java.util.List;

public interface XiaoFeiFContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * With needClear true, page 1 is requested and its reply replaces the rows; with false,
         * the next page is requested and appended.
         */
        void loadData(boolean needClear);

        void clean();
    }


    interface View extends BaseView {
        void stopPullRefresh(boolean type);

        void refreshData(boolean isEnd);

        void loadDataFirst(List<ChongZhiXiaoFeiBean.DataEntity> dataEntities);
    }
}
