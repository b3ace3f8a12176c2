/*
 * Dagger module that stores the activity given to it and declares no provider methods.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import dagger.Module;

@Module
public class MediaPlayMoudle {
  private MediaPlayActivity mediaPlayActivity;

  public MediaPlayMoudle(MediaPlayActivity mediaPlayActivity) {
    this.mediaPlayActivity = mediaPlayActivity;
  }
}
