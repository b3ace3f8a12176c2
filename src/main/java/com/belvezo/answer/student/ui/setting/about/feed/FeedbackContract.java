/*
 * Pairs the calls a feedback activity must handle with the presenter operations it may invoke. The
 * presenter receives the typed text through feedbackUpload and reports progress via sumbitStart,
 * sumbitOk or sumbitError. getZiXunUrl supplies the consultation address, which FeedbackActivity
 * checks for emptiness.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {
        void sumbitStart();

        void sumbitOk();

        void sumbitError(String whyError);
    }

    interface Presenter extends BasePresenter<View> {
        void feedbackUpload(String content);

        String getZiXunUrl();
    }
}
