/*
 * Finds the about screen's views in source through the Finder, stores them in the activity's
 * fields and attaches click listeners that call the activity's handlers. Views that only carry a
 * click handler, back and jianjie, are also kept in private fields, so unbind can detach every
 * listener and drop every reference. Construction fails if any required id is missing, and unbind
 * may run only once, after which target is null.
 */
package com.belvezo.answer.student.ui.setting.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These fields hold each view that got a click listener, so unbind can clear it.
   */
  private View gongnengView;

  private View fankuiView;

  private View helpView;

  private View versonUpdateView;

  private View backView;

  private View jianjieView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.tvAboutBanben = finder.findRequiredViewAsType(source, R.id.tv_about_banben, "field 'tvAboutBanben'", TextView.class);
    // The field rvAboutJianjie is filled from tv_about_jianjie, a TextView, while the jianjie
    // click is bound to the separate id rv_about_jianjie further down.
    target.rvAboutJianjie = finder.findRequiredViewAsType(source, R.id.tv_about_jianjie, "field 'rvAboutJianjie'", TextView.class);
    // For a view that is both a field and a click target, one lookup serves both: findRequiredView
    // gets the view and castView checks its type before it is stored.
    view = finder.findRequiredView(source, R.id.rv_about_gongneng, "field 'rvAboutGongneng' and method 'gongneng'");
    target.rvAboutGongneng = finder.castView(view, R.id.rv_about_gongneng, "field 'rvAboutGongneng'", RelativeLayout.class);
    gongnengView = view;
    // Debouncing listeners ignore clicks that arrive in quick succession, so a rapid double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gongneng();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_about_fankui, "field 'rvAboutFankui' and method 'fankui'");
    target.rvAboutFankui = finder.castView(view, R.id.rv_about_fankui, "field 'rvAboutFankui'", RelativeLayout.class);
    fankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fankui();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_about_help, "field 'rvAboutHelp' and method 'help'");
    target.rvAboutHelp = finder.castView(view, R.id.rv_about_help, "field 'rvAboutHelp'", RelativeLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_about_gengxin, "field 'rvAboutGengxin' and method 'versonUpdate'");
    target.rvAboutGengxin = finder.castView(view, R.id.rv_about_gengxin, "field 'rvAboutGengxin'", RelativeLayout.class);
    versonUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versonUpdate();
      }
    });
    // Back and jianjie have no field in the activity, so only a click listener is attached.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_about_jianjie, "method 'jianjie'");
    jianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianjie();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.tvAboutBanben = null;
    target.rvAboutJianjie = null;
    target.rvAboutGongneng = null;
    target.rvAboutFankui = null;
    target.rvAboutHelp = null;
    target.rvAboutGengxin = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    gongnengView.setOnClickListener(null);
    gongnengView = null;
    fankuiView.setOnClickListener(null);
    fankuiView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    versonUpdateView.setOnClickListener(null);
    versonUpdateView = null;
    backView.setOnClickListener(null);
    backView = null;
    jianjieView.setOnClickListener(null);
    jianjieView = null;

    this.target = null;
  }
}
