/*
 * Attaches a ClassDetailsActivity's view fields and handlers to views found in a source object,
 * and detaches them again. The constructor looks up each view by resource id through the Finder
 * and stores it in the matching target field. For the six views that get a listener, it also keeps
 * the raw view in a private field. unbind reverses all of this in one pass: it nulls the target's
 * view fields, removes each listener through those private references, then clears target, so it
 * can run only once per binding.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.belvezo.answer.student.R;

public class ClassDetailsActivity_ViewBinding<T extends ClassDetailsActivity> implements Unbinder {
  /**
   * The bound object: set once in the constructor and reset to null by unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Private copies of each view that received a listener. unbind nulls the target's fields first
   * and still needs these views to remove their listeners.
   */
  private View topBarRvBackView;

  private View ivClassTableTopbarRightView;

  private View tvClassdetailsTeacherView;

  private View tvClassdetailsSchedulecodeView;

  private View rvClassdetailsTipView;

  private View tvClassdetailsStartView;



  /**
   * Each description string names the field, and the method when a listener is bound, so a failed
   * lookup or cast can report which binding broke.
   */
  public ClassDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    // Looked up as a plain View first because the same view is used three ways: cast into the
    // field, saved for unbind, and given the click listener.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "field 'topBarRvBack' and method 'back'");
    target.topBarRvBack = finder.castView(view, R.id.top_bar_rv_back, "field 'topBarRvBack'", RelativeLayout.class);
    topBarRvBackView = view;
    // The debouncing listener ignores a click that follows another before the main thread has run
    // its reset, so a rapid double tap reaches back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_table_topbar_right, "field 'ivClassTableTopbarRight' and method 'onClickToDo'");
    target.ivClassTableTopbarRight = finder.castView(view, R.id.iv_class_table_topbar_right, "field 'ivClassTableTopbarRight'", ImageView.class);
    ivClassTableTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The top-bar image, the teacher text and the schedule-code text all call onClickToDo with
        // the clicked view, so the activity must branch on that view to tell them apart.
        target.onClickToDo(p0);
      }
    });
    target.tvClassdetailsKecheng = finder.findRequiredViewAsType(source, R.id.tv_classdetails_kecheng, "field 'tvClassdetailsKecheng'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_classdetails_teacher, "field 'tvClassdetailsTeacher' and method 'onClickToDo'");
    target.tvClassdetailsTeacher = finder.castView(view, R.id.tv_classdetails_teacher, "field 'tvClassdetailsTeacher'", TextView.class);
    tvClassdetailsTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_classdetails_schedulecode, "field 'tvClassdetailsSchedulecode' and method 'onClickToDo'");
    target.tvClassdetailsSchedulecode = finder.castView(view, R.id.tv_classdetails_schedulecode, "field 'tvClassdetailsSchedulecode'", TextView.class);
    tvClassdetailsSchedulecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_classdetails_tip, "field 'rvClassdetailsTip' and method 'tip'");
    target.rvClassdetailsTip = finder.castView(view, R.id.rv_classdetails_tip, "field 'rvClassdetailsTip'", RelativeLayout.class);
    rvClassdetailsTipView = view;
    // A plain touch listener with no debouncing: tip() runs for every MotionEvent on this view,
    // and its boolean decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.tip();
      }
    });
    target.ivClassdetailsTipT = finder.findRequiredViewAsType(source, R.id.iv_classdetails_tip_t, "field 'ivClassdetailsTipT'", ImageView.class);
    target.ivClassdetailsTipV = finder.findRequiredViewAsType(source, R.id.iv_classdetails_tip_v, "field 'ivClassdetailsTipV'", ImageView.class);
    target.tvClassdetailsTip = finder.findRequiredViewAsType(source, R.id.tv_classdetails_tip, "field 'tvClassdetailsTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_classdetails_start, "field 'tvClassdetailsStart' and method 'start'");
    target.tvClassdetailsStart = finder.castView(view, R.id.tv_classdetails_start, "field 'tvClassdetailsStart'", TextView.class);
    tvClassdetailsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.slSchedule = finder.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the nulled private views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.topBarRvBack = null;
    target.ivClassTableTopbarRight = null;
    target.tvClassdetailsKecheng = null;
    target.tvClassdetailsTeacher = null;
    target.tvClassdetailsSchedulecode = null;
    target.rvClassdetailsTip = null;
    target.ivClassdetailsTipT = null;
    target.ivClassdetailsTipV = null;
    target.tvClassdetailsTip = null;
    target.tvClassdetailsStart = null;
    target.slSchedule = null;

    // Removing the listeners drops the views' hold on the anonymous handlers, each of which
    // captures target.
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;
    ivClassTableTopbarRightView.setOnClickListener(null);
    ivClassTableTopbarRightView = null;
    tvClassdetailsTeacherView.setOnClickListener(null);
    tvClassdetailsTeacherView = null;
    tvClassdetailsSchedulecodeView.setOnClickListener(null);
    tvClassdetailsSchedulecodeView = null;
    // The tip view had a touch listener rather than a click listener, so that is the one cleared.
    rvClassdetailsTipView.setOnTouchListener(null);
    rvClassdetailsTipView = null;
    tvClassdetailsStartView.setOnClickListener(null);
    tvClassdetailsStartView = null;

    this.target = null;
  }
}
