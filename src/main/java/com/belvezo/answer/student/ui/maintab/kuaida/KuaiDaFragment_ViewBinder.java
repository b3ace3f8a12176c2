/*
 * ButterKnife entry point for KuaiDaFragment: bind creates a KuaiDaFragment_ViewBinding that finds
 * its views in source and returns it as the Unbinder.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KuaiDaFragment_ViewBinder implements ViewBinder<KuaiDaFragment> {
  @Override
  public Unbinder bind(Finder finder, KuaiDaFragment target, Object source) {
    return new KuaiDaFragment_ViewBinding<>(target, finder, source);
  }
}
