/*
 * Pairs the login screen's view callbacks with the presenter operations that drive them;
 * LoginPresenter implements the Presenter side and calls back through View.
 */
package com.belvezo.answer.student.ui.login;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * Title: LoginContract
 * Description:
 * 登录
 * <p/>
 */
public interface LoginContract {
    interface View extends BaseView{
        void clearUserName();

        void clearUserPwd();

        /**
         * Receives the is_pic_update value the presenter kept from the last successful login.
         */
        void loginOk(int is_pic_update);

        void loginStart();

        void refurbishView();

        void setSave(String name,String password);

        /**
         * In LoginPresenter, index is 1 for an empty account, 2 for an empty password and 0 for
         * request failures.
         */
        void showErrorMsg(int index, String s);
    }

    interface Presenter extends BasePresenter<View> {

        void clearUserName();

        void clearUserPwd();

        void login(String user,String pwd);

        void mLocationClient();

        void rxManageOn();

        void userInfo();

        void getH5(boolean type);

        void setSharepreferenceFirst();

        void getSave();

    }
}
