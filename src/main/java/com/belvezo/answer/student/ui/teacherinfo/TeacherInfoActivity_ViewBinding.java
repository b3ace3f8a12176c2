/*
 * Connects TeacherInfoActivity's annotated fields to views found by id in the source, and routes
 * clicks on the back bar to back(). The constructor does every lookup at once; unbind clears each
 * field, detaches the click listener and drops the target, after which this binding cannot be
 * reused.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class TeacherInfoActivity_ViewBinding<T extends TeacherInfoActivity> implements Unbinder {
  protected T target;

  private View topBarRvBackView;

  public TeacherInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view is of a different
    // type.
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorWhy = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tvErrorWhy'", TextView.class);
    target.tvErrorWhy2 = finder.findRequiredViewAsType(source, R.id.tv_error_why2, "field 'tvErrorWhy2'", TextView.class);
    target.btErrorGo = finder.findRequiredViewAsType(source, R.id.bt_error_go, "field 'btErrorGo'", Button.class);
    target.rcvTeacherinfo = finder.findRequiredViewAsType(source, R.id.rcv_teacherinfo, "field 'rcvTeacherinfo'", RecyclerView.class);
    target.swipeLayoutTeacherinfo = finder.findRequiredViewAsType(source, R.id.swipeLayout_teacherinfo, "field 'swipeLayoutTeacherinfo'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    // Kept so that unbind can remove the listener later.
    topBarRvBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.ivError = null;
    target.tvErrorWhy = null;
    target.tvErrorWhy2 = null;
    target.btErrorGo = null;
    target.rcvTeacherinfo = null;
    target.swipeLayoutTeacherinfo = null;

    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
