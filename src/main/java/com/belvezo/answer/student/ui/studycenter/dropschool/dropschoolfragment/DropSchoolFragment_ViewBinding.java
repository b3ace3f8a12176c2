/*
 * Connects DropSchoolFragment's annotated fields and click handler to views found in source. The
 * constructor looks up the four display fields and the submit button. It then attaches a
 * DebouncingOnClickListener to the button and to the three choice rows, and each listener forwards
 * to onClikToDo. The four view fields keep those views so that unbind() can drop their listeners
 * and clear the fragment's fields. unbind() works once and throws IllegalStateException on a
 * second call.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class DropSchoolFragment_ViewBinding<T extends DropSchoolFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind() can remove the listener set on that view.
   */
  private View view2131690153;

  private View view2131690155;

  private View view2131690157;

  private View view2131690161;

  public DropSchoolFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvDropSchoolFragmentClassType = finder.findRequiredViewAsType(source, R.id.tv_drop_school_fragment_classType, "field 'tvDropSchoolFragmentClassType'", TextView.class);
    target.tvDropSchoolFragmentStartTime = finder.findRequiredViewAsType(source, R.id.tv_drop_school_fragment_start_time, "field 'tvDropSchoolFragmentStartTime'", TextView.class);
    target.tvDropSchoolFragmentEndTime = finder.findRequiredViewAsType(source, R.id.tv_drop_school_fragment_end_time, "field 'tvDropSchoolFragmentEndTime'", TextView.class);
    target.edDropSchoolFragmentStopCause = finder.findRequiredViewAsType(source, R.id.editview_drop_school_fragment_stopCause, "field 'edDropSchoolFragmentStopCause'", EditText.class);
    // The submit view is bound twice: as the tvDropSchoolFragmentGo field and as a click source.
    view = finder.findRequiredView(source, R.id.tv_drop_school_fragment_go, "field 'tvDropSchoolFragmentGo' and method 'onClikToDo'");
    target.tvDropSchoolFragmentGo = finder.castView(view, R.id.tv_drop_school_fragment_go, "field 'tvDropSchoolFragmentGo'", TextView.class);
    view2131690161 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClikToDo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_drop_school_choose_classType, "method 'onClikToDo'");
    view2131690153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_drop_school_choose_drop_time, "method 'onClikToDo'");
    view2131690155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_drop_school_choose_resume_time, "method 'onClikToDo'");
    view2131690157 = view;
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
    // target is set to null at the end, so a second unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDropSchoolFragmentClassType = null;
    target.tvDropSchoolFragmentStartTime = null;
    target.tvDropSchoolFragmentEndTime = null;
    target.edDropSchoolFragmentStopCause = null;
    target.tvDropSchoolFragmentGo = null;

    // Listeners are removed so that these views no longer reach the fragment through them.
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;
    view2131690157.setOnClickListener(null);
    view2131690157 = null;
    view2131690161.setOnClickListener(null);
    view2131690161 = null;

    this.target = null;
  }
}
