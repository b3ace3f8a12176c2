/*
 * Dagger module built with the activity, which it keeps in a field; it declares no bindings of its
 * own.
 */
package com.belvezo.answer.student.ui.topic.input;

import dagger.Module;

@Module
public class TopicInputMoudle {
    private TopicInputActivity topicInputActivity;

    public TopicInputMoudle(TopicInputActivity topicInputActivity) {
        this.topicInputActivity = topicInputActivity;
    }

}
