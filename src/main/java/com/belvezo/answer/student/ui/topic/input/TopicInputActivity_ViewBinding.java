/*
 * Looks up each of the activity's bound views by id, stores it in the matching field, and attaches
 * listeners that forward clicks, text changes and touches to the activity's handler methods.
 * unbind undoes all of this. Views that carry listeners are also kept in private fields, because
 * the activity's fields are nulled before the listeners are detached. Required lookups fail when
 * an id is missing from the layout, so the layout must already be set before binding.
 */
package com.belvezo.answer.student.ui.topic.input;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class TopicInputActivity_ViewBinding<T extends TopicInputActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  protected T target;

  /**
   * Each of these view fields exists only so unbind can detach the listener added to it.
   */
  private View topBarTvRightView;

  private View topicInputEtContentView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher topicInputEtContentTextWatcher;

  private View topicInputBtnKeyboardView;

  private View topicInputBtnHidenView;

  private View topicInputBtnSpeakView;

  private View topicInputIvbtnVideoView;

  private View topBarRvBackView;

  public TopicInputActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right' and method 'top_bar_tv_rightOnClick'");
    target.top_bar_tv_right = finder.castView(view, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    topBarTvRightView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // start clickSelectTip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_tv_rightOnClick();
      }
    });
    target.topic_input_tv_content = finder.findRequiredViewAsType(source, R.id.topic_input_tv_content, "field 'topic_input_tv_content'", TextView.class);
    target.topic_input_tv_speak_tips = finder.findRequiredViewAsType(source, R.id.topic_input_tv_speak_tips, "field 'topic_input_tv_speak_tips'", TextView.class);
    target.topic_input_tv_sound_time = finder.findRequiredViewAsType(source, R.id.topic_input_tv_sound_time, "field 'topic_input_tv_sound_time'", TextView.class);
    view = finder.findRequiredView(source, R.id.topic_input_et_content, "field 'topic_input_et_content', method 'onTextChanged', and method 'edTopictOnTouch'");
    target.topic_input_et_content = finder.castView(view, R.id.topic_input_et_content, "field 'topic_input_et_content'", EditText.class);
    topicInputEtContentView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    topicInputEtContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(topicInputEtContentTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's false return is passed on, so the EditText still processes the touch.
        return 
            target.edTopictOnTouch();
      }
    });
    target.topic_input_rcv_pic = finder.findRequiredViewAsType(source, R.id.topic_input_rcv_pic, "field 'topic_input_rcv_pic'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.topic_input_btn_keyboard, "field 'topic_input_btn_keyboard' and method 'topic_input_btn_keyboardOnClick'");
    target.topic_input_btn_keyboard = finder.castView(view, R.id.topic_input_btn_keyboard, "field 'topic_input_btn_keyboard'", Button.class);
    topicInputBtnKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic_input_btn_keyboardOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.topic_input_btn_hiden, "field 'topic_input_btn_hiden' and method 'topic_input_btn_hidenOnClick'");
    target.topic_input_btn_hiden = finder.castView(view, R.id.topic_input_btn_hiden, "field 'topic_input_btn_hiden'", Button.class);
    topicInputBtnHidenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic_input_btn_hidenOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.topic_input_btn_speak, "field 'topic_input_btn_speak' and method 'topic_input_btn_speakOnClick'");
    target.topic_input_btn_speak = finder.castView(view, R.id.topic_input_btn_speak, "field 'topic_input_btn_speak'", Button.class);
    topicInputBtnSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic_input_btn_speakOnClick();
      }
    });
    target.topic_input_rv_video_area = finder.findRequiredViewAsType(source, R.id.topic_input_rv_video_area, "field 'topic_input_rv_video_area'", RelativeLayout.class);
    target.topic_input_iv_sound_show = finder.findRequiredViewAsType(source, R.id.topic_input_iv_sound_show, "field 'topic_input_iv_sound_show'", ImageView.class);
    view = finder.findRequiredView(source, R.id.topic_input_ivbtn_video, "field 'topic_input_ivbtn_video' and method 'onTouch'");
    target.topic_input_ivbtn_video = finder.castView(view, R.id.topic_input_ivbtn_video, "field 'topic_input_ivbtn_video'", ImageButton.class);
    topicInputIvbtnVideoView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The raw view and event are forwarded, and the activity's true return consumes every
        // event on the record button.
        return 
            target.onTouch(p0, p1);
      }
    });
    // The back view has no field in the activity, only a click method, so only the listener is
    // attached.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    topBarRvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Order matters: the activity's fields are cleared first, then each kept view loses its
   * listener, and the kept references are dropped last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or one after the target is gone, fails here instead of meeting null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.top_bar_tv_right = null;
    target.topic_input_tv_content = null;
    target.topic_input_tv_speak_tips = null;
    target.topic_input_tv_sound_time = null;
    target.topic_input_et_content = null;
    target.topic_input_rcv_pic = null;
    target.topic_input_btn_keyboard = null;
    target.topic_input_btn_hiden = null;
    target.topic_input_btn_speak = null;
    target.topic_input_rv_video_area = null;
    target.topic_input_iv_sound_show = null;
    target.topic_input_ivbtn_video = null;

    topBarTvRightView.setOnClickListener(null);
    topBarTvRightView = null;
    ((TextView) topicInputEtContentView).removeTextChangedListener(topicInputEtContentTextWatcher);
    topicInputEtContentTextWatcher = null;
    topicInputEtContentView.setOnTouchListener(null);
    topicInputEtContentView = null;
    topicInputBtnKeyboardView.setOnClickListener(null);
    topicInputBtnKeyboardView = null;
    topicInputBtnHidenView.setOnClickListener(null);
    topicInputBtnHidenView = null;
    topicInputBtnSpeakView.setOnClickListener(null);
    topicInputBtnSpeakView = null;
    topicInputIvbtnVideoView.setOnTouchListener(null);
    topicInputIvbtnVideoView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    // Marks the binding as cleared for the guard at the top.
    this.target = null;
  }
}
