/*
 * Makes the view binding for a TopicInputActivity and returns it as the Unbinder that later
 * releases those views and listeners.
 */
package com.belvezo.answer.student.ui.topic.input;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicInputActivity_ViewBinder implements ViewBinder<TopicInputActivity> {
    @Override
    public Unbinder bind(Finder finder, TopicInputActivity target, Object source) {
        return new TopicInputActivity_ViewBinding<>(target, finder, source);
    }
}
