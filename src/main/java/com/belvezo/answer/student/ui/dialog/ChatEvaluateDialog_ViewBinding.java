/*
 * Binds ChatEvaluateDialog's views from the given source and routes clicks to the dialog's
 * handlers. The three rating views call evaluateOnClick and the three reason labels call
 * evaluateBumanyiOnClick. unbind clears every field and listener, and it can run only once.
 */
package com.belvezo.answer.student.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChatEvaluateDialog_ViewBinding<T extends ChatEvaluateDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners it set. tv_evaluate_up and
   * rv_evaluate_bumanyi_why get no listener here, so they aren't stored.
   */
  private View evaluateManyiView;
  private View evaluateHenmanyiView;
  private View evaluateBumanyiView;
  private View evaluateBumanyiWhy1View;
  private View evaluateBumanyiWhy2View;
  private View evaluateBumanyiWhy3View;

  public ChatEvaluateDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it (this fails with the description text if
    // the id is absent), cast it to TextView into the dialog field, remember it, then attach a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_evaluate_manyi, "field 'tv_evaluate_manyi' and method 'evaluateOnClick'");
    target.tv_evaluate_manyi = finder.castView(view, R.id.tv_evaluate_manyi, "field 'tv_evaluate_manyi'", TextView.class);
    evaluateManyiView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the tapped view to
    // the dialog, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate_henmanyi, "field 'tv_evaluate_henmanyi' and method 'evaluateOnClick'");
    target.tv_evaluate_henmanyi = finder.castView(view, R.id.tv_evaluate_henmanyi, "field 'tv_evaluate_henmanyi'", TextView.class);
    evaluateHenmanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate_bumanyi, "field 'tv_evaluate_bumanyi' and method 'evaluateOnClick'");
    target.tv_evaluate_bumanyi = finder.castView(view, R.id.tv_evaluate_bumanyi, "field 'tv_evaluate_bumanyi'", TextView.class);
    evaluateBumanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate_bumanyi_why1, "field 'tv_evaluate_bumanyi_why1' and method 'evaluateBumanyiOnClick'");
    target.tv_evaluate_bumanyi_why1 = finder.castView(view, R.id.tv_evaluate_bumanyi_why1, "field 'tv_evaluate_bumanyi_why1'", TextView.class);
    evaluateBumanyiWhy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateBumanyiOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate_bumanyi_why2, "field 'tv_evaluate_bumanyi_why2' and method 'evaluateBumanyiOnClick'");
    target.tv_evaluate_bumanyi_why2 = finder.castView(view, R.id.tv_evaluate_bumanyi_why2, "field 'tv_evaluate_bumanyi_why2'", TextView.class);
    evaluateBumanyiWhy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateBumanyiOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate_bumanyi_why3, "field 'tv_evaluate_bumanyi_why3' and method 'evaluateBumanyiOnClick'");
    target.tv_evaluate_bumanyi_why3 = finder.castView(view, R.id.tv_evaluate_bumanyi_why3, "field 'tv_evaluate_bumanyi_why3'", TextView.class);
    evaluateBumanyiWhy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateBumanyiOnClick(p0);
      }
    });
    // These two are only assigned, not wired. The submit listener is attached by the dialog's
    // initEvent instead.
    target.tv_evaluate_up = finder.findRequiredViewAsType(source, R.id.tv_evaluate_up, "field 'tv_evaluate_up'", TextView.class);
    target.rv_evaluate_bumanyi_why = finder.findRequiredViewAsType(source, R.id.rv_evaluate_bumanyi_why, "field 'rv_evaluate_bumanyi_why'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_evaluate_manyi = null;
    target.tv_evaluate_henmanyi = null;
    target.tv_evaluate_bumanyi = null;
    target.tv_evaluate_bumanyi_why1 = null;
    target.tv_evaluate_bumanyi_why2 = null;
    target.tv_evaluate_bumanyi_why3 = null;
    target.tv_evaluate_up = null;
    target.rv_evaluate_bumanyi_why = null;

    // Listeners are removed before references are dropped, so the views no longer call back into
    // the dialog after unbind.
    evaluateManyiView.setOnClickListener(null);
    evaluateManyiView = null;
    evaluateHenmanyiView.setOnClickListener(null);
    evaluateHenmanyiView = null;
    evaluateBumanyiView.setOnClickListener(null);
    evaluateBumanyiView = null;
    evaluateBumanyiWhy1View.setOnClickListener(null);
    evaluateBumanyiWhy1View = null;
    evaluateBumanyiWhy2View.setOnClickListener(null);
    evaluateBumanyiWhy2View = null;
    evaluateBumanyiWhy3View.setOnClickListener(null);
    evaluateBumanyiWhy3View = null;

    this.target = null;
  }
}
