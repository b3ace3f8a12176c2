/*
 * Connects a TelDialog to its layout. The five row containers are stored without listeners. Each
 * of the five number labels is stored and gets a click listener that calls tel with the label
 * itself, and the cancel label is stored and routed to cencel. The view* fields keep the views
 * that have listeners so that unbind can detach them before nulling the target's fields. Every id
 * must exist in the layout, and unbind may run only once.
 */
package com.belvezo.answer.student.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class TelDialog_ViewBinding<T extends TelDialog> implements Unbinder {
  /**
   * Set to null by unbind; the check against a repeated unbind relies on this.
   */
  protected T target;

  /**
   * One field per view with a click listener, namely the five number labels and the cancel label,
   * kept only for unbind.
   */
  private View view2131690132;

  private View view2131690134;

  private View view2131690136;

  private View view2131690138;

  private View view2131690140;

  private View view2131690141;

  public TelDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The row containers only have their visibility toggled by initView, so they are stored
    // without listeners.
    target.rv_tel_phone1 = finder.findRequiredViewAsType(source, R.id.rv_tel_phone1, "field 'rv_tel_phone1'", RelativeLayout.class);
    target.rv_tel_phone2 = finder.findRequiredViewAsType(source, R.id.rv_tel_phone2, "field 'rv_tel_phone2'", RelativeLayout.class);
    target.rv_tel_phone3 = finder.findRequiredViewAsType(source, R.id.rv_tel_phone3, "field 'rv_tel_phone3'", RelativeLayout.class);
    target.rv_tel_phone4 = finder.findRequiredViewAsType(source, R.id.rv_tel_phone4, "field 'rv_tel_phone4'", RelativeLayout.class);
    target.rv_tel_phone5 = finder.findRequiredViewAsType(source, R.id.rv_tel_phone5, "field 'rv_tel_phone5'", RelativeLayout.class);
    // findRequiredView throws if the id is absent; castView then checks that the view is a
    // TextView before the field is set.
    view = finder.findRequiredView(source, R.id.tv_tel_phone1, "field 'tv_tel_phone1' and method 'tel'");
    target.tv_tel_phone1 = finder.castView(view, R.id.tv_tel_phone1, "field 'tv_tel_phone1'", TextView.class);
    view2131690132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the TextView that tel expects and throws, with the
        // method name in its message, if the cast fails; tel then reads the number from this
        // label's text.
        target.tel(finder.<TextView>castParam(p0, "doClick", 0, "tel", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_phone2, "field 'tv_tel_phone2' and method 'tel'");
    target.tv_tel_phone2 = finder.castView(view, R.id.tv_tel_phone2, "field 'tv_tel_phone2'", TextView.class);
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel(finder.<TextView>castParam(p0, "doClick", 0, "tel", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_phone3, "field 'tv_tel_phone3' and method 'tel'");
    target.tv_tel_phone3 = finder.castView(view, R.id.tv_tel_phone3, "field 'tv_tel_phone3'", TextView.class);
    view2131690136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel(finder.<TextView>castParam(p0, "doClick", 0, "tel", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_phone4, "field 'tv_tel_phone4' and method 'tel'");
    target.tv_tel_phone4 = finder.castView(view, R.id.tv_tel_phone4, "field 'tv_tel_phone4'", TextView.class);
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel(finder.<TextView>castParam(p0, "doClick", 0, "tel", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_phone5, "field 'tv_tel_phone5' and method 'tel'");
    target.tv_tel_phone5 = finder.castView(view, R.id.tv_tel_phone5, "field 'tv_tel_phone5'", TextView.class);
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel(finder.<TextView>castParam(p0, "doClick", 0, "tel", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_cencel, "field 'tv_tel_cencel' and method 'cencel'");
    target.tv_tel_cencel = finder.castView(view, R.id.tv_tel_cencel, "field 'tv_tel_cencel'", TextView.class);
    view2131690141 = view;
    // The cancel label only calls cencel, which dismisses the dialog; the debouncing listener
    // drops a second rapid click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cencel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_tel_phone1 = null;
    target.rv_tel_phone2 = null;
    target.rv_tel_phone3 = null;
    target.rv_tel_phone4 = null;
    target.rv_tel_phone5 = null;
    target.tv_tel_phone1 = null;
    target.tv_tel_phone2 = null;
    target.tv_tel_phone3 = null;
    target.tv_tel_phone4 = null;
    target.tv_tel_phone5 = null;
    target.tv_tel_cencel = null;

    // Removing the listeners drops the anonymous classes that captured the target, so the views no
    // longer reach the dialog.
    view2131690132.setOnClickListener(null);
    view2131690132 = null;
    view2131690134.setOnClickListener(null);
    view2131690134 = null;
    view2131690136.setOnClickListener(null);
    view2131690136 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
    view2131690141.setOnClickListener(null);
    view2131690141 = null;

    // Cleared last, so a later unbind call fails at the guard above.
    this.target = null;
  }
}
