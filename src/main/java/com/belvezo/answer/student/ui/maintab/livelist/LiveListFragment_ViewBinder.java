/*
 * bind returns a new LiveListFragment_ViewBinding, which looks up the fragment's views in source
 * and serves as the Unbinder.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveListFragment_ViewBinder
  implements ViewBinder<LiveListFragment>
{
  @Override
  public Unbinder bind(Finder finder, LiveListFragment target, Object source) {
    return new LiveListFragment_ViewBinding<>(target, finder, source);
  }
}
