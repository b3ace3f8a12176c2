/*
 * Pairs the registration screen's presenter and view interfaces, with the presenter validating
 * input, requesting codes and registering, and the view showing results.
 */
package com.belvezo.answer.student.ui.register;

import android.graphics.Bitmap;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface RegisterContract {
    /**
     * BasePresenter's type parameter ties every Presenter implementation to this contract's View,
     * not to some other screen's view.
     */
    interface Presenter extends BasePresenter<View> {
        /*校验*/
        boolean checkRegister(String zhanghao, String mima1, String mima2, String yazhengma);

        boolean checkYzm(String yanzhengma);

        /*注册*/
        void register(String zhanghao, String mima1, String yazhengma);

        /**
         * Takes the same three values as register, so one form can serve both flows.
         */
        void resetpsw(String zhanghao, String mima1, String yazhengma);

        void goAgreement();

        /*清除手机号*/
        void clearHangHao();

        /*清除密码1*/
        void clearUserPwd1();

        /*清除密码2*/
        void clearUserPwd2();

        void rxManageOn();

        void getPicCode();

        void getPicCodeCookie();
        /**
         * The picture-code cookie is passed in as a plain string, so getPicCodeCookie is the step
         * that supplies that value beforehand.
         */
        void getMsgCode(String loginName, String zhanghao, String picCodeCookie, int type);

        void getH5();
    }

    /**
     * Every display change is exposed as a method here, so the presenter never touches widgets
     * directly.
     */
    interface View extends BaseView {
        /*注册成功 或者找回密码成功 后 跳转登录 执行的方法*/
        void backLogin();

        void refurbishView();

        /*刷新获取验证码的样式*/
        void refurbishVerificationView(int yzmButton);

        void goAgreement(String url);

        void showErrorMsg(int type, String msg);

        void setYzmViewClick(boolean isOK);

        /*清除手机号*/
        void clearHangHao();

        /*清除密码1*/
        void clearUserPwd1();

        /*清除密码2*/
        void clearUserPwd2();

        void setPicCodeBitmap(Bitmap bitmap);
    }
}
