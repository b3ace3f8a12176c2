/*
 * Butter Knife entry point for WaitActivity: bind creates a WaitActivity_ViewBinding, whose
 * constructor does every lookup, and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.topic.wait;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitActivity_ViewBinder implements ViewBinder<WaitActivity>
{
    @Override
    public Unbinder bind(Finder finder, WaitActivity target, Object source)
    {
        return new WaitActivity_ViewBinding<>(target, finder, source);
    }
}
