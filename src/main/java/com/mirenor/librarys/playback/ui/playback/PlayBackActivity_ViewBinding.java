/*
 * Binds PlayBackActivity's view fields by looking up each id under a root view and casting the
 * result to the field's type. It also wires thirteen clickable views to the activity's single
 * onViewClick handler through debounced listeners. Each clickable view is also kept in one of the
 * view7f0b fields, so unbind can detach its listener. unbind drops every reference and can succeed
 * only once; a second call throws IllegalStateException.
 */
package com.mirenor.librarys.playback.ui.playback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.ui.view.ProgressWheel;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.ScrollIndicatorView;
import com.mirenor.librarys.genseelive.view.EvaluateDragView;
import com.mirenor.librarys.playback.view.PlayBackDragView;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means this binding has already been
   * cleared.
   */
  private PlayBackActivity target;

  /**
   * This and the twelve fields below each keep one clickable view, so that unbind can remove the
   * listener that holds a reference to target.
   */
  private View view7f0b01ad;

  private View view7f0b01ac;

  private View view7f0b016b;

  private View view7f0b00dd;

  private View view7f0b00da;

  private View view7f0b0102;

  private View view7f0b016f;

  private View view7f0b016a;

  private View view7f0b00df;

  private View view7f0b029f;

  private View view7f0b029e;

  private View view7f0b029c;

  private View view7f0b029b;

  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. Call this only after the activity's content view is set, because every lookup here
    // is required and fails when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType looks up the id and casts it in one step. The quoted text names the
    // field in the exception thrown when the view is missing or has the wrong type.
    target.playbackProgresswheelLoading = Utils.findRequiredViewAsType(source, R.id.progresswheel_playback_loading, "field 'playbackProgresswheelLoading'", ProgressWheel.class);
    target.playBackIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_playback_play, "field 'playBackIvPlay'", ImageView.class);
    // The description names both the field and the method, so a missing view reports both uses of
    // it.
    view = Utils.findRequiredView(source, R.id.ll_playback_play, "field 'playBackLvPlay' and method 'onViewClick'");
    target.playBackLvPlay = Utils.castView(view, R.id.ll_playback_play, "field 'playBackLvPlay'", LinearLayout.class);
    // Kept so that unbind can later detach this view's listener.
    view7f0b01ad = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a fast double
    // tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view passes itself here, so onViewClick has to tell the views apart by their
        // id.
        target.onViewClick(p0);
      }
    });
    target.tvPlayBackPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_playback_play_duration, "field 'tvPlayBackPlayDuration'", TextView.class);
    target.playBackSeekbarDoc = Utils.findRequiredViewAsType(source, R.id.sb_playback_doc, "field 'playBackSeekbarDoc'", SeekBar.class);
    target.tvPlaybackTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_playback_total_duration, "field 'tvPlaybackTotalDuration'", TextView.class);
    target.playBackIvFull = Utils.findRequiredViewAsType(source, R.id.iv_playback_full, "field 'playBackIvFull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_playback_full, "field 'playBackLvFull' and method 'onViewClick'");
    target.playBackLvFull = Utils.castView(view, R.id.ll_playback_full, "field 'playBackLvFull'", LinearLayout.class);
    view7f0b01ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lvPlaybackDocBottomView = Utils.findRequiredViewAsType(source, R.id.ll_playback_doc_bottomview, "field 'lvPlaybackDocBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_playback_big_play, "field 'playBackIvBigPlay' and method 'onViewClick'");
    target.playBackIvBigPlay = Utils.castView(view, R.id.iv_playback_big_play, "field 'playBackIvBigPlay'", ImageView.class);
    view7f0b016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.playbackGsDocView = Utils.findRequiredViewAsType(source, R.id.gsd_playback_doc, "field 'playbackGsDocView'", GSDocViewGx.class);
    target.playbackIndicator = Utils.findRequiredViewAsType(source, R.id.siv_playback_indicator, "field 'playbackIndicator'", ScrollIndicatorView.class);
    target.playbackViewPager = Utils.findRequiredViewAsType(source, R.id.vp_playback_viewpager, "field 'playbackViewPager'", ViewPager.class);
    target.playBackGsVideoView = Utils.findRequiredViewAsType(source, R.id.gsv_playback_videoview, "field 'playBackGsVideoView'", GSVideoView.class);
    // The doc drag view is bound as a clickable view in the same way as the buttons, with its
    // clicks routed to onViewClick.
    view = Utils.findRequiredView(source, R.id.dragview_playback_doc, "field 'playbackDragViewDoc' and method 'onViewClick'");
    target.playbackDragViewDoc = Utils.castView(view, R.id.dragview_playback_doc, "field 'playbackDragViewDoc'", PlayBackDragView.class);
    view7f0b00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id casing here ("dragView") differs from the doc drag view's id, and it must match the
    // layout exactly for the lookup to succeed.
    view = Utils.findRequiredView(source, R.id.dragView_playback_video, "field 'playbackDragViewVideo' and method 'onViewClick'");
    target.playbackDragViewVideo = Utils.castView(view, R.id.dragView_playback_video, "field 'playbackDragViewVideo'", PlayBackDragView.class);
    view7f0b00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.playBackFlChat = Utils.findRequiredViewAsType(source, R.id.rl_playback_chat, "field 'playBackFlChat'", RelativeLayout.class);
    target.playbackRvPlayNetWork = Utils.findRequiredViewAsType(source, R.id.rl_playback_play_network, "field 'playbackRvPlayNetWork'", RelativeLayout.class);
    target.playbackTvPhoneNetPlay = Utils.findRequiredViewAsType(source, R.id.tv_playback_phonenet_play, "field 'playbackTvPhoneNetPlay'", TextView.class);
    target.playbackTvNetGo = Utils.findRequiredViewAsType(source, R.id.tv_playback_net_go, "field 'playbackTvNetGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_playback_more, "field 'playbackFltMore' and method 'onViewClick'");
    target.playbackFltMore = Utils.castView(view, R.id.fl_playback_more, "field 'playbackFltMore'", FrameLayout.class);
    view7f0b0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a field only; no click listener is attached to this view.
    target.flLiveplayMoreButtons = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_more_buttons, "field 'flLiveplayMoreButtons'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_playback_video_swicth, "field 'playbackIvVideoSwicth' and method 'onViewClick'");
    target.playbackIvVideoSwicth = Utils.castView(view, R.id.iv_playback_video_swicth, "field 'playbackIvVideoSwicth'", ImageView.class);
    view7f0b016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playbac_doc_swicth, "field 'playbackIvDocSwicth' and method 'onViewClick'");
    target.playbackIvDocSwicth = Utils.castView(view, R.id.iv_playbac_doc_swicth, "field 'playbackIvDocSwicth'", ImageView.class);
    view7f0b016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dv_playback_evaluate, "field 'playbackDvEvaluate' and method 'onViewClick'");
    target.playbackDvEvaluate = Utils.castView(view, R.id.dv_playback_evaluate, "field 'playbackDvEvaluate'", EvaluateDragView.class);
    view7f0b00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.playbackLltFastplay = Utils.findRequiredViewAsType(source, R.id.ll_playback_fastplay, "field 'playbackLltFastplay'", LinearLayout.class);
    target.playbackTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_playback_title, "field 'playbackTvTitle'", TextView.class);
    // This view and the three after it are bound only for clicks; none of them is assigned to a
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_playback_more, "method 'onViewClick'");
    view7f0b029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playback_forward, "method 'onViewClick'");
    view7f0b029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playback_backward, "method 'onViewClick'");
    view7f0b029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id spelling "plabyback" must match the layout resource exactly, or this required lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.rl_plabyback_back, "method 'onViewClick'");
    view7f0b029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    // Guards against a second call, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call sees null and throws, even if
    // this call fails partway through.
    this.target = null;

    // Nulling each view field drops the activity's references to views that belong to its old
    // layout.
    target.playbackProgresswheelLoading = null;
    target.playBackIvPlay = null;
    target.playBackLvPlay = null;
    target.tvPlayBackPlayDuration = null;
    target.playBackSeekbarDoc = null;
    target.tvPlaybackTotalDuration = null;
    target.playBackIvFull = null;
    target.playBackLvFull = null;
    target.lvPlaybackDocBottomView = null;
    target.playBackIvBigPlay = null;
    target.playbackGsDocView = null;
    target.playbackIndicator = null;
    target.playbackViewPager = null;
    target.playBackGsVideoView = null;
    target.playbackDragViewDoc = null;
    target.playbackDragViewVideo = null;
    target.playBackFlChat = null;
    target.playbackRvPlayNetWork = null;
    target.playbackTvPhoneNetPlay = null;
    target.playbackTvNetGo = null;
    target.playbackFltMore = null;
    target.flLiveplayMoreButtons = null;
    target.playbackIvVideoSwicth = null;
    target.playbackIvDocSwicth = null;
    target.playbackDvEvaluate = null;
    target.playbackLltFastplay = null;
    target.playbackTvTitle = null;

    // Each anonymous listener captured target, so removing the listeners also breaks that
    // reference from the views back to the activity.
    view7f0b01ad.setOnClickListener(null);
    view7f0b01ad = null;
    view7f0b01ac.setOnClickListener(null);
    view7f0b01ac = null;
    view7f0b016b.setOnClickListener(null);
    view7f0b016b = null;
    view7f0b00dd.setOnClickListener(null);
    view7f0b00dd = null;
    view7f0b00da.setOnClickListener(null);
    view7f0b00da = null;
    view7f0b0102.setOnClickListener(null);
    view7f0b0102 = null;
    view7f0b016f.setOnClickListener(null);
    view7f0b016f = null;
    view7f0b016a.setOnClickListener(null);
    view7f0b016a = null;
    view7f0b00df.setOnClickListener(null);
    view7f0b00df = null;
    view7f0b029f.setOnClickListener(null);
    view7f0b029f = null;
    view7f0b029e.setOnClickListener(null);
    view7f0b029e = null;
    view7f0b029c.setOnClickListener(null);
    view7f0b029c = null;
    view7f0b029b.setOnClickListener(null);
    view7f0b029b = null;
  }
}
