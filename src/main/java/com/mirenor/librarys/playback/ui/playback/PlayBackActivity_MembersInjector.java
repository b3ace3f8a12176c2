/*
 * Sets PlayBackActivity's userInfoHelper field directly for the component's inject(); the class
 * itself cannot be instantiated.
 */
package com.mirenor.librarys.playback.ui.playback;

import com.mirenor.librarys.base.helper.UserInfoHelper;

public final class PlayBackActivity_MembersInjector {
  private PlayBackActivity_MembersInjector() {
  }

  public static void injectUserInfoHelper(PlayBackActivity instance, UserInfoHelper userInfoHelper) {
    instance.userInfoHelper = userInfoHelper;
  }
}
