/*
 * Wires RecordActivity's fields to the views in its layout and routes three taps to its
 * onViewClick. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set. Every lookup is required, so a missing id or a view of the wrong
 * class throws during construction. unbind() undoes the work: it clears every field, detaches the
 * three listeners and drops its target, after which a second call throws.
 */
package com.mirenor.librarys.record.ui.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.ui.view.EmptyOrErrorView;
import com.mirenor.librarys.base.ui.view.ProgressWheel;
import com.mirenor.librarys.genseelive.view.EvaluateDragView;
import com.mirenor.librarys.record.poly.PolyvPlayerAuditionView;
import com.mirenor.librarys.record.poly.PolyvPlayerAuxiliaryView;
import com.mirenor.librarys.record.poly.PolyvPlayerLightView;
import com.mirenor.librarys.record.poly.PolyvPlayerMediaController;
import com.mirenor.librarys.record.poly.PolyvPlayerPreviewView;
import com.mirenor.librarys.record.poly.PolyvPlayerProgressView;
import com.mirenor.librarys.record.poly.PolyvPlayerQuestionView;
import com.mirenor.librarys.record.poly.PolyvPlayerVolumeView;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private RecordActivity target;

  /**
   * These three fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131427698;

  private View view2131427700;

  private View view2131427552;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Searching from the decor view finds views anywhere in the window, not just inside the
    // content frame.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; castView then checks the
    // class. The text names both the field and the method so an error points at what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.dv_record_evaluate, "field 'recordDvEvaluate' and method 'onViewClick'");
    target.recordDvEvaluate = Utils.castView(view, R.id.dv_record_evaluate, "field 'recordDvEvaluate'", EvaluateDragView.class);
    view2131427552 = view;
    // Each listener is a debouncing listener, meant to suppress rapid repeat taps. All three
    // clickable views pass the tapped view to the same onViewClick, which has to tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_back_unplay, "field 'recordIvBackUnplay' and method 'onViewClick'");
    target.recordIvBackUnplay = Utils.castView(view, R.id.iv_record_back_unplay, "field 'recordIvBackUnplay'", ImageView.class);
    view2131427698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A view with no click handling needs only the typed lookup, which does the required check and
    // the cast in one call.
    target.recordIvOriginPic = Utils.findRequiredViewAsType(source, R.id.iv_record_origin_pic, "field 'recordIvOriginPic'", ImageView.class);
    target.recordTvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_subject_title, "field 'recordTvSubjectTitle'", TextView.class);
    target.recordViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_record_view_layout, "field 'recordViewLayout'", RelativeLayout.class);
    target.polyvVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyvVideoView'", PolyvVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_startBtn_big, "field 'recordIvStartBtnBig' and method 'onViewClick'");
    target.recordIvStartBtnBig = Utils.castView(view, R.id.iv_record_startBtn_big, "field 'recordIvStartBtnBig'", ImageView.class);
    view2131427700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recordCountDown = Utils.findRequiredViewAsType(source, R.id.tv_record_count_down, "field 'recordCountDown'", TextView.class);
    // The player overlays are cast to their record.poly subclasses, so the layout must declare
    // those classes or subclasses of them, or the cast throws.
    target.polyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", PolyvPlayerMediaController.class);
    target.polyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'polyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.recordLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pw_record_loading_progress, "field 'recordLoadingProgress'", ProgressWheel.class);
    target.recordLogo = Utils.findRequiredViewAsType(source, R.id.iv_record_logo, "field 'recordLogo'", ImageView.class);
    target.polyvPlayerQuestionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_question_view, "field 'polyvPlayerQuestionView'", PolyvPlayerQuestionView.class);
    target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.recordSrtTv = Utils.findRequiredViewAsType(source, R.id.tv_record_srt, "field 'recordSrtTv'", TextView.class);
    target.polyvAuxiliaryVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'polyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    target.polyvPlayerAuxiliaryView = Utils.findRequiredViewAsType(source, R.id.polyv_player_auxiliary_view, "field 'polyvPlayerAuxiliaryView'", PolyvPlayerAuxiliaryView.class);
    target.polyvPlayerLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'polyvPlayerLightView'", PolyvPlayerLightView.class);
    target.polyvPlayerVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'polyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
    target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.polyvPlayerAuditionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_audition_view, "field 'polyvPlayerAuditionView'", PolyvPlayerAuditionView.class);
    target.recordFlNoteList = Utils.findRequiredViewAsType(source, R.id.fl_record_noteList, "field 'recordFlNoteList'", FrameLayout.class);
    target.recordRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_record_relative_layout, "field 'recordRelativeLayout'", RelativeLayout.class);
    target.recordTvSubjectCount = Utils.findRequiredViewAsType(source, R.id.tv_record_subject_count, "field 'recordTvSubjectCount'", TextView.class);
    target.recordRcvSubject = Utils.findRequiredViewAsType(source, R.id.rcv_record_subject, "field 'recordRcvSubject'", RecyclerView.class);
    target.recordViewPager = Utils.findRequiredViewAsType(source, R.id.vp_record_viewpager, "field 'recordViewPager'", ViewPager.class);
    target.emptyViewRecord = Utils.findRequiredViewAsType(source, R.id.empty_view_record, "field 'emptyViewRecord'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so after this point another unbind reports that
    // bindings are already cleared.
    this.target = null;

    // Nulling every field means the activity keeps no reference to the old layout's views once
    // unbound.
    target.recordDvEvaluate = null;
    target.recordIvBackUnplay = null;
    target.recordIvOriginPic = null;
    target.recordTvSubjectTitle = null;
    target.recordViewLayout = null;
    target.polyvVideoView = null;
    target.recordIvStartBtnBig = null;
    target.recordCountDown = null;
    target.polyvPlayerMediaController = null;
    target.polyvPlayerFirstStartView = null;
    target.recordLoadingProgress = null;
    target.recordLogo = null;
    target.polyvPlayerQuestionView = null;
    target.auxiliaryLoadingProgress = null;
    target.recordSrtTv = null;
    target.polyvAuxiliaryVideoView = null;
    target.polyvPlayerAuxiliaryView = null;
    target.polyvPlayerLightView = null;
    target.polyvPlayerVolumeView = null;
    target.polyvPlayerProgressView = null;
    target.polyvPlayerAuditionView = null;
    target.recordFlNoteList = null;
    target.recordRelativeLayout = null;
    target.recordTvSubjectCount = null;
    target.recordRcvSubject = null;
    target.recordViewPager = null;
    target.emptyViewRecord = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    view2131427698.setOnClickListener(null);
    view2131427698 = null;
    view2131427700.setOnClickListener(null);
    view2131427700 = null;
    view2131427552.setOnClickListener(null);
    view2131427552 = null;
  }
}
