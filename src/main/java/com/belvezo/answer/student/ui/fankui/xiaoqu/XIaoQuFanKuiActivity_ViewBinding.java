/*
 * Binds the feedback screen's views and click handlers to an XIaoQuFanKuiActivity. The constructor
 * looks up each required view by id and stores it in the activity's fields. It attaches debounced
 * click listeners that call submitFK, goFanKuiType and back, and keeps the three clickable views
 * privately. unbind nulls the activity's fields, detaches those listeners and drops the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class XIaoQuFanKuiActivity_ViewBinding<T extends XIaoQuFanKuiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the two fields below.
   */
  private View btXqFkTjView;

  private View rvXqFkTypeView;

  private View topBarRvBackView;

  public XIaoQuFanKuiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.xq_fk_rcv_pic = finder.findRequiredViewAsType(source, R.id.xq_fk_rcv_pic, "field 'xq_fk_rcv_pic'", RecyclerView.class);
    target.ed_xq_fk = finder.findRequiredViewAsType(source, R.id.ed_xq_fk, "field 'ed_xq_fk'", EditText.class);
    target.ed_xq_fk_phone = finder.findRequiredViewAsType(source, R.id.ed_xq_fk_phone, "field 'ed_xq_fk_phone'", EditText.class);
    // The untyped view is fetched first because the listener needs it; the description string
    // names both the field and the method in a missing-view error.
    view = finder.findRequiredView(source, R.id.bt_xq_fk_tj, "field 'bt_xq_fk_tj' and method 'submitFK'");
    target.bt_xq_fk_tj = finder.castView(view, R.id.bt_xq_fk_tj, "field 'bt_xq_fk_tj'", Button.class);
    btXqFkTjView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on submit does not
    // call submitFK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFK();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_xq_fk_type, "field 'rv_xq_fk_type' and method 'goFanKuiType'");
    target.rv_xq_fk_type = finder.castView(view, R.id.rv_xq_fk_type, "field 'rv_xq_fk_type'", RelativeLayout.class);
    rvXqFkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFanKuiType();
      }
    });
    target.tv_xq_fk_type_title = finder.findRequiredViewAsType(source, R.id.tv_xq_fk_type_title, "field 'tv_xq_fk_type_title'", TextView.class);
    // The back area has only a click handler and no field on the activity, so nothing is cast or
    // assigned.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    topBarRvBackView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.xq_fk_rcv_pic = null;
    target.ed_xq_fk = null;
    target.ed_xq_fk_phone = null;
    target.bt_xq_fk_tj = null;
    target.rv_xq_fk_type = null;
    target.tv_xq_fk_type_title = null;

    btXqFkTjView.setOnClickListener(null);
    btXqFkTjView = null;
    rvXqFkTypeView.setOnClickListener(null);
    rvXqFkTypeView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
