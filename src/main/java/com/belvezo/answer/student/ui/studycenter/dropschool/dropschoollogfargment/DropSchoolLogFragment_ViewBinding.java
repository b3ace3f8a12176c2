/*
 * Binds the six @BindView fields of the fragment and clears them again. The constructor looks up
 * each view id in source and casts it to the field's type. unbind sets the same fields back to
 * null, so it can run only once per binding.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class DropSchoolLogFragment_ViewBinding<T extends DropSchoolLogFragment> implements Unbinder {
  protected T target;

  public DropSchoolLogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout, and the quoted field
    // name appears in that error.
    target.rcvDropSchool = finder.findRequiredViewAsType(source, R.id.rcv_drop_school, "field 'rcvDropSchool'", RecyclerView.class);
    target.swiLayoutDropSchool = finder.findRequiredViewAsType(source, R.id.swiLayout_drop_school, "field 'swiLayoutDropSchool'", SwipeRefreshLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorWhy = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tvErrorWhy'", TextView.class);
    target.btErrorGo = finder.findRequiredViewAsType(source, R.id.bt_error_go, "field 'btErrorGo'", Button.class);
    target.fvDropSchoollogNone = finder.findRequiredViewAsType(source, R.id.fv_drop_schoollog_none, "field 'fvDropSchoollogNone'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvDropSchool = null;
    target.swiLayoutDropSchool = null;
    target.ivError = null;
    target.tvErrorWhy = null;
    target.btErrorGo = null;
    target.fvDropSchoollogNone = null;

    this.target = null;
  }
}
