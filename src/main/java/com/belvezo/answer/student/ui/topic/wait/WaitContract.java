/*
 * Presenter and view pair for the waiting screen: the activity calls the Presenter methods with
 * its topic id, and the presenter answers through refeshColorArcProgressBar, timeOut or goChat.
 */
package com.belvezo.answer.student.ui.topic.wait;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * 描述:接口格式：
 */

public interface WaitContract
{
    interface Presenter extends BasePresenter<View>
    {

        void rxManageOn();

        void rxManagePost(String topic_id);

        void loadData(String topic_id);
    }

    interface View extends BaseView
    {
        void refeshColorArcProgressBar(float maxValues, float currentValues, String nKM);

        void timeOut();

        void goChat();

    }
}
