/*
 * Binds views from a LivePlayActivity layout to the activity's fields with ButterKnife's Utils
 * lookups, and routes clicks on nine of those views to the activity's single onViewClick method.
 * The constructor finds each view by id under a source view, casts it to the field's type and
 * stores it on the target. For each clickable view it also keeps its own reference so the listener
 * can be removed later. unbind may run only once. It leaves the activity's bound fields and these
 * references null and detaches every click listener.
 */
package com.mirenor.librarys.live.ui.liveplay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.ScrollIndicatorView;
import com.mirenor.librarys.base.ui.view.indicator.view.viewpager.SViewPager;
import com.mirenor.librarys.genseelive.view.EvaluateDragView;
import com.mirenor.librarys.live.view.LivePlayDragView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null once unbind has run, and that null is how a second
   * unbind call is detected.
   */
  private LivePlayActivity target;

  /**
   * Each view that carries a click listener is kept here, apart from the activity's fields, so
   * unbind can clear its listener; rlMoreView and rlBackView have no matching field on the
   * activity at all.
   */
  private View ivVideoSwitchView;
  private View ivDocSwitchView;
  private View dragViewVideoView;
  private View dragViewDocView;
  private View flMoreView;
  private View ivFullView;
  private View dvEvaluateView;
  private View rlMoreView;
  private View rlBackView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Uses the window's decor view as the search root, so each id below must be present in the
    // activity's content; call this only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped first, then cast to the
    // field's type, and that same reference is kept for removing the listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the quoted text names the field in that error message.
    target.liveplayGsVideo = Utils.findRequiredViewAsType(source, R.id.gs_liveplay_video, "field 'liveplayGsVideo'", GSVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_liveplay_video_swicth, "field 'liveplayIvVideoSwicth' and method 'onViewClick'");
    target.liveplayIvVideoSwicth = Utils.castView(view, R.id.iv_liveplay_video_swicth, "field 'liveplayIvVideoSwicth'", ImageView.class);
    ivVideoSwitchView = view;
    // DebouncingOnClickListener ignores further clicks until the one in progress has been handled,
    // so rapid taps reach onViewClick once; all nine views share this one handler, which must tell
    // them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_liveplay_doc_swicth, "field 'liveplayIvDocSwicth' and method 'onViewClick'");
    target.liveplayIvDocSwicth = Utils.castView(view, R.id.iv_liveplay_doc_swicth, "field 'liveplayIvDocSwicth'", ImageView.class);
    ivDocSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dragview_liveplay_video, "field 'liveplayDragViewVideo' and method 'onViewClick'");
    target.liveplayDragViewVideo = Utils.castView(view, R.id.dragview_liveplay_video, "field 'liveplayDragViewVideo'", LivePlayDragView.class);
    dragViewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dragview_liveplay_doc, "field 'liveplayDragViewDoc' and method 'onViewClick'");
    target.liveplayDragViewDoc = Utils.castView(view, R.id.dragview_liveplay_doc, "field 'liveplayDragViewDoc'", LivePlayDragView.class);
    dragViewDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.liveplayGsDoc = Utils.findRequiredViewAsType(source, R.id.gs_liveplay_doc, "field 'liveplayGsDoc'", GSDocViewGx.class);
    target.livePlayIndicator = Utils.findRequiredViewAsType(source, R.id.siv_liveplay_indicator, "field 'livePlayIndicator'", ScrollIndicatorView.class);
    target.viewPagerChatView = Utils.findRequiredViewAsType(source, R.id.vp_liveplay, "field 'viewPagerChatView'", SViewPager.class);
    target.flLivePlayMoreBtns = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_more_btns, "field 'flLivePlayMoreBtns'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_liveplay_more, "field 'liveplayFltMore' and method 'onViewClick'");
    target.liveplayFltMore = Utils.castView(view, R.id.fl_liveplay_more, "field 'liveplayFltMore'", FrameLayout.class);
    flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rlIndicatorRoot = Utils.findRequiredViewAsType(source, R.id.rl_liveplay_indicator_root, "field 'rlIndicatorRoot'", RelativeLayout.class);
    target.liveplayFltKeyBoard = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_keyboard, "field 'liveplayFltKeyBoard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_liveplay_full, "field 'liveplayIvFull' and method 'onViewClick'");
    target.liveplayIvFull = Utils.castView(view, R.id.iv_liveplay_full, "field 'liveplayIvFull'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dv_liveplay_evaluate, "field 'liveplayDvEvaluate' and method 'onViewClick'");
    target.liveplayDvEvaluate = Utils.castView(view, R.id.dv_liveplay_evaluate, "field 'liveplayDvEvaluate'", EvaluateDragView.class);
    dvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.liveplayTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_liveplay_title, "field 'liveplayTvTitle'", TextView.class);
    // Only a click handler is bound for this view; the activity has no field for it, so the
    // description passed to the lookup names just the method.
    view = Utils.findRequiredView(source, R.id.rl_liveplay_more, "method 'onViewClick'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liveplay_back, "method 'onViewClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before anything else makes a later unbind
    // call throw IllegalStateException instead of clearing everything twice.
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveplayGsVideo = null;
    target.liveplayIvVideoSwicth = null;
    target.liveplayIvDocSwicth = null;
    target.liveplayDragViewVideo = null;
    target.liveplayDragViewDoc = null;
    target.liveplayGsDoc = null;
    target.livePlayIndicator = null;
    target.viewPagerChatView = null;
    target.flLivePlayMoreBtns = null;
    target.liveplayFltMore = null;
    target.rlIndicatorRoot = null;
    target.liveplayFltKeyBoard = null;
    target.liveplayIvFull = null;
    target.liveplayDvEvaluate = null;
    target.liveplayTvTitle = null;

    // Each listener refers to the activity through target, so it is set to null before the view
    // reference is dropped; otherwise a click could still call onViewClick on an unbound activity.
    ivVideoSwitchView.setOnClickListener(null);
    ivVideoSwitchView = null;
    ivDocSwitchView.setOnClickListener(null);
    ivDocSwitchView = null;
    dragViewVideoView.setOnClickListener(null);
    dragViewVideoView = null;
    dragViewDocView.setOnClickListener(null);
    dragViewDocView = null;
    flMoreView.setOnClickListener(null);
    flMoreView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
    dvEvaluateView.setOnClickListener(null);
    dvEvaluateView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
