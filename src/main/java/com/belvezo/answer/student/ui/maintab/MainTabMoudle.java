/*
 * Dagger module that stores a MainTabActivity but declares no provider methods.
 */
package com.belvezo.answer.student.ui.maintab;

@dagger.Module
public class MainTabMoudle {

  private MainTabActivity mainTabActivity;

  public MainTabMoudle(MainTabActivity mainTabActivity) {
    this.mainTabActivity = mainTabActivity;
  }
}
