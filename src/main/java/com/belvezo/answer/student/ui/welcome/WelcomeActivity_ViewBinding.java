/*
 * Looks up the welcome screen's ImageView iv_main and stores it on the activity when constructed,
 * then clears the field and drops the activity reference on unbind().
 */
package com.belvezo.answer.student.ui.welcome;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_main = finder.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind() sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_main = null;

    this.target = null;
  }
}
