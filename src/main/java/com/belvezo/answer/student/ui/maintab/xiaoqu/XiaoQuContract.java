/*
 * Defines the two sides of the campus screen. The View receives refresh-indicator calls, a first
 * full load of menu and banner lists, later banner-only refreshes, and the campus name with its
 * selected state. The Presenter covers loading, role checks, lifecycle and event subscription, and
 * the campus picker, plus the URLs, phone call, navigation and campus code that menu items act on.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.XiaoQuBean;

import java.util.List;

public interface XiaoQuContract {
    interface View extends BaseView {

        void stopPullRefresh();

        void startPullRefresh();

        /**
         * Builds the whole list, while refreshData only replaces banner pages, so an
         * implementation may rely on this having run first.
         */
        void loadDataFirst(List<XiaoQuBean.MenuListEntity> menu_list, List<XiaoQuBean.PicListEntity> pic_list);

        void refreshData(List<XiaoQuBean.PicListEntity> pic_list);

        void jiantou(String xqName, boolean select);
    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

        boolean isStudent();

        void jiantouSelect(boolean select);

        void isResume(boolean isOnResume);

        void rxManageOn();

        void showPopupWindow();

        String getUrl(String s);

        void getPermissions();

        String getZiXunUrl();

        void goTel();

        void goSchool();

        String getXiaoQuCode();
    }
}
