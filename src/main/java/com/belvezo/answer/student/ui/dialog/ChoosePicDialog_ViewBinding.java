/*
 * Binds the three option views of a ChoosePicDialog and routes their clicks to its handler
 * methods. Each view is looked up once, cast to TextView for the field, and kept in a private
 * field so unbind can detach its listener. unbind nulls the dialog's fields, removes the three
 * listeners and clears target; a second call throws.
 */
package com.belvezo.answer.student.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChoosePicDialog_ViewBinding<T extends ChoosePicDialog> implements Unbinder {
  protected T target;

  private View photographView;

  private View albumView;

  private View cencelView;

  public ChoosePicDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string names both,
    // and findRequiredView fails with it when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_choose_pic_photograph, "field 'tv_choose_pic_photograph' and method 'tv_choose_pic_photographOnClick'");
    // castView fails with an exception naming the field if the view is not a TextView.
    target.tv_choose_pic_photograph = finder.castView(view, R.id.tv_choose_pic_photograph, "field 'tv_choose_pic_photograph'", TextView.class);
    photographView = view;
    // Debounced: a click that arrives before the previous click's reset runs on the main thread is
    // dropped, so a double tap cannot start the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_choose_pic_photographOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_pic_album, "field 'tv_choose_pic_album' and method 'tv_choose_pic_albumOnClick'");
    target.tv_choose_pic_album = finder.castView(view, R.id.tv_choose_pic_album, "field 'tv_choose_pic_album'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_choose_pic_albumOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_pic_cencel, "field 'tv_choose_pic_cencel' and method 'tv_choose_pic_cencelOnClick'");
    target.tv_choose_pic_cencel = finder.castView(view, R.id.tv_choose_pic_cencel, "field 'tv_choose_pic_cencel'", TextView.class);
    cencelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_choose_pic_cencelOnClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_choose_pic_photograph = null;
    target.tv_choose_pic_album = null;
    target.tv_choose_pic_cencel = null;

    photographView.setOnClickListener(null);
    photographView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cencelView.setOnClickListener(null);
    cencelView = null;

    this.target = null;
  }
}
