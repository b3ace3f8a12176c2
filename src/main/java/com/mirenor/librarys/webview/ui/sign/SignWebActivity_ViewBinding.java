/*
 * Connects SignWebActivity's annotated fields to the views of its layout and sends clicks on the
 * back button and the three success buttons to the activity's handlers. The constructor looks up
 * each view by id, checks its type and stores it in the activity. It keeps the four clickable
 * views so that unbind can detach their listeners. unbind nulls every bound field and listener,
 * and it throws if the bindings were already cleared.
 */
package com.mirenor.librarys.webview.ui.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.ui.view.EmptyOrErrorView;

public class SignWebActivity_ViewBinding implements Unbinder {
  private SignWebActivity target;

  private View rvTopBarBackView;

  private View tvSignSuccessPreviewView;

  private View tvSignSuccessStudyView;

  private View tvSignSuccessNextView;

  @UiThread
  public SignWebActivity_ViewBinding(SignWebActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignWebActivity_ViewBinding(final SignWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.rvTopBar = Utils.findRequiredViewAsType(source, R.id.bar_sign_contract_bar, "field 'rvTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_bar_rv_back, "field 'rvTopBarBack' and method 'onBackClick'");
    target.rvTopBarBack = Utils.castView(view, R.id.top_bar_rv_back, "field 'rvTopBarBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener installed next.
    rvTopBarBackView = view;
    // The debouncing listener ignores further debounced clicks until its posted re-enable runs, so
    // a quick double tap on back calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'tvTopBarTitle'", TextView.class);
    target.errorOrNull = Utils.findRequiredViewAsType(source, R.id.error_or_null, "field 'errorOrNull'", EmptyOrErrorView.class);
    target.flSignContractContent = Utils.findRequiredViewAsType(source, R.id.fl_sign_contract_content, "field 'flSignContractContent'", FrameLayout.class);
    target.rlSignSuccess = Utils.findRequiredViewAsType(source, R.id.rl_sign_success, "field 'rlSignSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_success_preview, "field 'tvSignSuccessPreview' and method 'onViewClick'");
    target.tvSignSuccessPreview = Utils.castView(view, R.id.tv_sign_success_preview, "field 'tvSignSuccessPreview'", TextView.class);
    tvSignSuccessPreviewView = view;
    // All three success buttons share onViewClick, which tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_success_study, "field 'tvSignSuccessStudy' and method 'onViewClick'");
    target.tvSignSuccessStudy = Utils.castView(view, R.id.tv_sign_success_study, "field 'tvSignSuccessStudy'", TextView.class);
    tvSignSuccessStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_success_next, "field 'tvSignSuccessNext' and method 'onViewClick'");
    target.tvSignSuccessNext = Utils.castView(view, R.id.tv_sign_success_next, "field 'tvSignSuccessNext'", TextView.class);
    tvSignSuccessNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignWebActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopBar = null;
    target.rvTopBarBack = null;
    target.tvTopBarTitle = null;
    target.errorOrNull = null;
    target.flSignContractContent = null;
    target.rlSignSuccess = null;
    target.tvSignSuccessPreview = null;
    target.tvSignSuccessStudy = null;
    target.tvSignSuccessNext = null;

    // Removing the listeners drops the references these anonymous classes hold to the activity.
    rvTopBarBackView.setOnClickListener(null);
    rvTopBarBackView = null;
    tvSignSuccessPreviewView.setOnClickListener(null);
    tvSignSuccessPreviewView = null;
    tvSignSuccessStudyView.setOnClickListener(null);
    tvSignSuccessStudyView = null;
    tvSignSuccessNextView.setOnClickListener(null);
    tvSignSuccessNextView = null;
  }
}
