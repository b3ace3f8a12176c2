/*
 * Plays the video held by the player that WeiKeAdapter shares statically, in a landscape
 * full-screen screen that keeps the display on. onResume registers this activity as the surface
 * callback, and the player is attached and started in surfaceCreated; onPause and surfaceDestroyed
 * pause it. A one-second Rx interval, started in onResume and again whenever playback resumes,
 * copies the player position into the seek bar and time label. Single taps toggle the top and
 * bottom control bars, double taps toggle play and pause, and horizontal scrolls seek. A handler
 * hides the bars five seconds after the last interaction.
 */
package com.belvezo.answer.student.ui.weike;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.rx.RxManage;
import com.belvezo.answer.student.utils.ParamsUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FullScreenActivity extends AutoBaseActivity implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener,SurfaceHolder.Callback{
    private RxManage rxManage;
    private Subscription rxSubscriptionTime;
    /**
     * Posts hidePlayRunnable. onDestroy sets it to null, which is why resetHideDelayed checks it
     * for null.
     */
    private Handler playerHandler = new Handler();
    /**
     * Records whether setLayoutVisibility was last asked to show the bars; the gesture handlers
     * read it to decide whether a tap hides or shows them.
     */
    private boolean isDisplay;

    private SurfaceView surfaceView;
    private ImageView btnPlay;
    private ImageView backPlayList;
    private TextView videoNameText;
    private TextView playDuration;
    private TextView videoDuration;
    private SeekBar skbProgress;
    private Button subtitleBtn;
    private ProgressBar bufferProgressBar;
    private LinearLayout playerTopLayout;
    private LinearLayout playerBottomLayout;
    private ImageView ivFullscreen;
    private RelativeLayout mediaPlayView;

    /**
     * Last player position read by upDateProgress, which is the only place it is written.
     */
    private int currentPlayPosition;

    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };
    //SurfaceHolder是SurfaceView的控制接口
    private SurfaceHolder surfaceHolder;
    /**
     * Sum of horizontal scroll deltas since the last finger down; onDown resets it to zero.
     */
    private float scrollTotalDistance;
    /**
     * Player position captured at finger down. Scroll seeks are measured from it, so the target
     * does not drift while the player keeps moving.
     */
    private float scrollCurrentPosition;
    private AudioManager audioManager;
    /**
     * Never changes from its initial true in this class, so onProgressChanged records every new
     * progress value.
     */
    private boolean networkConnected = true;

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_full_screen);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        // Listeners go on the player shared through WeiKeAdapter, and its current position is read
        // below, so the bar opens at wherever playback already stands.
        WeiKeAdapter.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        WeiKeAdapter.player.setOnBufferingUpdateListener(this);
        WeiKeAdapter.player.setOnInfoListener(this);

        rxManage = new RxManage();

        initView();
        setRlPlayOnTouchListener();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The seek bar range is the stored duration, so its progress values are player positions
        // and can be passed to seekTo unchanged.
        skbProgress.setMax(WeiKeAdapter.duration);
        videoDuration.setText(ParamsUtil.millsecondsToStr(WeiKeAdapter.duration));
        skbProgress.setProgress(WeiKeAdapter.player.getCurrentPosition());
        playDuration.setText(ParamsUtil.millsecondsToStr(WeiKeAdapter.player.getCurrentPosition()));
    }
    private void upDateProgress(){
        if (WeiKeAdapter.player!=null){
            currentPlayPosition = WeiKeAdapter.player.getCurrentPosition();
            // With no known duration the seek bar range is zero, so the label and the bar are left
            // as they are.
            if (WeiKeAdapter.duration > 0) {
                playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                skbProgress.setProgress(currentPlayPosition);
            }
        }
    }

    private void initView() {
        mediaPlayView = (RelativeLayout) findViewById(R.id.mediaPlayView);
        mediaPlayView.setClickable(true);
        mediaPlayView.setLongClickable(true);
        mediaPlayView.setFocusable(true);

        surfaceView = (SurfaceView) findViewById(R.id.playerSurfaceView);
        btnPlay = (ImageView) findViewById(R.id.btnPlay);
        backPlayList = (ImageView) findViewById(R.id.iv_full_screen_back);
        videoNameText = (TextView) findViewById(R.id.videoNameText);
        playDuration = (TextView) findViewById(R.id.playDuration);
        videoDuration = (TextView) findViewById(R.id.videoDuration);
        subtitleBtn = (Button) findViewById(R.id.subtitleBtn);
        skbProgress = (SeekBar) findViewById(R.id.skbProgress);
        bufferProgressBar = (ProgressBar) findViewById(R.id.bufferProgressBar);
        playerTopLayout = (LinearLayout) findViewById(R.id.playerTopLayout);
        playerBottomLayout = (LinearLayout) findViewById(R.id.playerBottomLayout);
        ivFullscreen = (ImageView) findViewById(R.id.iv_fullscreen);// 全屏
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The labels start at zero and are overwritten by processView right after initView
        // returns.
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        ivFullscreen.setOnClickListener(onClickListener);
        btnPlay.setOnClickListener(onClickListener);
        backPlayList.setOnClickListener(onClickListener);
        subtitleBtn.setOnClickListener(onClickListener);
        bufferProgressBar.setVisibility(View.GONE);
        videoNameText.setText(WeiKeAdapter.player.getVideoTitle());
        btnPlay.setImageResource(R.mipmap.btn_pause);
        // This is the only place the player is given a display, so playback on this screen begins
        // once the surface exists.
        WeiKeAdapter.player.setDisplay(holder);
        WeiKeAdapter.player.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //surface被改变的时候会调用的方法
        holder.setFixedSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        WeiKeAdapter.player.pause();
        // The callback is also removed in onPause and onDestroy, and onResume adds it again, so
        // surfaceCreated fires afresh after each resume.
        holder.removeCallback(this);
    }
    public void countdown() {
        // Ticks every second on an IO-scheduled timer, and results are observed on the main thread
        // so upDateProgress can touch views.
        rxSubscriptionTime = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e,FullScreenActivity.this);
                    }

                    @Override
                    public void onNext(Long number) {
                        upDateProgress();
                    }
                });
        // Also handed to rxManage, which onDestroy clears after unsubscribe.
        rxManage.add(rxSubscriptionTime);
    }
    public void unsubscribe(){
        // Does nothing when no timer has been started or the current one is already stopped.
        if (rxSubscriptionTime!=null){
            if (!rxSubscriptionTime.isUnsubscribed()){
                rxSubscriptionTime.unsubscribe();
            }
        }
    }
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Last progress reported by the bar. It is applied only when the finger lifts, so dragging
        // does not seek on every step.
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            /**
             * 在滑动完成后，播放器在新的位置进行播放 调用seekTo方法，直接设置播放进度
             */
            WeiKeAdapter.player.seekTo(progress);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (networkConnected) {
                // fromUser is not checked, so progress set by upDateProgress or onScroll is
                // recorded here too.
                this.progress = progress;
            }
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any click restarts the five-second hide timer before its own action runs.
            resetHideDelayed();
            switch (v.getId()) {
                // The back arrow and the fullscreen icon both close this screen; onDestroy then
                // calls start on the shared player.
                case R.id.iv_full_screen_back:
                    finish();
                    break;
                case R.id.btnPlay:
                    changePlayStatus();
                    break;
                case R.id.iv_fullscreen:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    public void changePlayStatus() {
        // Here the progress timer follows the play state: pausing stops it, and starting creates a
        // new one.
        if (WeiKeAdapter.player.isPlaying()) {
            WeiKeAdapter.player.pause();
            btnPlay.setImageResource(R.mipmap.btn_play);
            unsubscribe();
        } else {
            WeiKeAdapter.player.start();
            btnPlay.setImageResource(R.mipmap.btn_pause);
            countdown();
        }
    }

    private void resetHideDelayed() {
        // playerHandler is null after onDestroy, so a late click or touch does nothing then.
        if (playerHandler != null) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
    }

    public void setLayoutVisibility(int visibility, boolean isDisplay) {
        this.isDisplay = isDisplay;
        if (WeiKeAdapter.player != null) {
            // Until a duration is known the bars keep their current visibility, although isDisplay
            // has already been updated above.
            if (WeiKeAdapter.duration > 0) {
                playerHandler.removeCallbacks(hidePlayRunnable);
                if (isDisplay) {
                    // Showing the bars schedules their hide after five seconds; hiding only
                    // cancels any pending hide.
                    playerHandler.postDelayed(hidePlayRunnable, 5000);
                }
                playerTopLayout.setVisibility(visibility);
                playerBottomLayout.setVisibility(visibility);
                // The back arrow stays visible and the subtitle button stays hidden, whatever the
                // bars do.
                backPlayList.setVisibility(View.VISIBLE);
                subtitleBtn.setVisibility(View.GONE);
            }
        }
    }

    private void setRlPlayOnTouchListener() {
        final GestureDetector detector = new GestureDetector(this, new MyGesture());

        mediaPlayView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetHideDelayed();
                // Returning true consumes every touch, so the detector receives the whole gesture,
                // including down, scroll and double-tap events.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                bufferProgressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferProgressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Returning false reports the info event as not handled.
        return false;
    }

    @Override
    protected void onResume() {
        countdown();
        // Registering the callback here means surfaceCreated, and with it the start of playback,
        // follows each resume once the surface is ready.
        surfaceHolder = surfaceView.getHolder();
        //Surface类型
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //将自己作为SurfaceHolder.Callback添加到SurfaceView的控制器里面
        surfaceHolder.addCallback(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The timer and playback both stop when the screen leaves the foreground; onResume
        // restarts the timer, and the surface callback restarts playback.
        unsubscribe();
        WeiKeAdapter.player.pause();
        surfaceHolder.removeCallback(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unsubscribe();
        rxManage.clear();

        if (WeiKeAdapter.player != null) {
            // start is called on the shared player here, so it keeps playing after this screen
            // closes.
            WeiKeAdapter.player.start();
        }
        surfaceHolder.removeCallback(this);
        if (playerHandler != null) {
            // Drops any pending hide, so hidePlayRunnable cannot run against the views of a
            // destroyed activity.
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initInject() {

    }
    /**
     * Turns gestures on the video area into bar toggling, play and pause, and seeking.
     */
    class MyGesture extends GestureDetector.SimpleOnGestureListener {
        // 双击的 第二下Touch down时触发
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap is only confirmed once the double-tap timeout has passed, so a double
            // tap toggles playback without also toggling the bars.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // distanceX is the previous x minus the new x, so dragging right adds negative values
            // and moves the seek point forward.
            scrollTotalDistance += distanceX;

            int duration = WeiKeAdapter.duration;
            WindowManager wm = FullScreenActivity.this.getWindowManager();
            // A swipe across three quarters of the screen width spans the whole video.
            float width = wm.getDefaultDisplay().getWidth() * 0.75f;

            // Example: duration 600000 on a 1920-pixel-wide screen gives a width of 1440; dragging
            // 144 pixels right makes scrollTotalDistance -144, so the seek lands 60000 past the
            // position captured in onDown.
            int currentPosition = (int) (scrollCurrentPosition
                    - scrollTotalDistance * duration / width);

            // Clamped to the range 0 to duration; with a duration of 0, every scroll seeks to 0.
            if (currentPosition < 0) {// 设置倒退下限
                currentPosition = 0;
            } else if (currentPosition > duration) {// 设置前进上限
                currentPosition = duration;
            }
            WeiKeAdapter.player.seekTo(currentPosition);
            playDuration.setText(ParamsUtil.millsecondsToStr(currentPosition));
            int progress = duration > 0 ? skbProgress.getMax() * currentPosition / duration : 0;
            // The bar's maximum is the duration, so the position itself is the progress.
            skbProgress.setProgress(currentPosition);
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

        @Override
        public boolean onDown(MotionEvent e) {
            // Each gesture starts a fresh scroll measurement from the player's current position.
            scrollTotalDistance = 0;
            scrollCurrentPosition = WeiKeAdapter.player.getCurrentPosition();
            return super.onDown(e);
        }
    }
}
