package com.belvezo.answer.student.ui.playback;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.liveplay.view.DragView;
import com.belvezo.answer.student.view.ProgressWheel;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class PlayBackActivity_ViewBinding<T extends PlayBackActivity> implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() call is detected.
   */
  protected T target;

  /**
   * Each of these private views is kept only so unbind() can remove its click listener; for some
   * of them the target also holds the same view in its own field.
   */
  private View ivPlaybackBigPlayView;

  private View flPlaybackVideoView;

  private View ivPlaybackVideoviewFullView;

  private View playbackVideoDragViewView;

  private View tvDownLoadView;

  private View tvStopORplayView;

  private View tvPlayView;

  private View topBarRvBackView;

  private View flPlaybackDoc2View;

  private View lvPlaybackDocFullView;

  private View lvPlaybackPlayView;

  private View playbackTvSpeedView;

  private View playbackChatLogViewView;

  /**
   * Every lookup is a required-view call, so an id missing from the inflated layout stops binding
   * with an exception whose message includes the quoted field or method description.
   */
  public PlayBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view; its value after a lookup is the one saved in the matching
    // private field.
    View view;
    // Views that need no click handling are found and cast in one step and stored only on the
    // target.
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    // Views that both fill a field and receive clicks are first found as a plain View, so the same
    // instance can be cast for the field and kept for listener removal.
    view = finder.findRequiredView(source, R.id.iv_playback_big_play, "field 'ivPlaybackBigPlay' and method 'onClickToDo'");
    target.ivPlaybackBigPlay = finder.castView(view, R.id.iv_playback_big_play, "field 'ivPlaybackBigPlay'", ImageView.class);
    ivPlaybackBigPlayView = view;
    // Each click is forwarded with the clicked view, so the shared handler receives which view was
    // clicked; the debouncing base class decides whether doClick runs for a given click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    // No listener is attached to these, so unbind() only needs to null their target fields.
    target.playbackProgresswheelLoading = finder.findRequiredViewAsType(source, R.id.playback_progresswheel_loading, "field 'playbackProgresswheelLoading'", ProgressWheel.class);
    target.ivPlaybackPlay = finder.findRequiredViewAsType(source, R.id.iv_playback_play, "field 'ivPlaybackPlay'", ImageView.class);
    // Field names and ids differ here (tv_playback_doc_playDuration feeds tvPlaybackPlayDuration),
    // so search by id, not by field name, when editing the layout.
    target.tvPlaybackPlayDuration = finder.findRequiredViewAsType(source, R.id.tv_playback_doc_playDuration, "field 'tvPlaybackPlayDuration'", TextView.class);
    target.seekbarPlaybackDoc = finder.findRequiredViewAsType(source, R.id.seekbar_playback_doc, "field 'seekbarPlaybackDoc'", SeekBar.class);
    target.playbackDrawer = finder.findRequiredViewAsType(source, R.id.playback_drawer, "field 'playbackDrawer'", DrawerLayout.class);
    target.tvPlaybackVideoDuration = finder.findRequiredViewAsType(source, R.id.tv_playback_doc_videoDuration, "field 'tvPlaybackVideoDuration'", TextView.class);
    target.lvPlaybackDocPlayerBottomLayout = finder.findRequiredViewAsType(source, R.id.lv_playback_doc_playerBottomLayout, "field 'lvPlaybackDocPlayerBottomLayout'", LinearLayout.class);
    // This follows the same pattern, so onClickToDo receives clicks from this container as well as
    // from the big play image.
    view = finder.findRequiredView(source, R.id.fl_playback_video, "field 'flPlaybackVideo' and method 'onClickToDo'");
    target.flPlaybackVideo = finder.castView(view, R.id.fl_playback_video, "field 'flPlaybackVideo'", FrameLayout.class);
    flPlaybackVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    target.playBackTopBar = finder.findRequiredViewAsType(source, R.id.playback_bar, "field 'playBackTopBar'", RelativeLayout.class);
    target.ivPlaybackDocviewFull = finder.findRequiredViewAsType(source, R.id.iv_playback_doc_full, "field 'ivPlaybackDocviewFull'", ImageView.class);
    target.gsDocView = finder.findRequiredViewAsType(source, R.id.playback_gs_doc, "field 'gsDocView'", GSDocViewGx.class);
    target.flPlaybackDoc1 = finder.findRequiredViewAsType(source, R.id.fl_playback_doc1, "field 'flPlaybackDoc1'", FrameLayout.class);
    target.flPlaybackChatLog = finder.findRequiredViewAsType(source, R.id.fl_playback_chatlog, "field 'flPlaybackChatLog'", FrameLayout.class);
    target.gsVideoView = finder.findRequiredViewAsType(source, R.id.gs_videoview_playback, "field 'gsVideoView'", GSVideoView.class);
    view = finder.findRequiredView(source, R.id.iv_playback_video_full, "field 'ivPlaybackVideoviewFull' and method 'onClickToDo'");
    target.ivPlaybackVideoviewFull = finder.castView(view, R.id.iv_playback_video_full, "field 'ivPlaybackVideoviewFull'", ImageView.class);
    ivPlaybackVideoviewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    // This drag view gets the same onClickToDo listener as the plain containers.
    view = finder.findRequiredView(source, R.id.playback_video_dragView, "field 'playbackVideoDragView' and method 'onClickToDo'");
    target.playbackVideoDragView = finder.castView(view, R.id.playback_video_dragView, "field 'playbackVideoDragView'", DragView.class);
    playbackVideoDragViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    target.playBackIndicator = finder.findRequiredViewAsType(source, R.id.fragment_playback_indicator, "field 'playBackIndicator'", FixedIndicatorView.class);
    target.playBackViewpager = finder.findRequiredViewAsType(source, R.id.fragment_playback_viewpager, "field 'playBackViewpager'", ViewPager.class);
    target.lv_downlod = finder.findRequiredViewAsType(source, R.id.lv_downlod, "field 'lv_downlod'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_downLoad, "field 'tv_downLoad' and method 'toDo'");
    target.tv_downLoad = finder.castView(view, R.id.tv_downLoad, "field 'tv_downLoad'", TextView.class);
    tvDownLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stopORplay, "field 'tv_stopORplay' and method 'toDo'");
    target.tv_stopORplay = finder.castView(view, R.id.tv_stopORplay, "field 'tv_stopORplay'", TextView.class);
    tvStopORplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play, "field 'tv_play' and method 'toDo'");
    target.tv_play = finder.castView(view, R.id.tv_play, "field 'tv_play'", TextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDo(p0);
      }
    });
    // From here on the views have no target field: only the handler is bound, so the private field
    // is the one reference this binding keeps for later cleanup.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'onClickToDo'");
    topBarRvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_playback_doc2, "method 'onClickToDo'");
    flPlaybackDoc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_playback_doc_full, "method 'onClickToDo'");
    lvPlaybackDocFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_playback_play, "method 'onClickToDo'");
    lvPlaybackPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playback_tv_speed, "method 'onClickToDo'");
    playbackTvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playback_chatLogView, "method 'onClickToDo'");
    playbackChatLogViewView = view;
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
    // A second call throws here instead of dereferencing the private view fields, which are
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the activity no longer holds the layout's views through them
    // once binding ends.
    target.topBarTvTitle = null;
    target.ivPlaybackBigPlay = null;
    target.playbackProgresswheelLoading = null;
    target.ivPlaybackPlay = null;
    target.tvPlaybackPlayDuration = null;
    target.seekbarPlaybackDoc = null;
    target.playbackDrawer = null;
    target.tvPlaybackVideoDuration = null;
    target.lvPlaybackDocPlayerBottomLayout = null;
    target.flPlaybackVideo = null;
    target.playBackTopBar = null;
    target.ivPlaybackDocviewFull = null;
    target.gsDocView = null;
    target.flPlaybackDoc1 = null;
    target.flPlaybackChatLog = null;
    target.gsVideoView = null;
    target.ivPlaybackVideoviewFull = null;
    target.playbackVideoDragView = null;
    target.playBackIndicator = null;
    target.playBackViewpager = null;
    target.lv_downlod = null;
    target.tv_downLoad = null;
    target.tv_stopORplay = null;
    target.tv_play = null;

    // Removing the listeners breaks the link from each view to its anonymous listener and, through
    // it, to the captured target.
    ivPlaybackBigPlayView.setOnClickListener(null);
    ivPlaybackBigPlayView = null;
    flPlaybackVideoView.setOnClickListener(null);
    flPlaybackVideoView = null;
    ivPlaybackVideoviewFullView.setOnClickListener(null);
    ivPlaybackVideoviewFullView = null;
    playbackVideoDragViewView.setOnClickListener(null);
    playbackVideoDragViewView = null;
    tvDownLoadView.setOnClickListener(null);
    tvDownLoadView = null;
    tvStopORplayView.setOnClickListener(null);
    tvStopORplayView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;
    flPlaybackDoc2View.setOnClickListener(null);
    flPlaybackDoc2View = null;
    lvPlaybackDocFullView.setOnClickListener(null);
    lvPlaybackDocFullView = null;
    lvPlaybackPlayView.setOnClickListener(null);
    lvPlaybackPlayView = null;
    playbackTvSpeedView.setOnClickListener(null);
    playbackTvSpeedView = null;
    playbackChatLogViewView.setOnClickListener(null);
    playbackChatLogViewView = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
