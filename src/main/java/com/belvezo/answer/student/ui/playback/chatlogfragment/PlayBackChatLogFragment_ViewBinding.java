/*
 * Binds the chat log RecyclerView into rcvPlaybackChatlog at construction and drops that reference
 * on unbind, so the fragment no longer holds the view.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class PlayBackChatLogFragment_ViewBinding<T extends PlayBackChatLogFragment> implements Unbinder {
  protected T target;

  public PlayBackChatLogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcvPlaybackChatlog = finder.findRequiredViewAsType(source, R.id.rcv_playback_chatlog, "field 'rcvPlaybackChatlog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvPlaybackChatlog = null;

    this.target = null;
  }
}
