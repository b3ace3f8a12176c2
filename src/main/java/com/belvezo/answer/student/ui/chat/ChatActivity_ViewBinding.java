/*
 * Connects ChatActivity to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up each required view in source with the Finder, casts it, stores it in the activity's
 * field and attaches listeners that forward clicks, touches and text edits to activity methods.
 * Views that carry a listener are also kept in private fields so that unbind can later detach
 * those listeners, null every activity field and drop the target. The constructor must run before
 * the activity reads any bound field, and unbind can succeed only once.
 */
package com.belvezo.answer.student.ui.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * Activity that receives the views and handlers. unbind sets it to null, so a second unbind
   * throws.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener on top_bar_tv_right. The other View fields
   * below do the same job for their own views.
   */
  private View view2131755350;

  private View view2131755332;

  private View view2131755354;

  private View view2131755363;

  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind, because a new
   * instance would not match the one that is attached.
   */
  private TextWatcher view2131755364TextWatcher;

  private View view2131755364;

  private View view2131755365;

  private View view2131755366;

  private View view2131755369;

  private View view2131755370;

  /**
   * Holds top_bar_rv_back, which has a click handler but no field on the activity.
   */
  private View view2131689957;

  /**
   * Views are bound in the order written. If a required view is missing, the Finder fails at that
   * view and every later field and listener stays unset. Each description string names the field
   * and method for that error message.
   */
  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    // A view that needs both a field and a listener is fetched once as a plain View and then cast.
    // The same instance is stored on the activity, remembered for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right' and method 'top_bar_tv_rightOnClick'");
    target.top_bar_tv_right = finder.castView(view, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
    view2131755350 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself
    // after the previous click, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_tv_rightOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_rv_collection, "field 'top_bar_rv_collection' and method 'collection'");
    target.top_bar_rv_collection = finder.castView(view, R.id.top_bar_rv_collection, "field 'top_bar_rv_collection'", RelativeLayout.class);
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    target.top_bar_iv_collection = finder.findRequiredViewAsType(source, R.id.top_bar_iv_collection, "field 'top_bar_iv_collection'", ImageView.class);
    target.swipeLayout_chat = finder.findRequiredViewAsType(source, R.id.swipeLayout_chat, "field 'swipeLayout_chat'", SwipeRefreshLayout.class);
    target.rcv_chat = finder.findRequiredViewAsType(source, R.id.rcv_chat, "field 'rcv_chat'", RecyclerView.class);
    target.error_or_null = finder.findRequiredViewAsType(source, R.id.error_or_null, "field 'error_or_null'", LinearLayout.class);
    target.tv_error_why = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tv_error_why'", TextView.class);
    target.iv_error = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bt_error_go, "field 'bt_error_go' and method 'errorRefreshData'");
    target.bt_error_go = finder.castView(view, R.id.bt_error_go, "field 'bt_error_go'", Button.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // errorRefreshData takes no argument, so the clicked view is not passed on.
        target.errorRefreshData();
      }
    });
    target.rv_chat_text = finder.findRequiredViewAsType(source, R.id.rv_chat_text, "field 'rv_chat_text'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_chat_text_send, "field 'btn_chat_text_send' and method 'btn_chat_text_sendOnClick'");
    target.btn_chat_text_send = finder.castView(view, R.id.btn_chat_text_send, "field 'btn_chat_text_send'", Button.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_chat_text_sendOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_chat_text, "field 'ed_chat_text', method 'onTextChanged', and method 'edChatTextOnTouch'");
    target.ed_chat_text = finder.castView(view, R.id.ed_chat_text, "field 'ed_chat_text'", EditText.class);
    view2131755364 = view;
    // Only afterTextChanged forwards. It hands the activity's onTextChanged the whole Editable
    // after each change. The other two callbacks do nothing.
    view2131755364TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131755364TextWatcher);
    // The activity's boolean result is returned unchanged. True consumes the touch, so the
    // EditText's own touch handling does not run. False lets that handling proceed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.edChatTextOnTouch();
      }
    });
    // The voice and photo buttons share ivBottomOnClick. The clicked view is passed so the handler
    // can tell the two apart.
    view = finder.findRequiredView(source, R.id.iv_chat_bottom_voice, "field 'iv_chat_bottom_voice' and method 'ivBottomOnClick'");
    target.iv_chat_bottom_voice = finder.castView(view, R.id.iv_chat_bottom_voice, "field 'iv_chat_bottom_voice'", ImageView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBottomOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chat_bottom_photo, "field 'iv_chat_bottom_photo' and method 'ivBottomOnClick'");
    target.iv_chat_bottom_photo = finder.castView(view, R.id.iv_chat_bottom_photo, "field 'iv_chat_bottom_photo'", ImageView.class);
    view2131755366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBottomOnClick(p0);
      }
    });
    target.rv_chat_video = finder.findRequiredViewAsType(source, R.id.rv_chat_video, "field 'rv_chat_video'", RelativeLayout.class);
    target.iv_chat_video_show = finder.findRequiredViewAsType(source, R.id.iv_chat_video_show, "field 'iv_chat_video_show'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ibtn_chat_video, "field 'ibtn_chat_video' and method 'videoOnTouch'");
    target.ibtn_chat_video = finder.castView(view, R.id.ibtn_chat_video, "field 'ibtn_chat_video'", ImageButton.class);
    view2131755369 = view;
    // videoOnTouch gets the raw MotionEvent. Its return value decides whether the button's normal
    // touch processing runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.videoOnTouch(p0, p1);
      }
    });
    target.tv_chat_video_speak_tips = finder.findRequiredViewAsType(source, R.id.tv_chat_video_speak_tips, "field 'tv_chat_video_speak_tips'", TextView.class);
    target.tv_chat_video_sound_time = finder.findRequiredViewAsType(source, R.id.tv_chat_video_sound_time, "field 'tv_chat_video_sound_time'", TextView.class);
    target.ll_chat_anim = finder.findRequiredViewAsType(source, R.id.ll_chat_anim, "field 'll_chat_anim'", LinearLayout.class);
    target.iv_chat_anim = finder.findRequiredViewAsType(source, R.id.iv_chat_anim, "field 'iv_chat_anim'", ImageView.class);
    target.tv_chat_anim = finder.findRequiredViewAsType(source, R.id.tv_chat_anim, "field 'tv_chat_anim'", TextView.class);
    target.ll_chat_bottom = finder.findRequiredViewAsType(source, R.id.ll_chat_bottom, "field 'll_chat_bottom'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rv_chat_nosee, "field 'rv_chat_nosee' and method 'SeeNewMessOnClick'");
    target.rv_chat_nosee = finder.castView(view, R.id.rv_chat_nosee, "field 'rv_chat_nosee'", RelativeLayout.class);
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SeeNewMessOnClick(p0);
      }
    });
    target.tv_chat_nosee = finder.findRequiredViewAsType(source, R.id.tv_chat_nosee, "field 'tv_chat_nosee'", TextView.class);
    // Only the click is bound here. top_bar_rv_back has no activity field, so unbind just clears
    // its listener.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'top_bar_iv_backOnClick'");
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bar_iv_backOnClick(p0);
      }
    });
  }

  /**
   * Activity fields are nulled first. Then each remembered view loses its listeners before its
   * reference is dropped, so no handler can call into the activity after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_tv_title = null;
    target.top_bar_tv_right = null;
    target.top_bar_rv_collection = null;
    target.top_bar_iv_collection = null;
    target.swipeLayout_chat = null;
    target.rcv_chat = null;
    target.error_or_null = null;
    target.tv_error_why = null;
    target.iv_error = null;
    target.bt_error_go = null;
    target.rv_chat_text = null;
    target.btn_chat_text_send = null;
    target.ed_chat_text = null;
    target.iv_chat_bottom_voice = null;
    target.iv_chat_bottom_photo = null;
    target.rv_chat_video = null;
    target.iv_chat_video_show = null;
    target.ibtn_chat_video = null;
    target.tv_chat_video_speak_tips = null;
    target.tv_chat_video_sound_time = null;
    target.ll_chat_anim = null;
    target.iv_chat_anim = null;
    target.tv_chat_anim = null;
    target.ll_chat_bottom = null;
    target.rv_chat_nosee = null;
    target.tv_chat_nosee = null;

    view2131755350.setOnClickListener(null);
    view2131755350 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    ((TextView) view2131755364).removeTextChangedListener(view2131755364TextWatcher);
    // The watcher is removed by identity before its reference is cleared. ed_chat_text had two
    // listeners, so the touch listener is removed next.
    view2131755364TextWatcher = null;
    view2131755364.setOnTouchListener(null);
    view2131755364 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755366.setOnClickListener(null);
    view2131755366 = null;
    // ibtn_chat_video had only a touch listener, so that is the only one cleared.
    view2131755369.setOnTouchListener(null);
    view2131755369 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;

    // Clearing target last marks this binding as spent for the null check at the top.
    this.target = null;
  }
}
