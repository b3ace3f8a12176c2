/*
 * Dagger module that keeps the invite activity passed to its constructor and declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import dagger.Module;

/**
 * InvitenFriend 页面 dagger2 Module ，
 */
@Module
public class InvitenFriendMoudle {

    private InvitenFriendActivity invitenFriendActivity;

    public InvitenFriendMoudle(InvitenFriendActivity invitenFriendActivity) {
        this.invitenFriendActivity = invitenFriendActivity;
    }
}
