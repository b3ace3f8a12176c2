/*
 * Dagger component for the chat screen, scoped per activity. It builds on AppComponent plus
 * ActivityModule and ChatMoudle, and inject fills ChatActivity's injected members.
 */
package com.belvezo.answer.student.ui.chat;

import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class , ChatMoudle.class})
public interface ChatComponent {
    /**
     * 聊天
     */
    void inject(ChatActivity chatActivity);
}
