/*
 * Defines the playback screen's contract: the View must start playback from a PlayBackInfo, show
 * chat-log messages with a play duration, and check the network, while the Presenter adds nothing
 * to BasePresenter<View>.
 */
package com.belvezo.answer.student.ui.playback;

import com.gensee.entity.ChatMsg;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.PlayBackInfo;

import java.util.List;

public interface PlayBackContract {
    interface View extends BaseView {
        /*初始化播放*/
        void initPlay(PlayBackInfo playBackInfo);

        void initChatLogFragment(List<ChatMsg> chatMsgs, String playDuration);

        /*校验本机网络*/
        void checkNetWork(PlayBackInfo playBackInfo);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
