/*
 * Lets the view-binding library bind an AdviertisementActivity by creating a binding that finds
 * its views. The returned Unbinder releases those views.
 */
package com.belvezo.answer.student.ui.adviertisement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdviertisementActivity_ViewBinder implements ViewBinder<AdviertisementActivity> {
  @Override
  public Unbinder bind(Finder finder, AdviertisementActivity target, Object source) {
    return new AdviertisementActivity_ViewBinding<>(target, finder, source);
  }
}
