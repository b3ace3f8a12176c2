/*
 * Defines the calls between the tiku menu screen and its presenter: loading the list, handling a
 * tapped entry, and reporting back to the view.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.TikuBean;

import java.util.List;

public interface TikuMenuContract {
    interface View extends BaseView {
        void stopPullRefresh();

        void refreshData();

        /**
         * The first fill of the list. The view builds its adapter around this list, and later
         * refreshData calls redraw it.
         */
        void loadDataFirst(List<TikuBean.TikuListEntity> tikuList);
    }

    interface Presenter extends BasePresenter<TikuMenuContract.View> {
        void getTiKuMenuData(TikuBean tikuBean);
        void goTiKu(TikuBean.TikuListEntity item);


    }

}
