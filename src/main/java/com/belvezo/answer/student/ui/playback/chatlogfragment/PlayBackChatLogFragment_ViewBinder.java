/*
 * Lets ButterKnife bind the chat-log fragment's views by building a ViewBinding, which is returned
 * as the Unbinder that later releases them.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBackChatLogFragment_ViewBinder implements ViewBinder<PlayBackChatLogFragment> {
  @Override
  public Unbinder bind(Finder finder, PlayBackChatLogFragment target, Object source) {
    return new PlayBackChatLogFragment_ViewBinding<>(target, finder, source);
  }
}
