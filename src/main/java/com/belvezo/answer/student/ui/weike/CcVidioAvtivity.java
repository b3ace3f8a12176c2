/*
 * Plays one CC video with DWMediaPlayer on a SurfaceView, with a play/pause button, a seek bar and
 * elapsed/total labels, all in milliseconds. processView reads the extras and builds the player.
 * processLogic decides from network state whether to call play() at once, ask first or stop.
 * onPrepared starts playback, the once-a-second progress loop and the presenter's periodic
 * reports. The player and the surface become ready independently, so isPrepared and surfaceReady
 * decide whether onPrepared or surfaceCreated attaches the display. Near the end, the loop swaps
 * the periodic reports for a single finish report.
 */
package com.belvezo.answer.student.ui.weike;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.belvezo.answer.student.utils.ParamsUtil;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 播放一个CC视频，标题为视频名。
 * extra：videoId、videoName；推送进来的还有video_record_id和statisticTimes（为true时统计一次播放）；
 * 课程回放还有quUrl、memberid、cid、cpid、dml、istry（观看进度上报给quUrl），
 * AgreeUseShuJu为true表示用户已同意用手机流量播放。
 */
public class CcVidioAvtivity extends AutoBaseActivity<CcVidioPresenter> implements CcVidioContract.View,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.sv_cc_vidio)
    SurfaceView sv_cc_vidio;
    @BindView(R.id.pb_cc_vidio_buffer)
    ProgressBar pb_cc_vidio_buffer;
    @BindView(R.id.iv_cc_vidio_play)
    ImageView iv_cc_vidio_play;
    @BindView(R.id.tv_cc_vidio_play_duration)
    TextView tv_cc_vidio_play_duration;
    @BindView(R.id.sb_cc_vidio)
    SeekBar sb_cc_vidio;
    @BindView(R.id.tv_cc_vidio_duration)
    TextView tv_cc_vidio_duration;

    private CcVidioComponent ccVidioComponent;
    private DWMediaPlayer player;
    private SurfaceHolder surfaceHolder;
    /**
     * Set and cleared by the surface callbacks. onPrepared attaches the display only while this is
     * true.
     */
    private boolean surfaceReady;
    /**
     * False from play() until onPrepared. It guards the play button, seeking, pausing in onPause,
     * the progress loop and the display attach in surfaceCreated.
     */
    private boolean isPrepared;
    /**
     * 看完的进度已上报
     */
    private boolean finishReported;
    /**
     * Total length in ms. It stays 0 until onPrepared and also serves as the seek bar's maximum.
     */
    private int duration;
    /**
     * Last position read by the progress loop. The presenter reads it through
     * getCurrentPlayPosition, so a periodic report can lag the player by up to a second.
     */
    private int currentPlayPosition;
    private SampleDialog sampleDialog;
    private Handler progressHandler = new Handler();

    private String videoId;
    private String videoName;
    private String quUrl;
    private String memberid;
    private String cid;
    private String cpid;
    private String dml;
    private String istry;

    /**
     * 每秒刷新一次进度，快播完时上报看完
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop keeps running from the first onPrepared until onDestroy. While the player
            // is unprepared or released, it only reschedules itself.
            if (player != null && isPrepared) {
                currentPlayPosition = player.getCurrentPosition();
                tv_cc_vidio_play_duration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                sb_cc_vidio.setProgress(currentPlayPosition);
                // Fires once, two seconds before the end. For example, with duration 600000 it
                // fires when the position reaches 598000. The duration > 0 test matters: with a
                // length of 0, the sum would always be at least 0 and would fire at once.
                if (!finishReported && duration > 0 && currentPlayPosition + 2000 >= duration) {
                    finishReported = true;
                    // Periodic reports stop first, so no position report follows the finish
                    // report.
                    mPresenter.unsubscribe();
                    mPresenter.countdown(true, quUrl, encodedMemberid(), cid, cpid, dml, istry, duration + "");
                }
            }
            // run reschedules itself, so the removeCallbacks calls in onPrepared and onDestroy are
            // what restart or end the loop.
            progressHandler.postDelayed(this, 1000);
        }
    };

    @OnClick({R.id.top_bar_rv_back, R.id.iv_cc_vidio_play})
    public void onClickToDo(View v) {
        switch (v.getId()) {
            case R.id.top_bar_rv_back:
                finish();
                break;
            case R.id.iv_cc_vidio_play:
                // Taps before preparation do nothing, because the player has no media to start or
                // pause yet.
                if (!isPrepared) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                    iv_cc_vidio_play.setImageResource(R.mipmap.btn_play);
                } else {
                    player.start();
                    iv_cc_vidio_play.setImageResource(R.mipmap.btn_pause);
                }
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        // Keeps the screen on for the whole activity, not only while the video plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_cc_vidio);
    }

    @Override
    protected void initInject() {
        ccVidioComponent = DaggerCcVidioComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();
        ccVidioComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        videoId = getIntent().getStringExtra("videoId");
        videoName = getIntent().getStringExtra("videoName");
        quUrl = getIntent().getStringExtra("quUrl");
        memberid = getIntent().getStringExtra("memberid");
        cid = getIntent().getStringExtra("cid");
        cpid = getIntent().getStringExtra("cpid");
        dml = getIntent().getStringExtra("dml");
        istry = getIntent().getStringExtra("istry");
        top_bar_tv_title.setText(videoName);
        tv_cc_vidio_play_duration.setText(ParamsUtil.millsecondsToStr(0));
        tv_cc_vidio_duration.setText(ParamsUtil.millsecondsToStr(0));

        // play(), the surface callbacks and the seek bar all use this player instance and the
        // listeners registered here.
        player = new DWMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setScreenOnWhilePlaying(true);
        sb_cc_vidio.setOnSeekBarChangeListener(this);
        // The surface callback may arrive before or after preparation; surfaceReady and isPrepared
        // cover both orders.
        surfaceHolder = sv_cc_vidio.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void processLogic() {
        // Without a videoId nothing is ever prepared, so the play button and seek bar stay inert.
        if (TextUtils.isEmpty(videoId)) {
            showToast(getString(R.string.webviewliv_getdata_error), Toast.LENGTH_SHORT);
            return;
        }
        // 用户已在上一页同意用流量播放，或正连着WiFi时直接播放；用流量时先问
        int netState = CheckNetWork.checkNetworkState(this);
        // AgreeUseShuJu skips the network check entirely, so play() runs even when there is no
        // network. Otherwise, Wi-Fi plays at once, no network only shows a toast, and any other
        // connection asks first.
        if (getIntent().getBooleanExtra("AgreeUseShuJu", false) || netState == CheckNetWork.WIFI) {
            play();
        } else if (netState == CheckNetWork.NONE) {
            showToast(getString(R.string.notnet), Toast.LENGTH_SHORT);
        } else {
            // The confirm button plays over mobile data; the cancel button closes the page.
            sampleDialog = new SampleDialog(this, getString(R.string.notwifi),
                    getString(R.string.againplay), getString(R.string.cencel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sampleDialog.dismiss();
                            play();
                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sampleDialog.dismiss();
                    finish();
                }
            });
            sampleDialog.show();
        }
    }

    private void play() {
        pb_cc_vidio_buffer.setVisibility(View.VISIBLE);
        // Marked unprepared first, so the controls ignore input while the new source loads.
        isPrepared = false;
        // reset returns the player to its idle state, which setVideoPlayInfo and prepareAsync
        // need, including when play() runs a second time.
        player.reset();
        player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
        player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
        player.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        pb_cc_vidio_buffer.setVisibility(View.GONE);
        duration = player.getDuration();
        sb_cc_vidio.setMax(duration);
        tv_cc_vidio_duration.setText(ParamsUtil.millsecondsToStr(duration));
        // If the surface does not exist yet, surfaceCreated attaches it later because isPrepared
        // is now true.
        if (surfaceReady) {
            player.setDisplay(surfaceHolder);
        }
        player.start();
        iv_cc_vidio_play.setImageResource(R.mipmap.btn_pause);
        // Removed before posting, so a repeated onPrepared never runs two loops at once.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);

        String videoRecordId = getIntent().getStringExtra("video_record_id");
        // A play is counted only for pushed videos that carry a record id, once per preparation.
        if (getIntent().getBooleanExtra("statisticTimes", false) && !TextUtils.isEmpty(videoRecordId)) {
            mPresenter.statisticTimes(videoRecordId);
        }
        // Starts the 300-second periodic reports. Duration is passed as a string in the last
        // argument, which the presenter sends as endtime.
        mPresenter.countdown(false, quUrl, encodedMemberid(), cid, cpid, dml, istry, duration + "");
    }

    /**
     * Returns an empty string for a missing memberid, otherwise the URL-encoded form: "a b"
     * becomes "a+b". UTF-8 is a standard Java charset, so the catch branch returns the raw value
     * only as a fallback.
     */
    private String encodedMemberid() {
        if (memberid == null) {
            return "";
        }
        try {
            return URLEncoder.encode(memberid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return memberid;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        pb_cc_vidio_buffer.setVisibility(View.GONE);
        showToast("视频播放失败（" + what + "）", Toast.LENGTH_SHORT);
        // Returning true tells MediaPlayer the error was handled, so no completion callback
        // follows.
        return true;
    }

    /**
     * Worked example: with duration 600000 and 25 percent buffered, secondary progress becomes
     * 150000, in the same ms units as the main progress.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent是缓冲占总长的百分比，进度条以毫秒计
        sb_cc_vidio.setSecondaryProgress(duration * percent / 100);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (isPrepared) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sets the surface buffer to the size the view reports.
        holder.setFixedSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is detached so the player stops drawing to a destroyed surface;
        // surfaceCreated reattaches it.
        surfaceReady = false;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks only when the finger lifts, not on every move. The progress loop then rewrites the bar
     * from the player each second.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isPrepared) {
            player.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public String getCurrentPlayPosition() {
        return currentPlayPosition + "";
    }

    @Override
    protected void onPause() {
        // Playback pauses when the page leaves the foreground and shows the play icon. Nothing
        // here resumes it on return.
        if (isPrepared && player.isPlaying()) {
            player.pause();
            iv_cc_vidio_play.setImageResource(R.mipmap.btn_play);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The loop is stopped first. The player is then nulled, so any later run or surface
        // callback skips it.
        progressHandler.removeCallbacks(progressRunnable);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
