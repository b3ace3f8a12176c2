/*
 * Binds CheakUpUserInfoDialog's views: the constructor finds an image view, an edit text and a
 * text view by id and stores them in the dialog's fields. Clicks on the image go to
 * upUserInfoOnClick, and edits in the text go to onTextChanged. unbind reverses all of this and
 * may run only once.
 */
package com.belvezo.answer.student.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class CheakUpUserInfoDialog_ViewBinding<T extends CheakUpUserInfoDialog> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131427687;

  private View view2131427688;

  /**
   * The watcher is kept so unbind can remove this exact instance.
   */
  private TextWatcher view2131427688TextWatcher;

  public CheakUpUserInfoDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, naming the field and method in
    // its message, so a layout without the view fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_up_userinfo, "field 'iv_up_userinfo' and method 'upUserInfoOnClick'");
    target.iv_up_userinfo = finder.castView(view, R.id.iv_up_userinfo, "field 'iv_up_userinfo'", ImageView.class);
    view2131427687 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap calls
    // upUserInfoOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upUserInfoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ed_up_userinfo, "field 'ed_up_userinfo' and method 'onTextChanged'");
    target.ed_up_userinfo = finder.castView(view, R.id.ed_up_userinfo, "field 'ed_up_userinfo'", EditText.class);
    view2131427688 = view;
    view2131427688TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged is forwarded; the other two callbacks are empty, so the dialog's
      // onTextChanged receives the final Editable.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131427688TextWatcher);
    // Stored only; no listener is attached to this view.
    target.tv_up_userinfo_go = finder.findRequiredViewAsType(source, R.id.tv_up_userinfo_go, "field 'tv_up_userinfo_go'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_up_userinfo = null;
    target.ed_up_userinfo = null;
    target.tv_up_userinfo_go = null;

    // Listeners are detached and view references dropped, so the dialog holds no views and the
    // views hold no callbacks into the dialog after unbind.
    view2131427687.setOnClickListener(null);
    view2131427687 = null;
    ((TextView) view2131427688).removeTextChangedListener(view2131427688TextWatcher);
    view2131427688TextWatcher = null;
    view2131427688 = null;

    this.target = null;
  }
}
