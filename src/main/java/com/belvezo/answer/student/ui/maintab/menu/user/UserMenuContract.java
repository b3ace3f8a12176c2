/*
 * Defines the two-way contract for the user menu screen: the presenter loads menu data and the
 * shop URL, and the view displays the data or opens the shop page.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface UserMenuContract {

    interface Presenter extends BasePresenter<View> {
        void getMenuData();

        String goHuiYuan();

        void getGouMaiUrl();

    }

    interface View extends BaseView {
        void refreshMenu(String name, String pic, String topic_num, String yuer);

        void goMyShop(String shopUrl);

    }

}
