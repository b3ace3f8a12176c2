/*
 * Binds the three view fields and the back-button click of TeacherListAcitvity when constructed,
 * and undoes both in unbind. Required lookups fail if the layout lacks an id, and unbind can run
 * only once.
 */
package com.belvezo.answer.student.ui.teacherlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class TeacherListAcitvity_ViewBinding<T extends TeacherListAcitvity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backView;

  public TeacherListAcitvity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.rcvTeacherlist = finder.findRequiredViewAsType(source, R.id.rcv_teacherlist, "field 'rcvTeacherlist'", RecyclerView.class);
    target.swipeLayoutTeacherlist = finder.findRequiredViewAsType(source, R.id.swipeLayout_teacherlist, "field 'swipeLayoutTeacherlist'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so back is not called twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.rcvTeacherlist = null;
    target.swipeLayoutTeacherlist = null;

    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, after the views and listener are released, so that the check above catches any
    // later call.
    this.target = null;
  }
}
