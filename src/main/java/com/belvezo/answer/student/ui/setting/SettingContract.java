/*
 * Pairs the settings screen with its presenter: the presenter loads or clears the cache and logs
 * out, and it answers through showCacheSize, loginOutOk and the BaseView messages.
 */
package com.belvezo.answer.student.ui.setting;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * 设置页面：缓存大小与清除、退出登录。
 */
public interface SettingContract {

    interface View extends BaseView {
        /**
         * 显示缓存大小，如"1.25MB"
         */
        void showCacheSize(String size);

        /**
         * 已退出登录，关闭设置页面
         */
        void loginOutOk();
    }

    interface Presenter extends BasePresenter<View> {
        void loadCacheSize();

        void clearCache();

        void loginOut();
    }
}
