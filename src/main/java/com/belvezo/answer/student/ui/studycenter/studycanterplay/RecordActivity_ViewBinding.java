/*
 * Looks up RecordActivity's views in source through a Finder and stores them in the activity's
 * fields. It also attaches debounced click handlers to the large start button and the top-bar back
 * area, and both handlers call onClikToDo. unbind reverses this work: it nulls each field, removes
 * both listeners and clears target. A second unbind therefore throws IllegalStateException.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerAuditionView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerAuxiliaryView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerLightView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerMediaController;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerPreviewView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerProgressView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerQuestionView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerVolumeView;
import com.belvezo.answer.student.view.ProgressWheel;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the activity's ivStartBtnBig field is nulled
   * separately.
   */
  private View ivStartBtnBigView;

  /**
   * The back area has no field on the activity, so this reference is the only way to remove its
   * listener later.
   */
  private View topBarRvBackView;

  public RecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view is not of the given
    // class, the Finder throws, and the quoted field name appears in the error.
    target.topBarStudyPlay = finder.findRequiredViewAsType(source, R.id.topBar_study_play, "field 'topBarStudyPlay'", RelativeLayout.class);
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    target.rcvStudyPlay = finder.findRequiredViewAsType(source, R.id.rcv_study_play, "field 'rcvStudyPlay'", RecyclerView.class);
    target.swipeLayoutStudyPlay = finder.findRequiredViewAsType(source, R.id.swipeLayout_study_play, "field 'swipeLayoutStudyPlay'", SwipeRefreshLayout.class);
    target.polyvVideoView = finder.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyvVideoView'", PolyvVideoView.class);
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.srtTv = finder.findRequiredViewAsType(source, R.id.srtTv, "field 'srtTv'", TextView.class);
    target.polyvPlayerLightView = finder.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'polyvPlayerLightView'", PolyvPlayerLightView.class);
    target.polyvPlayerVolumeView = finder.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'polyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
    target.polyvPlayerProgressView = finder.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.polyvPlayerMediaController = finder.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", PolyvPlayerMediaController.class);
    target.loadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress_study_play, "field 'loadingProgress'", ProgressWheel.class);
    target.polyvPlayerQuestionView = finder.findRequiredViewAsType(source, R.id.polyv_player_question_view, "field 'polyvPlayerQuestionView'", PolyvPlayerQuestionView.class);
    target.polyvPlayerAuditionView = finder.findRequiredViewAsType(source, R.id.polyv_player_audition_view, "field 'polyvPlayerAuditionView'", PolyvPlayerAuditionView.class);
    target.polyvAuxiliaryVideoView = finder.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'polyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    target.auxiliaryLoadingProgress = finder.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.polyvPlayerAuxiliaryView = finder.findRequiredViewAsType(source, R.id.polyv_player_auxiliary_view, "field 'polyvPlayerAuxiliaryView'", PolyvPlayerAuxiliaryView.class);
    target.countDown = finder.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.polyvPlayerFirstStartView = finder.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'polyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.viewLayout = finder.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    // One local is reused for both clickable views; each is copied into its own field right after
    // lookup so unbind can reach it.
    View view;
    // The description names both the field and the method, so an error for this id mentions both
    // uses.
    view = finder.findRequiredView(source, R.id.iv_study_play_startBtn_big, "field 'ivStartBtnBig' and method 'onClikToDo'");
    // castView checks that the view found for this id is an ImageView before it is stored on the
    // activity.
    target.ivStartBtnBig = finder.castView(view, R.id.iv_study_play_startBtn_big, "field 'ivStartBtnBig'", ImageView.class);
    ivStartBtnBigView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap calls onClikToDo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClikToDo and pass the clicked view, which is how it can tell
        // the start button from the back area.
        target.onClikToDo(p0);
      }
    });
    // Only a listener is bound here; no activity field receives this view.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'onClikToDo'");
    topBarRvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikToDo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a repeated call, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the activity stop holding its old view tree.
    target.topBarStudyPlay = null;
    target.topBarTvTitle = null;
    target.rcvStudyPlay = null;
    target.swipeLayoutStudyPlay = null;
    target.polyvVideoView = null;
    target.logo = null;
    target.srtTv = null;
    target.polyvPlayerLightView = null;
    target.polyvPlayerVolumeView = null;
    target.polyvPlayerProgressView = null;
    target.polyvPlayerMediaController = null;
    target.loadingProgress = null;
    target.polyvPlayerQuestionView = null;
    target.polyvPlayerAuditionView = null;
    target.polyvAuxiliaryVideoView = null;
    target.auxiliaryLoadingProgress = null;
    target.polyvPlayerAuxiliaryView = null;
    target.countDown = null;
    target.polyvPlayerFirstStartView = null;
    target.viewLayout = null;
    target.ivStartBtnBig = null;

    // Listeners are removed first, since the anonymous listeners hold target and would otherwise
    // stay attached to the views.
    ivStartBtnBigView.setOnClickListener(null);
    ivStartBtnBigView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    // Cleared last; this is what makes the check at the top fail on a repeated call.
    this.target = null;
  }
}
