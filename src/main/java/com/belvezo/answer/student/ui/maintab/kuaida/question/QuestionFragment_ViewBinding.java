/*
 * Looks up the fragment's six views by id, stores them in its fields and wires the retry button to
 * errorRefreshData, and unbind reverses all of this. The button view is also kept in its own field
 * so its listener can be removed on unbind.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class QuestionFragment_ViewBinding<T extends QuestionFragment> implements Unbinder {
  protected T target;

  private View viewBtErrorGo;

  public QuestionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout,
    // so after construction every bound field is non-null.
    target.swipeLayout_question = finder.findRequiredViewAsType(source, R.id.swipeLayout_question, "field 'swipeLayout_question'", SwipeRefreshLayout.class);
    target.rcv_question = finder.findRequiredViewAsType(source, R.id.rcv_question, "field 'rcv_question'", RecyclerView.class);
    target.error_or_null = finder.findRequiredViewAsType(source, R.id.error_or_null, "field 'error_or_null'", LinearLayout.class);
    target.tv_error_why = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tv_error_why'", TextView.class);
    target.iv_error = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    View view = finder.findRequiredView(source, R.id.bt_error_go, "field 'bt_error_go' and method 'errorRefreshData'");
    target.bt_error_go = finder.castView(view, R.id.bt_error_go, "field 'bt_error_go'", Button.class);
    viewBtErrorGo = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorRefreshData();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout_question = null;
    target.rcv_question = null;
    target.error_or_null = null;
    target.tv_error_why = null;
    target.iv_error = null;
    target.bt_error_go = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    viewBtErrorGo.setOnClickListener(null);
    viewBtErrorGo = null;

    this.target = null;
  }
}
