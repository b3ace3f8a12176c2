/*
 * Finds the advertisement image and label in the given source and stores them in the activity's
 * fields. It attaches click listeners that call goWebview and goMainTab. The two views are kept so
 * that unbind() can detach the listeners, and unbind() may run only once.
 */
package com.belvezo.answer.student.ui.adviertisement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class AdviertisementActivity_ViewBinding<T extends AdviertisementActivity>
    implements Unbinder {
  protected T target;

  private View view2131689637;

  private View view2131689638;

  public AdviertisementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the library's error report if the view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_adviertisement, "field 'iv_adviertisement' and method 'goWebview'");
    target.iv_adviertisement = finder.castView(view, R.id.iv_adviertisement, "field 'iv_adviertisement'", ImageView.class);
    view2131689637 = view;
    // The debouncing listener drops clicks that come too close together, so a fast double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebview();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_adviertisement, "field 'tv_adviertisement' and method 'goMainTab'");
    target.tv_adviertisement = finder.castView(view, R.id.tv_adviertisement, "field 'tv_adviertisement'", TextView.class);
    view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMainTab();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_adviertisement = null;
    target.tv_adviertisement = null;

    // Detaching the listeners removes the views' references to the activity.
    view2131689637.setOnClickListener(null);
    view2131689637 = null;
    view2131689638.setOnClickListener(null);
    view2131689638 = null;

    this.target = null;
  }
}
