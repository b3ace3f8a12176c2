/*
 * Connects a FeedbackActivity to its layout. The constructor stores three views in its fields and
 * the submit button in tvFeedbackTijiao. It also attaches debounced click listeners that call
 * feedbackUpload, back and zixun. The three private View fields keep the clicked views so unbind
 * can remove each listener and release the activity. unbind nulls every field and the target, so
 * it can succeed only once.
 */
package com.belvezo.answer.student.ui.setting.about.feed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View feedbackUploadView;

  private View backView;

  private View zixunView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view found below, so each one is copied into its own field before
    // the variable is overwritten.
    View view;
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.tvFeedbackTitle = finder.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'", TextView.class);
    target.edFeedback = finder.findRequiredViewAsType(source, R.id.ed_feedback, "field 'edFeedback'", EditText.class);
    // The submit view is looked up once and serves both as the tvFeedbackTijiao field and as the
    // click target. castView throws if that id is not a Button.
    view = finder.findRequiredView(source, R.id.btn_feedback_tijiao, "field 'tvFeedbackTijiao' and method 'feedbackUpload'");
    target.tvFeedbackTijiao = finder.castView(view, R.id.btn_feedback_tijiao, "field 'tvFeedbackTijiao'", Button.class);
    feedbackUploadView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Bound only for clicks, not as an activity field; its view is kept in zixunView so unbind can
    // detach it.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right_pic, "method 'zixun'");
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zixun();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTvTitle = null;
    target.tvFeedbackTitle = null;
    target.edFeedback = null;
    target.tvFeedbackTijiao = null;

    // Clearing each listener drops the anonymous classes' references to the activity before the
    // fields are nulled.
    feedbackUploadView.setOnClickListener(null);
    feedbackUploadView = null;
    backView.setOnClickListener(null);
    backView = null;
    zixunView.setOnClickListener(null);
    zixunView = null;

    this.target = null;
  }
}
