/*
 * Defines both sides of the live-play screen. View lists what the screen implements: player setup,
 * the network check, opening and closing audio and video, chat and Q&A mute and listeners,
 * keyboards, tabs, the pager and a dialog. Presenter is tied to that View through BasePresenter,
 * and both of its methods take a QaBean together with text.
 */
package com.mirenor.librarys.live.ui.liveplay;

import com.gensee.entity.SendText;
import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;
import com.mirenor.librarys.live.bean.QaBean;

/**
 * Description:直播播放页面的契约接口类，统一管理View层接口和Presenter层接口
 */

public interface LivePlayContract {

    /**
     * textFilter returns the content to use, so callers should pass on its return value rather
     * than the string they put in.
     */
    interface View extends BaseView {

        /**
         * 获取直播信息成功
         */
        void initPlayer(boolean isFullScreen);

        /**
         * 检查网络
         */
        void checkNetWork();

        /**
         * 打开音视频
         */
        void openVideo();

        /**
         * 关闭音视频
         */
        void closeVideo();

        /**
         * 文本过滤
         *
         * @param content 内容
         * @return 过滤后的内容
         */
        String textFilter(String content);

        /**
         * 弹出输入框
         */
        void showKeyBoardFragment();

        /**
         * 切换开关
         *
         * @param mute
         */
        void refreshChatMute(boolean mute);

        /**
         * 切换开关
         *
         * @param mute
         */
        void refreshQaMute(boolean mute);

        /**
         * 切换线路
         */
        void showChooseLine();

        void initOnQaListener();

        void initOnChatListener();

        /**
         * 隐藏按钮
         */
        void hideButtonsView();

        /**
         * 是否评价
         */
        void setHasEvalaute(boolean hasEvalaute);

        /**
         * 隐藏所有键盘
         */
        void hideAllKeyboards();

        /**
         * 发送文本
         *
         * @param sendText
         */
        void sendMsg(SendText sendText);

        /**
         * 初始化指示器
         */
        void initIndicatorTabView();

        /**
         * 初始化viewpager
         */
        void initViewPageListener();

        /**
         * 初始化Dialog
         */
        void initDialog();
    }

    /**
     * Both Presenter methods take the same QaBean and text pair, so a question can be passed to
     * either one without being converted first.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取系统当前的时间和用户的信息
         */
        void getSysUserInfoData(QaBean qaBean, String text);

        /**
         * 发送信息
         */
        void sendIMQuestion(QaBean qaBean, String text);
    }
}
