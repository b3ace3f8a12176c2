/*
 * Binds MediaPlayActivity's view fields and click handlers from a layout source. The constructor
 * resolves each view id through the Finder, casts it to the field's type and attaches debounced
 * listeners to three views; unbind reverses all of it. The three clickable views are kept in their
 * own fields because unbind must detach their listeners. The binding holds the target until
 * unbind, and a second unbind throws.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MediaPlayActivity_ViewBinding<T extends MediaPlayActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener that calls buy.
     */
    private View ivPicView;

    private View tvRightView;

    private View topBarRvBackView;

    public MediaPlayActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error message.
        target.surfaceView = finder.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'surfaceView'", SurfaceView.class);
        target.bufferProgressBar = finder.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
        target.skbProgress = finder.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
        target.playOp = finder.findRequiredViewAsType(source, R.id.btnPlay, "field 'playOp'", ImageView.class);
        target.ivFullScreenBack = finder.findRequiredViewAsType(source, R.id.iv_full_screen_back, "field 'ivFullScreenBack'", ImageView.class);
        target.videoNameText = finder.findRequiredViewAsType(source, R.id.videoNameText, "field 'videoNameText'", TextView.class);
        target.playDuration = finder.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
        target.videoDuration = finder.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
        target.subtitleBtn = finder.findRequiredViewAsType(source, R.id.subtitleBtn, "field 'subtitleBtn'", Button.class);
        target.playerTopLayout = finder.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
        target.playerBottomLayout = finder.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
        // The view is found as a plain View first, so the same reference can receive both the
        // typed field and the click listener; the message names both uses.
        View view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'buy'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        ivPicView = view;
        // DebouncingOnClickListener drops further clicks until it is re-enabled on the main
        // thread, so a fast double tap calls buy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
        target.timeTv = finder.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.subtitleText = finder.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
        target.ivFullscreen = finder.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
        target.fragmentsCc = finder.findRequiredViewAsType(source, R.id.fragments_cc, "field 'fragmentsCc'", LinearLayout.class);
        target.rlPlay = finder.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'tvTitle'", TextView.class);
        // The view variable is reused for the next clickable view, now that ivPicView holds the
        // previous reference.
        view = finder.findRequiredView(source, R.id.top_bar_tv_right, "field 'tvRight' and method 'share'");
        target.tvRight = finder.castView(view, R.id.top_bar_tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.ffIv = finder.findRequiredViewAsType(source, R.id.ffIv, "field 'ffIv'", ImageView.class);
        target.topBar = finder.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        target.fragmentCcIndicator = finder.findRequiredViewAsType(source, R.id.fragment_cc_indicator, "field 'fragmentCcIndicator'", FixedIndicatorView.class);
        target.fragmentCcViewpager = finder.findRequiredViewAsType(source, R.id.fragment_cc_viewpager, "field 'fragmentCcViewpager'", ViewPager.class);
        // This view is bound only for its click handler, so no target field is set and unbind has
        // no field to null for it.
        view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
        topBarRvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws an IllegalStateException if unbind has already run on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields drops the activity's references to the views, so they can be
        // collected once the layout is gone.
        target.surfaceView = null;
        target.bufferProgressBar = null;
        target.skbProgress = null;
        target.playOp = null;
        target.ivFullScreenBack = null;
        target.videoNameText = null;
        target.playDuration = null;
        target.videoDuration = null;
        target.subtitleBtn = null;
        target.playerTopLayout = null;
        target.playerBottomLayout = null;
        target.iv_pic = null;
        target.timeTv = null;
        target.subtitleText = null;
        target.ivFullscreen = null;
        target.fragmentsCc = null;
        target.rlPlay = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ffIv = null;
        target.topBar = null;
        target.fragmentCcIndicator = null;
        target.fragmentCcViewpager = null;

        // Listeners are detached so the views stop holding anonymous listeners that reference the
        // activity.
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        topBarRvBackView.setOnClickListener(null);
        topBarRvBackView = null;

        // Cleared last, after every use of target, so that a second unbind reaches the check
        // above.
        this.target = null;
    }
}
