/*
 * Shows WeiKeBean items as rows with a picture, title, time and read count, and plays one row's
 * video inline through a single static DWMediaPlayer. play(holder) first tears down the previous
 * row with resetHolder. It then builds and prepares a new player and registers this adapter as its
 * listener. When preparation finishes, onPrepared attaches the row's SurfaceView, starts playback
 * and fills the seek bar and duration labels. Gestures, the seek bar, configuration changes and
 * the pause and resume hooks all read the shared lastHolder, player, duration and isPrepared. They
 * assume play has run first, while the activity supplies the hide timer and the periodic progress
 * updates.
 */
package com.belvezo.answer.student.ui.weike;

import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.WeiKeBean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.ParamsUtil;

import java.io.IOException;
import java.util.List;

public class WeiKeAdapter extends BaseQuickAdapter<WeiKeBean, BaseViewHolder>
        implements SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, SensorEventListener {
    /**
     * When true, seeking works even while the activity reports no network.
     */
    public boolean isLocalPlay;
    private String _id;
    private List<WeiKeBean> data;
    /**
     * Static, so a player and its duration are shared by every adapter instance; resetHolder and
     * onPauseTodo set it back to null.
     */
    public static DWMediaPlayer player;
    public static int duration;
    private int currentPlayPosition;
    /**
     * Total horizontal scroll since the last onDown, in pixels; onScroll uses it with
     * scrollCurrentPosition to compute a seek target.
     */
    private float scrollTotalDistance;
    /**
     * Playback position in ms captured at onDown; each scroll step is measured from this position.
     */
    private float scrollCurrentPosition;
    /**
     * Row of the most recent play(); most playback callbacks dereference it without a null check,
     * so they require play() to have run.
     */
    public BaseViewHolder lastHolder;
    /**
     * play() sets this to false and the first onPrepared sets it to true, so the setup runs once
     * per play. resetHolder, onPauseTodo and onResumeTodo also set it to true, which enables the
     * touch handler and fullscreenTodo.
     */
    public boolean isPrepared;
    private WeiKeActivity weiKeActivity;
    /**
     * Set by onPauseTodo so that the next onResumeTodo shows the row stopped instead of
     * reattaching the surface.
     */
    private boolean isPause;

    public WeiKeAdapter(WeiKeActivity weiKeActivity, int layoutResId, List<WeiKeBean> data) {
        super(layoutResId, data);
        this.weiKeActivity = weiKeActivity;
        this.data = data;
    }

    /**
     * A recycled holder that is still the playing row is torn down before it shows a new item, so
     * the old video does not stay on it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        if (lastHolder != null && holder.equals(lastHolder))
            resetHolder(holder);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeiKeBean bean) {
        // Child ids registered here reach the base adapter's child-click listener.
        holder.addOnClickListener(R.id.rv_weike_share);
        if (lastHolder != null && holder.equals(lastHolder))
            resetHolder(holder);
        ImgManager.loader(mContext, bean.getRecommend_picurl(), R.mipmap.load_pic_err, R.mipmap.load_pic_err, (ImageView) holder.getView(R.id.riv_item_home_weike));
        holder.setText(R.id.tv_item_home_weike_title, bean.getRecommend_title() + "");
        holder.setText(R.id.tv_item_home_weike_time, bean.getTimestamp_text() + "");
        holder.setText(R.id.tv_readCount_weike, "" + bean.getRead_count());
        holder.addOnClickListener(R.id.iv_bofang);
        // Storing the holder as a tag lets play(View) recover the row from the clicked view.
        holder.setTag(R.id.iv_bofang, holder);
        holder.setTag(R.id.playerSurfaceView, holder);
    }

    /**
     * Acts only once a player has been prepared. The player is paused and this callback is
     * detached first, so leaving the surface does not reach this adapter's surfaceDestroyed and
     * its reset. Because the player is paused, the callback added in onPrepared also skips its
     * reset.
     */
    public void fullscreenTodo() {
        if (isPrepared) {
            player.pause();
            ((SurfaceView) lastHolder.getView(R.id.playerSurfaceView)).getHolder().removeCallback(this);
            weiKeActivity.goToFullScreenActivity();
        }
    }

    public void play(View view) {
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        play(holder);
    }

    /**
     * The order matters: the old row is reset before player is replaced, because resetHolder stops
     * and releases whatever player holds.
     */
    public void play(BaseViewHolder holder) {
        if (lastHolder != null)
            resetHolder(lastHolder);
        player = new DWMediaPlayer();
        isPrepared = false;
        lastHolder = holder;
        setRlPlayOnTouchListener(holder);
        weiKeActivity.initAlertHandler();
        // The bean is looked up by the holder's current adapter position, so its id and video id
        // match the row that was clicked.
        WeiKeBean bean = data.get(holder.getAdapterPosition());
        _id = bean.get_id();
        String videoId = bean.getRecommend_video_id();
        CLog.e("videoId: ", videoId);
        try {
            player.reset();
            player.setVideoPlayInfo(videoId, "YOUR_USER_ID", "YOUR_API_KEY", weiKeActivity);
            player.prepare();
            player.setDefaultDefinition(DWMediaPlayer.HIGH_DEFINITION);
            // These listeners drive the rest of the flow; in particular, playback starts in
            // onPrepared, not here.
            player.setOnPreparedListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnErrorListener(this);
            player.setScreenOnWhilePlaying(true);
            player.setOnInfoListener(this);
            // The row switches from its play button to the player view, with the spinner showing
            // until onPrepared hides it.
            holder.setVisible(R.id.iv_bofang, false);
            holder.setVisible(R.id.bufferProgressBar, true);
            holder.setVisible(R.id.mediaPlayView, true);
            holder.setText(R.id.playDuration, ParamsUtil.millsecondsToStr(0));
            holder.setText(R.id.videoDuration, ParamsUtil.millsecondsToStr(0));
            ((SeekBar) holder.getView(R.id.skbProgress)).setOnSeekBarChangeListener(onSeekBarChangeListener);
            // Registers the play, back and fullscreen controls as child clicks so the activity's
            // click handler receives them.
            holder.addOnClickListener(R.id.btnPlay).addOnClickListener(R.id.iv_full_screen_back).addOnClickListener(R.id.iv_fullscreen);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * While the thumb is dragged, the hide timer is cancelled and only the latest value is kept; a
     * single seek happens on release. Progress is in ms because onPrepared sets max to duration,
     * so a drag to the middle of a 120000 ms video seeks to 60000.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (weiKeActivity.networkConnected || isLocalPlay) {
                player.seekTo(progress);
                weiKeActivity.postDelayed();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            weiKeActivity.removeCallbacks();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (weiKeActivity.networkConnected || isLocalPlay) {
                this.progress = progress;
            }
        }
    };

    /**
     * Does nothing unless both a player and a played row exist. It releases the player and nulls
     * it, so a repeated call becomes a no-op, then restores the thumbnail state and stops progress
     * updates.
     */
    public void resetHolder(BaseViewHolder hepler) {
        if (player != null && lastHolder != null) {
            ((SurfaceView) hepler.getView(R.id.playerSurfaceView)).getHolder().removeCallback(this);
            isPrepared = true;
            player.stop();
            player.release();
            player = null;
            hepler.setVisible(R.id.iv_bofang, true);
            hepler.setVisible(R.id.bufferProgressBar, false);
            hepler.setVisible(R.id.mediaPlayView, false);
            hepler.setVisible(R.id.riv_item_home_weike, true);
            currentPlayPosition = 0;
            weiKeActivity.stopUpDatePregress();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        weiKeActivity.onSensorChanged(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (lastHolder != null)
            ((SeekBar) lastHolder.getView(R.id.skbProgress)).setSecondaryProgress(percent);
    }

    /**
     * Returning false tells MediaPlayer that the error was not handled, so it goes on to its
     * completion listener.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        weiKeActivity.alertHandlerTodo(what);
        return false;
    }

    /**
     * Shows the spinner between buffering start and end; returning false leaves other info codes
     * to the player.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                lastHolder.setVisible(R.id.bufferProgressBar, true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                lastHolder.setVisible(R.id.bufferProgressBar, false);
                break;
        }
        return false;
    }

    /**
     * Runs its body only once per play() because of the isPrepared guard, so the view statistic is
     * counted once.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!isPrepared) {
            weiKeActivity.statisticTimes(_id);
            isPrepared = true;
            SurfaceHolder surfaceHolder = ((SurfaceView) lastHolder.getView(R.id.playerSurfaceView)).getHolder();
            // If the surface goes away while the video is playing, for example when the row
            // scrolls off screen, the row is reset so that no detached player keeps running.
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    holder.removeCallback(this);
                    if (player != null && player.isPlaying()) resetHolder(lastHolder);
                }
            });
            mp.setDisplay(surfaceHolder);
            mp.start();
            currentPlayPosition = mp.getCurrentPosition();
            // The duration becomes the seek bar's max, so seek bar progress and player position
            // share the same ms scale.
            duration = mp.getDuration();
            ((SeekBar) lastHolder.getView(R.id.skbProgress)).setMax(duration);
            mp.seekTo(0);
            weiKeActivity.countdown();
            lastHolder.setVisible(R.id.riv_item_home_weike, false);
            lastHolder.setVisible(R.id.bufferProgressBar, false);
            lastHolder.setImageResource(R.id.btnPlay, R.mipmap.btn_pause);
            lastHolder.setText(R.id.videoNameText, player.getVideoTitle());
            lastHolder.setText(R.id.playDuration, ParamsUtil.millsecondsToStr(currentPlayPosition));
            lastHolder.setText(R.id.videoDuration, ParamsUtil.millsecondsToStr(duration));
            setSurfaceViewLayout();
        }
    }

    /**
     * The activity computes the layout size from the video height; the view is then centred in its
     * parent.
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams params = weiKeActivity.getScreenSizeParams(player.getVideoHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((SurfaceView) lastHolder.getView(R.id.playerSurfaceView)).setLayoutParams(params);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        setSurfaceViewLayout();
    }

    /**
     * This adapter becomes a surface callback only through onResumeTodo, so this restarts playback
     * on the re-created surface. It needs player to be non-null.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        lastHolder.setVisible(R.id.bufferProgressBar, false);
        lastHolder.setImageResource(R.id.btnPlay, R.mipmap.btn_pause);
        player.setDisplay(holder);
        player.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        holder.setFixedSize(width, height);
    }

    /**
     * Losing the surface ends playback for the row; the callback is removed so that a later
     * surface does not call back into this adapter.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        resetHolder(lastHolder);
        holder.removeCallback(this);
    }

    /**
     * After a plain resume, this adapter is re-added as a surface callback so that surfaceCreated
     * restarts the player. After a pause or a return from fullscreen, the player may have been
     * released, so the row is shown stopped instead. The first branch needs lastHolder to be
     * non-null.
     */
    public void onResumeTodo() {
        if (!isPause && !weiKeActivity.isAtartToFull) {
            SurfaceHolder surfaceHolder = ((SurfaceView) lastHolder.getView(R.id.playerSurfaceView)).getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(this);
        } else {
            isPause = false;
            isPrepared = true;
            if (lastHolder != null) {
                lastHolder.setVisible(R.id.iv_bofang, true);
                lastHolder.setVisible(R.id.bufferProgressBar, false);
                lastHolder.setVisible(R.id.mediaPlayView, false);
                lastHolder.setVisible(R.id.riv_item_home_weike, true);
                weiKeActivity.stopUpDatePregress();
            }
        }
    }

    /**
     * The player is released only if it is playing; a paused player is kept as it is.
     */
    public void onPauseTodo() {
        isPause = true;
        isPrepared = true;
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Every touch on the player view is consumed because the method returns true, but gestures are
     * handled only once isPrepared is set.
     */
    private void setRlPlayOnTouchListener(BaseViewHolder holder) {
        GestureDetector detector = new GestureDetector(weiKeActivity, new MyGesture());
        holder.getView(R.id.mediaPlayView).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPrepared) {
                    resetHideDelayed();
                    detector.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    /**
     * Whether the player controls are currently shown; single taps toggle it.
     */
    private boolean isDisplay = false;

    class MyGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        /**
         * distanceX is positive when the finger moves left, so dragging left rewinds. With a
         * 1080-pixel display width, the span is 810; for a 100000 ms video, an 81-pixel drag left
         * moves the position from the onDown point by 100000*81/810 = 10000 ms. The result is
         * clamped to the range 0 to duration.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isDisplay)
                setLayoutVisibility(true, true);
            scrollTotalDistance += distanceX;
            // a horizontal drag over three quarters of the screen width spans the whole video
            WindowManager wm = weiKeActivity.getWindowManager();
            float width = wm.getDefaultDisplay().getWidth() * 0.75f;
            float currentPosition = scrollCurrentPosition - duration * scrollTotalDistance / width;
            if (currentPosition < 0)
                currentPosition = 0;
            else if (currentPosition > duration)
                currentPosition = duration;

            player.seekTo((int) currentPosition);
            lastHolder.setText(R.id.playDuration, ParamsUtil.millsecondsToStr((int) currentPosition));
            // This scaling gives the same value as the position while the seek bar max equals the
            // duration, as onPrepared sets it.
            int pos = (int) (((SeekBar) lastHolder.getView(R.id.skbProgress)).getMax() * currentPosition / duration);
            ((SeekBar) lastHolder.getView(R.id.skbProgress)).setProgress(pos);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        /**
         * Each new touch starts a fresh scroll measured from the current playback position.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            scrollTotalDistance = 0;
            scrollCurrentPosition = player.getCurrentPosition();
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isDisplay)
                setLayoutVisibility(true, true);
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (isDisplay)
                setLayoutVisibility(false, false);
            else
                setLayoutVisibility(true, true);
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Only cancels the pending hide; setLayoutVisibility posts it again when the controls are
     * shown.
     */
    public void resetHideDelayed() {
        weiKeActivity.removeCallbacks();
    }

    public Boolean isPlaying;

    /**
     * isDisplay is recorded even when nothing else changes. The views change only after a player
     * has reported a positive duration. Showing the controls restarts the activity's delayed hide,
     * and portrait and landscape differ only in which of the back button and llt are visible.
     */
    public void setLayoutVisibility(boolean visibility, boolean isDisplay) {
        this.isDisplay = isDisplay;
        if (player != null && duration > 0) {
            weiKeActivity.removeCallbacks();
            if (isDisplay)
                weiKeActivity.postDelayed();
            lastHolder.setVisible(R.id.playerTopLayout, visibility);
            lastHolder.setVisible(R.id.playerBottomLayout, visibility);
            if (weiKeActivity.isPortrait()) {
                lastHolder.setVisible(R.id.iv_full_screen_back, false);
                lastHolder.setVisible(R.id.subtitleBtn, false);
                lastHolder.setVisible(R.id.llt, true);
            } else {
                lastHolder.setVisible(R.id.iv_full_screen_back, true);
                lastHolder.setVisible(R.id.subtitleBtn, false);
                lastHolder.setVisible(R.id.llt, false);
            }
        }
    }

    /**
     * Copies the player position into the time label and seek bar; it is skipped until a duration
     * is known, and when no player exists.
     */
    public void playerHandlerTodo() {
        if (player != null) {
            int position = player.getCurrentPosition();
            if (duration > 0) {
                lastHolder.setText(R.id.playDuration, ParamsUtil.millsecondsToStr(position));
                ((SeekBar) lastHolder.getView(R.id.skbProgress)).setMax(duration);
                ((SeekBar) lastHolder.getView(R.id.skbProgress)).setProgress(position);
            }
        }
    }

    /**
     * Hiding and then showing the controls refreshes them for the new orientation and restarts the
     * hide timer. Landscape also sets the window fullscreen and switches the fullscreen icon.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (isPrepared) {
            setLayoutVisibility(false, false);
            setLayoutVisibility(true, true);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            weiKeActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (lastHolder != null)
                lastHolder.setImageResource(R.id.iv_fullscreen, R.mipmap.fullscreen_close);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            weiKeActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (lastHolder != null)
                lastHolder.setImageResource(R.id.iv_fullscreen, R.mipmap.fullscreen_open);
        }
        if (player != null && lastHolder != null)
            setSurfaceViewLayout();
    }

    /**
     * Toggles between pause and play, with the icon and the progress updates following; it needs a
     * non-null player.
     */
    public void changePlayStatus() {
        if (player.isPlaying()) {
            player.pause();
            lastHolder.setImageResource(R.id.btnPlay, R.mipmap.btn_play);
            weiKeActivity.stopUpDatePregress();
        } else {
            player.start();
            lastHolder.setImageResource(R.id.btnPlay, R.mipmap.btn_pause);
            weiKeActivity.startUpDateProgress();
        }
    }
}
