/*
 * Looks up the crop view and the two buttons in the activity's layout and wires both buttons to
 * onClickToDo. All three views are required, so a layout missing any of these ids throws during
 * binding. unbind clears the field and the listeners and may be called only once.
 */
package com.belvezo.answer.student.view.clip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ClipActivity_ViewBinding<T extends ClipActivity> implements Unbinder {
  protected T target;

  private View tvClipCancelView;

  private View tvClipConfirmView;

  public ClipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.clip_view = finder.findRequiredViewAsType(source, R.id.clip_view, "field 'clip_view'", ClipView.class);
    view = finder.findRequiredView(source, R.id.tv_clip_cancel, "method 'onClickToDo'");
    tvClipCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on confirm does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clip_confirm, "method 'onClickToDo'");
    tvClipConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clip_view = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    tvClipCancelView.setOnClickListener(null);
    tvClipCancelView = null;
    tvClipConfirmView.setOnClickListener(null);
    tvClipConfirmView = null;

    this.target = null;
  }
}
