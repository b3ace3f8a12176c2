/*
 * Pairs the nickname presenter and view: the view calls updateUserInfo with the entered name, and
 * the presenter answers through refresh after a successful save.
 */
package com.belvezo.answer.student.ui.setting.settingname;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface  SettingNameContract {
    interface Presenter extends BasePresenter<View>{
        void updateUserInfo(String newName);
    }
    interface View extends BaseView{
        void refresh(String name);
    }
}
