/*
 * Assigns the given UserInfoHelper straight to the fragment's package-visible field, which is why
 * this class sits in the fragment's package.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import com.mirenor.librarys.base.helper.UserInfoHelper;

public final class WebContainerFragment_MembersInjector {
  private WebContainerFragment_MembersInjector() {
  }

  public static void injectUserInfoHelper(WebContainerFragment instance, UserInfoHelper userInfoHelper) {
    instance.userInfoHelper = userInfoHelper;
  }
}
