/*
 * Connects StudyCenterActivity's bound fields and its click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * activity. Four of these views also get a listener that forwards clicks to onClikToDo. unbind()
 * detaches those listeners and nulls the fields, and it may run only once.
 */
package com.belvezo.answer.student.ui.studycenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class StudyCenterActivity_ViewBinding<T extends StudyCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners; two of them have
   * no matching field in the activity.
   */
  private View topBarTvRightView;

  private View tvStudyCenterNotifyMsgView;

  private View rvStudyCenterNotifyCloseView;

  private View topBarRvBackView;

  public StudyCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'topBarTvRight' and method 'onClikToDo'");
    target.topBarTvRight = finder.castView(view, R.id.top_bar_tv_right, "field 'topBarTvRight'", TextView.class);
    topBarTvRightView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first one, so a fast double tap reaches onClikToDo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.rcvStudyCenter = finder.findRequiredViewAsType(source, R.id.rcv_studyCenter, "field 'rcvStudyCenter'", RecyclerView.class);
    target.swipeLayoutStudyCenter = finder.findRequiredViewAsType(source, R.id.swipeLayout_studyCenter, "field 'swipeLayoutStudyCenter'", SwipeRefreshLayout.class);
    target.lvStudyCenterNotify = finder.findRequiredViewAsType(source, R.id.rv_study_center_notify, "field 'lvStudyCenterNotify'", LinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorWhy = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tvErrorWhy'", TextView.class);
    target.btErrorGo = finder.findRequiredViewAsType(source, R.id.bt_error_go, "field 'btErrorGo'", Button.class);
    target.fvStudyCenterClassNone = finder.findRequiredViewAsType(source, R.id.fv_study_center_class_none, "field 'fvStudyCenterClassNone'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.tv_study_center_notify_msg, "field 'tvStudyCenterNotifyMsg' and method 'onClikToDo'");
    target.tvStudyCenterNotifyMsg = finder.castView(view, R.id.tv_study_center_notify_msg, "field 'tvStudyCenterNotifyMsg'", TextView.class);
    tvStudyCenterNotifyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
    // The close and back buttons have no field; they are looked up only to attach the shared click
    // handler.
    view = finder.findRequiredView(source, R.id.rv_study_center_notify_close, "method 'onClikToDo'");
    rvStudyCenterNotifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'onClikToDo'");
    topBarRvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvRight = null;
    target.topBarTvTitle = null;
    target.rcvStudyCenter = null;
    target.swipeLayoutStudyCenter = null;
    target.lvStudyCenterNotify = null;
    target.ivError = null;
    target.tvErrorWhy = null;
    target.btErrorGo = null;
    target.fvStudyCenterClassNone = null;
    target.tvStudyCenterNotifyMsg = null;

    // Clearing the listeners drops these views' references to the anonymous classes that hold the
    // activity.
    topBarTvRightView.setOnClickListener(null);
    topBarTvRightView = null;
    tvStudyCenterNotifyMsgView.setOnClickListener(null);
    tvStudyCenterNotifyMsgView = null;
    rvStudyCenterNotifyCloseView.setOnClickListener(null);
    rvStudyCenterNotifyCloseView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
