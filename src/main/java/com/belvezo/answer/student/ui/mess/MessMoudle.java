/*
 * Dagger module that stores the MessActivity it is built with and declares no provider methods.
 */
package com.belvezo.answer.student.ui.mess;

import dagger.Module;

@Module
public class MessMoudle {
    private MessActivity messActivity;

    public MessMoudle(MessActivity messActivity) {
        this.messActivity = messActivity;
    }

}
