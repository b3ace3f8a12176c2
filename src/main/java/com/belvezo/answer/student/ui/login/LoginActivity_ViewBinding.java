/*
 * Wires the login screen's views into a LoginActivity and routes their events to the activity's
 * handler methods. The constructor looks up each view through the Finder from the given source and
 * stores it in the activity's field. It then attaches click or touch listeners that call back into
 * the same target. Views that carry a listener are also kept in this object's private fields.
 * unbind clears the activity's fields and detaches every listener, so it must run after
 * construction and only once.
 */
package com.belvezo.answer.student.ui.login;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

/**
 * Holds the target so that both the listeners and unbind reach the same activity; the type
 * parameter lets any subclass of LoginActivity use this binding.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps a view that received a listener, because unbind clears the
   * activity's own fields first and could not detach listeners through them; the one for
   * iv_login_zhanghao_clear has no activity field at all.
   */
  private View view2131689788;

  private View view2131689784;

  private View view2131689789;

  private View view2131689795;

  private View view2131689796;

  private View view2131689794;

  private View view2131689785;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_login_zhanghao = finder.findRequiredViewAsType(source, R.id.iv_login_zhanghao, "field 'iv_login_zhanghao'", ImageView.class);
    target.iv_login_mima = finder.findRequiredViewAsType(source, R.id.iv_login_mima, "field 'iv_login_mima'", ImageView.class);
    // A view with a handler is found once as a plain View and then cast, so the same reference
    // feeds both the field and the listener; a missing view or a wrong type makes the lookup
    // throw, naming the quoted field or method.
    view = finder.findRequiredView(source, R.id.iv_login_mima_clear, "field 'iv_login_mima_clear' and method 'iv_login_mima_clearOnClick'");
    target.iv_login_mima_clear = finder.castView(view, R.id.iv_login_mima_clear, "field 'iv_login_mima_clear'", ImageView.class);
    view2131689788 = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that drops rapid repeat clicks,
    // which is why the handler sits in doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_mima_clearOnClick(p0);
      }
    });
    target.iv_login_err = finder.findRequiredViewAsType(source, R.id.iv_login_err, "field 'iv_login_err'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ed_login_zhanghao, "field 'ed_login_zhanghao' and method 'ed_login_zhanghaoOnTouch'");
    target.ed_login_zhanghao = finder.castView(view, R.id.ed_login_zhanghao, "field 'ed_login_zhanghao'", EditText.class);
    view2131689784 = view;
    // The touch handler is passed only the view and the MotionEvent is dropped; the activity's
    // boolean result decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.ed_login_zhanghaoOnTouch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_login_mima, "field 'ed_login_mima' and method 'ed_login_mimaOnTouch'");
    target.ed_login_mima = finder.castView(view, R.id.ed_login_mima, "field 'ed_login_mima'", EditText.class);
    view2131689789 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.ed_login_mimaOnTouch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tv_login_register' and method 'tv_login_registerOnClick'");
    target.tv_login_register = finder.castView(view, R.id.tv_login_register, "field 'tv_login_register'", TextView.class);
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_login_registerOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tv_login_forget' and method 'tv_login_forgetOnClick'");
    target.tv_login_forget = finder.castView(view, R.id.tv_login_forget, "field 'tv_login_forget'", TextView.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_login_forgetOnClick(p0);
      }
    });
    target.tv_login_err = finder.findRequiredViewAsType(source, R.id.tv_login_err, "field 'tv_login_err'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_login_login, "field 'bt_login_login' and method 'bt_login_loginOnClick'");
    target.bt_login_login = finder.castView(view, R.id.bt_login_login, "field 'bt_login_login'", Button.class);
    view2131689794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_login_loginOnClick(p0);
      }
    });
    target.v_login_zhanghao = finder.findRequiredView(source, R.id.v_login_zhanghao, "field 'v_login_zhanghao'");
    target.v_login_mima = finder.findRequiredView(source, R.id.v_login_mima, "field 'v_login_mima'");
    target.rv_login_err = finder.findRequiredViewAsType(source, R.id.rv_login_err, "field 'rv_login_err'", RelativeLayout.class);
    // This view has no activity field and is bound only for its click handler, which is called
    // without the view argument.
    view = finder.findRequiredView(source, R.id.iv_login_zhanghao_clear, "method 'clearZhangHao'");
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearZhangHao();
      }
    });
  }

  /**
   * Clears the activity's view fields, then removes each listener and drops the held views, so
   * neither side keeps the other reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_login_zhanghao = null;
    target.iv_login_mima = null;
    target.iv_login_mima_clear = null;
    target.iv_login_err = null;
    target.ed_login_zhanghao = null;
    target.ed_login_mima = null;
    target.tv_login_register = null;
    target.tv_login_forget = null;
    target.tv_login_err = null;
    target.bt_login_login = null;
    target.v_login_zhanghao = null;
    target.v_login_mima = null;
    target.rv_login_err = null;

    view2131689788.setOnClickListener(null);
    view2131689788 = null;
    view2131689784.setOnTouchListener(null);
    view2131689784 = null;
    view2131689789.setOnTouchListener(null);
    view2131689789 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;

    // Nulling target last is what makes a second unbind fail at the check at the top.
    this.target = null;
  }
}
