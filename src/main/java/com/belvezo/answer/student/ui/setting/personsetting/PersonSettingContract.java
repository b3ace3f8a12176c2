/*
 * Pairs the person-settings view and presenter. The presenter loads user info, compresses and
 * uploads a new avatar and saves its URL. The view shows the info and the refreshed picture.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface PersonSettingContract {
    interface View extends BaseView{
        void refresh(String pic);

        void setUserInfoData(String pic, String use_name, String nick_name);
    }
    interface Presenter extends BasePresenter<View> {
        void uploadHeadPic(String path);

        void updateUserInfo(String path);

        void yasuoPic(String absolutePath);

        void rxManageOn();

        void initUserInfo();
    }
}
