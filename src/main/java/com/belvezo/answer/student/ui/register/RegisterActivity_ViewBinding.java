/*
 * Binds RegisterActivity's views and event handlers to its fields through ButterKnife's Finder,
 * and undoes that binding in unbind. The constructor looks up each required view in source and
 * casts it when the target field has a narrower type. It stores the view on the target and, for
 * views with a handler, attaches a click or touch listener that forwards to the target's method.
 * Each view that gets a listener is also kept in a private field so unbind can detach it later.
 * The constructor runs first, and unbind may run only once, since a second call throws.
 */
package com.belvezo.answer.student.ui.register;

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
 * T lets a subclass of RegisterActivity reuse this binding, so its fields and handler methods stay
 * reachable through target.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind clears it; unbind uses a null value to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each of these private view fields keeps one view that received a listener, so unbind can
   * remove that listener. Two of them have no matching field on the target at all.
   */
  private View view2131689907;

  private View view2131689882;

  private View view2131689896;

  private View view2131689901;

  private View view2131689892;

  private View view2131689908;

  private View view2131689881;

  private View view2131689891;

  private View view2131689897;

  private View view2131689902;

  private View view2131689957;

  private View view2131689884;

  /**
   * source is whatever the Finder searches for ids. Any id missing from it makes findRequiredView
   * throw, with the quoted description in the message, so the layout must contain every id used
   * here.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused scratch variable holding the view currently being wired, before it is stored in its
    // own field.
    View view;
    target.top_bar_v_xian = finder.findRequiredView(source, R.id.top_bar_v_xian, "field 'top_bar_v_xian'");
    target.v_register_zhanghao = finder.findRequiredView(source, R.id.v_register_zhanghao, "field 'v_register_zhanghao'");
    target.v_register_yanzhengma = finder.findRequiredView(source, R.id.v_register_yanzhengma, "field 'v_register_yanzhengma'");
    target.v_register_mima = finder.findRequiredView(source, R.id.v_register_mima, "field 'v_register_mima'");
    target.v_register_mima_2 = finder.findRequiredView(source, R.id.v_register_mima_2, "field 'v_register_mima_2'");
    target.rv_register_err = finder.findRequiredViewAsType(source, R.id.rv_register_err, "field 'rv_register_err'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view's error tells which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.bt_register_login, "field 'bt_register_login' and method 'bt_register_loginOnClick'");
    // castView throws if the view is not a Button, rather than leaving a wrongly typed field.
    target.bt_register_login = finder.castView(view, R.id.bt_register_login, "field 'bt_register_login'", Button.class);
    // Kept here as well as on the target, because unbind detaches listeners through these private
    // fields.
    view2131689907 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
    // handled, so rapid taps call the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_register_loginOnClick(p0);
      }
    });
    // These image views only get fields, with no listener, so unbind has nothing to detach for
    // them.
    target.iv_register_mima = finder.findRequiredViewAsType(source, R.id.iv_register_mima, "field 'iv_register_mima'", ImageView.class);
    target.iv_register_mima_2 = finder.findRequiredViewAsType(source, R.id.iv_register_mima_2, "field 'iv_register_mima_2'", ImageView.class);
    target.iv_register_zhanghao = finder.findRequiredViewAsType(source, R.id.iv_register_zhanghao, "field 'iv_register_zhanghao'", ImageView.class);
    target.iv_register_yanzhengma = finder.findRequiredViewAsType(source, R.id.iv_register_yanzhengma, "field 'iv_register_yanzhengma'", ImageView.class);
    target.iv_register_err = finder.findRequiredViewAsType(source, R.id.iv_register_err, "field 'iv_register_err'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_register_zhanghao_clean, "field 'iv_register_zhanghao_clean' and method 'iv_register_zhanghao_cleanOnClick'");
    target.iv_register_zhanghao_clean = finder.castView(view, R.id.iv_register_zhanghao_clean, "field 'iv_register_zhanghao_clean'", ImageView.class);
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_register_zhanghao_cleanOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_mima_clean, "field 'iv_register_mima_clean' and method 'iv_register_mima_cleanOnClick'");
    target.iv_register_mima_clean = finder.castView(view, R.id.iv_register_mima_clean, "field 'iv_register_mima_clean'", ImageView.class);
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_register_mima_cleanOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_mima_2_clean, "field 'iv_register_mima_2_clean' and method 'iv_register_mima_2_cleanOnClick'");
    target.iv_register_mima_2_clean = finder.castView(view, R.id.iv_register_mima_2_clean, "field 'iv_register_mima_2_clean'", ImageView.class);
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_register_mima_2_cleanOnClick(p0);
      }
    });
    // Bound by field only, so the title text can be set from the activity.
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_register_send_yanzhengma, "field 'tv_register_send_yanzhengma' and method 'tv_register_send_yanzhengmaOnClick'");
    target.tv_register_send_yanzhengma = finder.castView(view, R.id.tv_register_send_yanzhengma, "field 'tv_register_send_yanzhengma'", TextView.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_register_send_yanzhengmaOnClick(p0);
      }
    });
    target.tv_register_err = finder.findRequiredViewAsType(source, R.id.tv_register_err, "field 'tv_register_err'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_register_agreement, "field 'tv_register_agreement' and method 'tv_register_agreementOnClick'");
    target.tv_register_agreement = finder.castView(view, R.id.tv_register_agreement, "field 'tv_register_agreement'", TextView.class);
    view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_register_agreementOnClick(p0);
      }
    });
    // The four edit texts get touch listeners rather than click listeners, so the target reacts as
    // soon as the field is touched.
    view = finder.findRequiredView(source, R.id.ed_register_zhanghao, "field 'ed_register_zhanghao' and method 'ed_register_zhanghaoOnTouch'");
    target.ed_register_zhanghao = finder.castView(view, R.id.ed_register_zhanghao, "field 'ed_register_zhanghao'", EditText.class);
    view2131689881 = view;
    // The listener returns whatever the target returns; true consumes the touch, so the EditText's
    // own handling, such as focus and cursor placement, would not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Only the view is passed on; the MotionEvent is dropped, so the handler cannot tell a
        // press from a release.
        return target.ed_register_zhanghaoOnTouch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_register_yanzhengma, "field 'ed_register_yanzhengma' and method 'ed_register_yanzhengmaOnTouch'");
    target.ed_register_yanzhengma = finder.castView(view, R.id.ed_register_yanzhengma, "field 'ed_register_yanzhengma'", EditText.class);
    view2131689891 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.ed_register_yanzhengmaOnTouch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_register_mima, "field 'ed_register_mima' and method 'ed_register_mimaOnTouch'");
    target.ed_register_mima = finder.castView(view, R.id.ed_register_mima, "field 'ed_register_mima'", EditText.class);
    view2131689897 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.ed_register_mimaOnTouch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_register_mima_2, "field 'ed_register_mima_2' and method 'ed_register_mima_2OnTouch'");
    target.ed_register_mima_2 = finder.castView(view, R.id.ed_register_mima_2, "field 'ed_register_mima_2'", EditText.class);
    view2131689902 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.ed_register_mima_2OnTouch(p0);
      }
    });
    // The field name differs from the id here, so search for edRegisterPicCode, not the id, in the
    // activity.
    target.edRegisterPicCode = finder.findRequiredViewAsType(source, R.id.ed_register_pic_code, "field 'edRegisterPicCode'", EditText.class);
    target.ivRegisterPicCode = finder.findRequiredViewAsType(source, R.id.iv_register_pic_code, "field 'ivRegisterPicCode'", ImageView.class);
    // This view has no target field and is bound only for its click method, so this private field
    // is its one reference.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_iv_backOnClick(p0);
      }
    });
    // Tapping this view calls the same handler as the send text view above, so both routes share
    // one code path.
    view = finder.findRequiredView(source, R.id.rv_register_pic_code, "method 'tv_register_send_yanzhengmaOnClick'");
    view2131689884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_register_send_yanzhengmaOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy avoids rereading the field while it is being cleared at the end.
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target's view references lets the views be collected even if the activity
    // object lives on.
    target.top_bar_v_xian = null;
    target.v_register_zhanghao = null;
    target.v_register_yanzhengma = null;
    target.v_register_mima = null;
    target.v_register_mima_2 = null;
    target.rv_register_err = null;
    target.bt_register_login = null;
    target.iv_register_mima = null;
    target.iv_register_mima_2 = null;
    target.iv_register_zhanghao = null;
    target.iv_register_yanzhengma = null;
    target.iv_register_err = null;
    target.iv_register_zhanghao_clean = null;
    target.iv_register_mima_clean = null;
    target.iv_register_mima_2_clean = null;
    target.top_bar_tv_title = null;
    target.tv_register_send_yanzhengma = null;
    target.tv_register_err = null;
    target.tv_register_agreement = null;
    target.ed_register_zhanghao = null;
    target.ed_register_yanzhengma = null;
    target.ed_register_mima = null;
    target.ed_register_mima_2 = null;
    target.edRegisterPicCode = null;
    target.ivRegisterPicCode = null;

    // Each anonymous listener captures target, so removing it from the view breaks the
    // view-to-activity reference; the view fields are then cleared too.
    view2131689907.setOnClickListener(null);
    view2131689907 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
    // These four views had touch listeners, so they are cleared with setOnTouchListener, not
    // setOnClickListener.
    view2131689881.setOnTouchListener(null);
    view2131689881 = null;
    view2131689891.setOnTouchListener(null);
    view2131689891 = null;
    view2131689897.setOnTouchListener(null);
    view2131689897 = null;
    view2131689902.setOnTouchListener(null);
    view2131689902 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;
    view2131689884.setOnClickListener(null);
    view2131689884 = null;

    // Cleared last, so a failure in any step above leaves target set and unbind can still be
    // attempted again.
    this.target = null;
  }
}
