/*
 * Dagger module that keeps the given ChatActivity but declares no provider methods.
 */
package com.belvezo.answer.student.ui.chat;

import dagger.Module;

@Module
public class ChatMoudle  {
    private ChatActivity chatActivity;

    public ChatMoudle(ChatActivity chatActivity) {
        this.chatActivity=chatActivity;
    }

}
