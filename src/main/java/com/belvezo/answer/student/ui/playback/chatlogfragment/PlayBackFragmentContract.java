/*
 * Pairs the chat-log fragment with its presenter: the view takes the first page, the VodSite and
 * the replay id and appends later pages, while the presenter turns each load-more request into a
 * page fetch.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

import java.util.List;

public interface PlayBackFragmentContract {
    interface View extends BaseView {
        void setCourseData(List<ChatMsg> data);
        void setVodSite(VodSite vodSite);
        void setVodId(String vodId);

        void notifyData(List<ChatMsg> list, boolean more);
    }

    interface Presenter extends BasePresenter<View> {
        void loadMore(VodSite vodSite, String vodId);
    }
}
