/*
 * Finds the indicator, the pager and the back button in the source view. It stores the first two
 * in the activity's fields and routes back-button clicks to back(). unbind() reverses each of
 * these steps.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class DropSchoolActivity_ViewBinding<T extends DropSchoolActivity> implements Unbinder {
  protected T target;

  private View rvDropSchoolBack;

  public DropSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or has another type; the string names the
    // field or method in that error.
    target.indicatorDropSchool = finder.findRequiredViewAsType(source, R.id.indicator_drop_school, "field 'indicatorDropSchool'", FixedIndicatorView.class);
    target.viewPagerDropSchool = finder.findRequiredViewAsType(source, R.id.viewpager_drop_school, "field 'viewPagerDropSchool'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.rv_drop_school_back, "method 'back'");
    rvDropSchoolBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick burst runs back() only once.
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
    // Because the first unbind() clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicatorDropSchool = null;
    target.viewPagerDropSchool = null;

    // Removing the listener drops its reference to the activity along with the cached button.
    rvDropSchoolBack.setOnClickListener(null);
    rvDropSchoolBack = null;

    this.target = null;
  }
}
