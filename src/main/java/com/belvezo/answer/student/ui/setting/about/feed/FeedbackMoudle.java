/*
 * Keeps a reference to the FeedbackActivity it is given; it declares no provider methods, so it
 * contributes no bindings.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import dagger.Module;

@Module
public class FeedbackMoudle {

    private FeedbackActivity feedbackActivity;

    public FeedbackMoudle(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }
}
