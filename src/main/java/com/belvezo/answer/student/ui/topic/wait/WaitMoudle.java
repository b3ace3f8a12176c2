/*
 * Dagger module that holds the activity but declares no provider methods, so it adds no bindings.
 */
package com.belvezo.answer.student.ui.topic.wait;

import dagger.Module;

@Module
public class WaitMoudle
{
    private WaitActivity waitActivity;

    public WaitMoudle(WaitActivity waitActivity)
    {
        this.waitActivity = waitActivity;
    }

}
