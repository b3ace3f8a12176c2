/*
 * Plays course videos in a player area above a tab strip of course fragments, and reports viewing
 * progress to the presenter. The presenter's loadJyxtData result arrives in initFragment, which
 * stores purchase fields and builds one tab per course. initPlayInfo gates playback on purchase
 * and network type, then play resets DWMediaPlayer and prepares it asynchronously so onPrepared
 * can start, seek and call countdown. One Timer runs a one-second progress task posting to
 * playerHandler and a 600 ms network poll that cancels or replaces that task. The flags
 * isPrepared, isFreeze and isPlaying carry play state across surface loss, pause and resume.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.modelbean.Level0Bean;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.jingyanxuetang.fragment.JyxtFragment;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.ParamsUtil;
import com.belvezo.answer.student.utils.Subtitle;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.Utils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own player, surface, sensor and contract-view listener, so every callback below
 * reads and writes the same activity fields; mPresenter is filled by the injection in initInject.
 */
public class MediaPlayActivity extends AutoBaseActivity<MediaPlayPresenter> implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, SensorEventListener, MediaPlayContract.View {
    @BindView(R.id.ffIv)
    ImageView ffIv;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    /**
     * Screen height in pixels, taken from SystemUtil in initFragment.
     */
    private int height;
    /**
     * Screen width in pixels, set in initFragment; it sizes the tab indicator and its slide bar.
     */
    private int weight;
    @BindView(R.id.fragments_cc)
    LinearLayout fragmentsCc;
    @BindView(R.id.fragment_cc_indicator)
    FixedIndicatorView fragmentCcIndicator;
    @BindView(R.id.fragment_cc_viewpager)
    ViewPager fragmentCcViewpager;
    /**
     * Joins fragmentCcIndicator and fragmentCcViewpager so tab taps and page swipes stay in step;
     * built in initFragment.
     */
    private IndicatorViewPager indicatorViewPagerCC;
    /**
     * One JyxtFragment per course_data entry, in the same order; it stays null until initFragment
     * runs, and initPlayInfo iterates it, so that method needs the course data loaded first.
     */
    private ArrayList<JyxtFragment> fragments;
    @BindView(R.id.top_bar_tv_title)
    TextView tvTitle;
    @BindView(R.id.top_bar_tv_right)
    TextView tvRight;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.playerSurfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.videoNameText)
    TextView videoNameText;
    @BindView(R.id.btnPlay)
    ImageView playOp;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.subtitleBtn)
    Button subtitleBtn;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    /**
     * 顶部标题栏，横屏时隐藏
     */
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.iv_full_screen_back)
    ImageView ivFullScreenBack;
    /**
     * 播放器的handler
     */
    private Handler playerHandler;
    /**
     * 播放器对象
     */
    private DWMediaPlayer player;
    /**
     * 画面尺寸模式
     */
    private int currentScreenSizeFlag = 1;


    /**
     * 字幕
     */
    private Subtitle subtitle;



    /**
     * 更新进度条
     */
    private boolean isUpDateProgress = true;
    /**
     * Shared by the progress task timerTask1 and the network poll; a Timer runs all its tasks on
     * one background thread, so both tasks only post to playerHandler or change flags and tasks
     * instead of touching views.
     */
    private Timer timer = new Timer();
    /**
     * 网络连接正常
     */
    private boolean networkConnected = true;
    /**
     * 视频时长
     */
    private int duration;
    /**
     * 视频播放时刻
     */
    private int currentPlayPosition;
    /**
     * Definition names mapped to integer values, as returned by player.getDefinitions() in
     * onPrepared.
     */
    private Map<String, Integer> definitionMap;

    /**
     * 清晰度信息
     */

    private String[] definitionArray;
    /**
     * Set to 1 the first time more than one definition is offered; nothing else in this class
     * changes it.
     */
    private int currentDefinition = 0;
    /**
     * Makes initDefinitionPopMenu choose the default definition only once, on the first prepare
     * that offers several definitions.
     */
    private boolean firstInitDefinition = true;
    private WindowManager windowManager;
    /**
     * 重力感应器
     */
    private SensorManager sensorManager;
    /**
     * 上一次播放位置
     */
    private int lastPlayPosition;
    /**
     * 播放暂停处理
     */
    private Boolean isPlaying;
    /**
     * Set by onPause when the player was not yet prepared; onPrepared then skips auto-start, and
     * onResume clears it and starts playback if the player has prepared by then.
     */
    private boolean isFreeze = false;

    private AudioManager audioManager;
    private SurfaceHolder surfaceHolder;
    /**
     * True after the surface is torn down; surfaceCreated then prepares the player again, because
     * surfaceDestroyed stopped and reset it.
     */
    private boolean isSurfaceDestroy = false;
    /**
     * Error alert built by alertHandler, kept so onDestroy can dismiss it.
     */
    private Dialog dialog;
    public String guid = "";
    private String videoId = "";
    private String videoName = "";
    /**
     * True between onPrepared and the next play or surfaceDestroyed; it gates touch gestures, the
     * play button, progress ticks and position saving.
     */
    private boolean isPrepared;
    /**
     * 播放位置
     */
    int currentPosition;
    /**
     * Local file path built in play and reused by surfaceCreated to set the data source again
     * after a reset.
     */
    private String path;
    private String dml;
    /**
     * When empty, onPrepared skips its countdown call and memberidUrl stays empty.
     */
    private String requestUrl;
    private String istry;
    /**
     * Purchase flag from the course data; 0 blocks playback in initPlayInfo and shows the iv_pic
     * overlay.
     */
    private int is_buy;
    private String buyUrl;
    private String memberid;
    private String price;
    /**
     * cid, cpid, dml and istry come from play's caller and are forwarded untouched to every
     * presenter countdown call.
     */
    private String cid;
    private String cpid;
    /**
     * Set from the intent extra "isLocalPlay" in play; when true, playback reads a downloaded mp4
     * instead of the SDK, and seeking stays allowed while offline.
     */
    private boolean isLocalPlay;
    private MediaPlayComponent mediaPlayShowComponent;

    /**
     * Confirms the yearly price, then logs an analytics event and opens buyUrl in
     * WebViewLibActivity; price and buyUrl are filled by initFragment.
     */
    @OnClick(R.id.tv_buy)
    public void buy() {
        sampleDialog = new SampleDialog(this, getString(R.string.gotoplay) + price + "元/年", getString(R.string.sure), getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleDialog.dismiss();
                TCAgent.onEvent(mContext, "android每日推送", "点击购买课程");
                Intent intent = new Intent(MediaPlayActivity.this, WebViewLibActivity.class);
                intent.putExtra("url", buyUrl);
                startActivity(intent);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleDialog.dismiss();

            }
        });
        sampleDialog.show();
    }


    /**
     * Shared by buy and initPlayInfo; each builds a new dialog, and the click listeners dismiss
     * whichever instance the field holds when they run.
     */
    SampleDialog sampleDialog;

    /**
     * Last accelerometer reading per axis, truncated to whole m/s², used to detect a shake between
     * samples.
     */
    private int mX, mY, mZ;
    /**
     * Whole-second timestamp of the last orientation unlock, used to space unlocks apart.
     */
    private long lastTimeStamp = 0;
    private Calendar mCalendar;

    @OnClick(R.id.top_bar_tv_right)
    public void share() {
    }

    @OnClick(R.id.top_bar_tv_left)
    public void back() {
        finish();
    }

    /**
     * Builds the Dagger graph with this activity as the contract view, so mPresenter reports back
     * through MediaPlayContract.View methods such as initFragment.
     */
    @Override
    protected void initInject() {
        mediaPlayShowComponent = DaggerMediaPlayComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .mediaPlayMoudle(new MediaPlayMoudle(this))
                .build();
        mediaPlayShowComponent.inject(this);

    }

    /**
     * requestWindowFeature must run before setContentView adds content, so the window setup comes
     * first; FLAG_KEEP_SCREEN_ON keeps the display lit while this screen is open.
     */
    @Override
    protected void loadViewLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mediaplay);
    }

    /**
     * initPlayHander must run before initNetworkTimerTask, because the poll's first offline check
     * cancels timerTask1, which initPlayHander creates; the course list requested at the end comes
     * back through initFragment.
     */
    @Override
    protected void processView() {
        TCAgent.onEvent(mContext, "android每日推送", "经验学堂");
        tvTitle.setText(getString(R.string.jingyanxuetang));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // MyGesture reads the player field created just below; its callbacks only receive events
        // once isPrepared is set after a play.
        detector = new GestureDetector(this, new MyGesture());
        initView();
        player = new DWMediaPlayer();
        initPlayHander();
        if (!isLocalPlay) {
            initNetworkTimerTask();
        }

        mPresenter.loadJyxtData();
    }

    /**
     * Stores purchase and reporting fields, sizes the tab bar to the screen and creates one
     * fragment per course. It reads course_data.get(0) and item_list.get(0), so an empty course or
     * item list throws IndexOutOfBoundsException.
     */
    @Override
    public void initFragment(Jyxtbean jyxtbean) {
        is_buy = jyxtbean.getIs_buy();
        buyUrl = jyxtbean.getBuyurl();
        memberid = jyxtbean.getMemberid();
        requestUrl = jyxtbean.getRequesturl();
        price = jyxtbean.getPrice();

        if (is_buy == 0) {
            iv_pic.setVisibility(View.VISIBLE);
        } else {
            iv_pic.setVisibility(View.GONE);
        }
        // The first video's picture from the first course becomes the cover image shown before any
        // play.
        List<Level0Bean> item_list = jyxtbean.getCourse_data().get(0).getItem_list();
        String video_pic = item_list.get(0).getVideo_pic();
        ImgManager.loader(this, video_pic, R.mipmap.jyxt_bg, R.mipmap.jyxt_bg, ffIv);
        weight = SystemUtil.getDevicePx(this)[0];
        height = SystemUtil.getDevicePx(this)[1];
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fragmentCcIndicator.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = weight;// 控件的宽设为屏幕宽度
        fragmentCcIndicator.setLayoutParams(linearParams);
        ColorBar colorBar = new ColorBar(mContext.getApplicationContext(), ContextCompat.getColor(mContext, R.color.colorGreen), 5);
        // The slide bar width is the screen width over 2n-1 for n tabs; with 3 courses on a 1080
        // px screen it is 1080 / 5 = 216 px.
        colorBar.setWidth(weight / (jyxtbean.getCourse_data().size() * 2 - 1));
        fragmentCcIndicator.setScrollBar(colorBar);
        fragmentCcIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.colorGreen), ContextCompat.getColor(mContext, R.color.colorBlack666)));
        // Keeps every page alive, with n-1 offscreen pages beside the current one; with a single
        // course the limit is 0, which ViewPager raises to its minimum of 1.
        fragmentCcViewpager.setOffscreenPageLimit(jyxtbean.getCourse_data().size() - 1);
        indicatorViewPagerCC = new IndicatorViewPager(fragmentCcIndicator, fragmentCcViewpager);
        fragments = new ArrayList<>();
        for (int i = 0; i < jyxtbean.getCourse_data().size(); i++) {
            JyxtFragment jyxtFragment = new JyxtFragment();
            jyxtFragment.setCourseData(jyxtbean.getCourse_data().get(i));
            fragments.add(jyxtFragment);
        }
        // The adapter also receives the whole bean, so the tabs and the fragments are built from
        // the same data.
        MediaFragmentAdapter adapter = new MediaFragmentAdapter(getSupportFragmentManager(), this, fragments,jyxtbean);
        indicatorViewPagerCC.setAdapter(adapter);


    }

    /**
     * 定时检测网络状态，断网时停止进度更新，联网后恢复进度更新
     */
    private TimerTask networkInfoTimerTask;

    /**
     * Polls connectivity every 600 ms, starting at once, on the shared Timer thread. Going offline
     * sets networkConnected false, which stops seek-bar seeks for remote video, and cancels the
     * progress task; the first online poll after that schedules a fresh one.
     */
    private void initNetworkTimerTask() {
        networkInfoTimerTask = new TimerTask() {
            @Override
            public void run() {
                // getActiveNetworkInfo returns null when there is no active network, which this
                // check treats as offline.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // networkConnected starts true, so this only runs on the first poll after a
                    // disconnect. A new TimerTask is built because a cancelled one can't be
                    // scheduled again; Timer.schedule throws IllegalStateException for it. This
                    // task also checks isUpDateProgress.
                    if (!networkConnected) {
                        timerTask1 = new TimerTask() {
                            @Override
                            public void run() {
                                if (isPrepared && isUpDateProgress) {
                                    playerHandler.sendEmptyMessage(0);
                                }
                            }
                        };
                        timer.schedule(timerTask1, 0, 1000);
                        // Marks the progress task as scheduled, so a later play does not schedule
                        // timerTask1 a second time.
                        flag = true;
                    }
                    networkConnected = true;
                } else {
                    networkConnected = false;
                    // Stops progress ticks while offline; repeating cancel on every offline poll
                    // has no further effect on an already cancelled task.
                    timerTask1.cancel();
                }

            }
        };
        timer.schedule(networkInfoTimerTask, 0, 600);
    }

    /**
     * Routes touches on the player area to the gesture detector once prepared, wires the buttons
     * and seek bar, and registers this activity as the surface callback so the player gets its
     * display in surfaceCreated.
     */
    private void initView() {
        rlPlay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPrepared) {
                    resetHideDelayed();
                    detector.onTouchEvent(event);
                }
                // Returning true claims the touch, so the later move and up events of the same
                // gesture also reach this listener.
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        ivFullscreen.setOnClickListener(onClickListener);

        playOp.setOnClickListener(onClickListener);
        ivFullScreenBack.setOnClickListener(onClickListener);
        subtitleBtn.setOnClickListener(onClickListener);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置Surface不维护自己的缓冲区，而是等待屏幕的渲染引擎将内容推送到界面
        surfaceHolder.addCallback(this);
    }

    /**
     * Creates the handler that timerTask1 posts to each second, on the thread running processView,
     * where the views live. Each message loads the subtitle resource, shows the subtitle for the
     * current position, mirrors position and duration into the time label and seek bar, and near
     * the end stops ticks and reports completion.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (player != null) {
                    subtitle = new Subtitle(new Subtitle.OnSubtitleInitedListener() {
                        @Override
                        public void onInited(Subtitle subtitle) {

                        }
                    });
                    subtitle.initSubtitleResource("http://dev.bokecc.com/static/font/example.utf8.srt");
                    subtitleText.setText(subtitle.getSubtitleByTime(player.getCurrentPosition()));
                    currentPlayPosition = player.getCurrentPosition();
                    duration = player.getDuration();
                    // A position above 0 means frames have played, so the buffering spinner and
                    // the cover image are no longer needed.
                    if (currentPlayPosition > 0) {
                        if (bufferProgressBar.getVisibility() == View.VISIBLE) {
                            bufferProgressBar.setVisibility(View.GONE);

                        }
                        if (ffIv.getVisibility() == View.VISIBLE) {
                            ffIv.setVisibility(View.GONE);
                        }
                    }
                    // The duration is 0 until the player knows it; skipping then avoids setting a
                    // seek bar max of 0.
                    if (duration > 0) {
                        playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                        skbProgress.setMax(duration);
                        skbProgress.setProgress(currentPlayPosition);
                    }
                    // End check: for a 60000 ms video it fires once the position reaches 58000.
                    // isUpDateProgress is cleared so the tick stops posting and this does not
                    // repeat each second; unsubscribe comes before the countdown call with true,
                    // the same pairing a pause uses.
                    if (currentPlayPosition + 2000 >= duration) {
                        isUpDateProgress = false;
                        mPresenter.unsubscribe();
                        mPresenter.countdown(true, requestUrl, memberidUrl, cid, cpid, dml, istry, endtime);
                    }
                }

            }
        };
        // Progress tick: it posts only while prepared and updating, so pausing, the end check and
        // unprepared states stop UI work without cancelling the task.
        timerTask1 = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared && isUpDateProgress) {
                    playerHandler.sendEmptyMessage(0);
                }
            }
        };
    }

    /**
     * Current progress task; the network poll replaces it after a reconnect and cancels it when
     * offline, and onDestroy cancels it.
     */
    TimerTask timerTask1;

    /**
     * Public entry for starting a video. An unbought course or empty videoId only shows a toast.
     * Otherwise CheckNetWork.checkNetworkState chooses the path: 3 plays at once, 2 shows the
     * notnet toast, and any other value asks through the notwifi dialog before playing.
     */
    public void initPlayInfo(String guid, String videoId, String videoName, String video_pic, String cid, String cpid, String dml, String istry) {
        if (is_buy == 0 || TextUtils.isEmpty(videoId)) {
            Utils.showToast(MediaPlayActivity.this, "您还没购买课程", Toast.LENGTH_SHORT);
        } else {
            int i = CheckNetWork.checkNetworkState(this);
            if (i == 3) {
                play(guid, videoId, videoName, video_pic, cid, cpid, dml, istry);
            } else if (i == 2) {
                Utils.showToast(MediaPlayActivity.this, getString(R.string.notnet), Toast.LENGTH_SHORT);
            } else {
                sampleDialog = new SampleDialog(this, getString(R.string.notwifi), getString(R.string.againplay), getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sampleDialog.dismiss();
                        // The listener captured this call's arguments, so confirming plays the
                        // video chosen when the dialog opened, whatever the fields hold by then.
                        play(guid, videoId, videoName, video_pic, cid, cpid, dml, istry);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sampleDialog.dismiss();

                    }
                });
                sampleDialog.show();
            }
        }
        // Runs whether or not playback started, and needs initFragment to have filled fragments.
        for (JyxtFragment fragment : fragments) {
            fragment.notifyFragmentAdapter();
        }
    }

    boolean flag;

    /**
     * Records the chosen video's fields for reporting, shows the spinner and cover, clears
     * prepared state, and stops and resets the player so it can take a new source. Remote videos
     * go through setVideoPlayInfo at normal definition; local ones need mounted storage and an
     * existing file. prepareAsync leads to onPrepared, and exceptions from these steps are
     * swallowed, leaving the spinner visible.
     */
    public void play(String guid, String videoId, String videoName, String video_pic, String cid, String cpid, String dml, String istry) {
        // timerTask1 is scheduled only on the first play(), unless the network task already
        // scheduled one. Scheduling the same TimerTask twice throws IllegalStateException.
        if (!flag) {
            flag = true;
            timer.schedule(timerTask1, 0, 1000);
        }
        this.guid = guid;
        this.videoId = videoId;
        this.videoName = videoName;
        this.cid = cid;
        this.cpid = cpid;
        this.dml = dml;
        this.istry = istry;
        bufferProgressBar.setVisibility(View.VISIBLE);
        ImgManager.loader(this, video_pic, R.mipmap.jyxt_bg, R.mipmap.jyxt_bg, ffIv);
        ffIv.setVisibility(View.VISIBLE);
        isPrepared = false;
        // Reset so onPrepared does not seek to a position saved for the previous video.
        currentPosition = 0;

        // reset leaves the player idle, the state in which a new data source can be set.
        player.stop();
        player.reset();
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);

        // Read from the launching intent on each play, so one activity instance plays either all
        // local or all remote videos.
        isLocalPlay = getIntent().getBooleanExtra("isLocalPlay", false);
        try {
            if (!isLocalPlay) {
                player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
                player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
            } else if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                // For videoId abc this builds the storage root, then //kuaiDaCCDownload/abc.mp4;
                // File collapses the doubled separator.
                path = android.os.Environment.getExternalStorageDirectory() + "/" + "/kuaiDaCCDownload" + "/" + videoId + ".mp4";
                if (!new File(path).exists()) {
                    // Returning here skips prepareAsync, so onPrepared never fires and the spinner
                    // stays up.
                    return;
                }
                player.setDataSource(path);
            }
            player.prepareAsync();
        } catch (IllegalArgumentException e) {
        } catch (SecurityException e) {
        } catch (IllegalStateException e) {
        } catch (IOException e) {
        }
    }

    /**
     * Attaches listeners and the display whenever a surface appears. After surfaceDestroyed reset
     * the player, a local path is set again and prepareAsync runs, and onPrepared then seeks to
     * the saved currentPosition.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
            // 把视频画面输出到SurfaceView
            player.setDisplay(holder);
            player.setScreenOnWhilePlaying(true);
            if (isSurfaceDestroy) {
                if (isLocalPlay)
                    player.setDataSource(path);
                player.prepareAsync();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Locks the surface buffer to the size just reported for the view.
        holder.setFixedSize(width, height);
    }

    /**
     * Saves the position only while prepared, because an unprepared player has no position worth
     * keeping, then stops and resets the player; surfaceCreated uses isSurfaceDestroy and
     * currentPosition to restore it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            if (isPrepared) {
                currentPosition = player.getCurrentPosition();
            }
            isPrepared = false;
            isSurfaceDestroy = true;
            player.stop();
            player.reset();
        }
    }

    /**
     * URL-encoded memberid for the countdown calls; empty until onPrepared encodes it, which only
     * happens when requestUrl is set.
     */
    String memberidUrl = "";

    /**
     * Duration in milliseconds as text, set in onPrepared and passed with every countdown call.
     */
    String endtime;

    /**
     * Auto-starts unless onPause froze an unprepared load or paused a stopped video; isPlaying is
     * null until the first pause. It then restores a saved position, reads definitions, lays out
     * the surface and, if requestUrl is set, starts the presenter countdown. The accelerometer
     * listener is registered only here, so shake rotation begins with playback.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        endtime = player.getDuration() + "";
        isPrepared = true;
        if (!isFreeze && (isPlaying == null || isPlaying)) {
            player.start();
            isUpDateProgress = true;
            videoNameText.setText(videoName);
            bufferProgressBar.setVisibility(View.GONE);
            playOp.setImageResource(R.mipmap.btn_pause);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
        if (currentPosition > 0) {
            // Example: the surface was lost at 45000 ms, so surfaceDestroyed stored 45000 and
            // playback resumes there after the new prepare.
            player.seekTo(currentPosition);
        } else if (lastPlayPosition > 0) {
            player.seekTo(lastPlayPosition);
        }
        definitionMap = player.getDefinitions();
        if (!isLocalPlay)
            initDefinitionPopMenu();
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr(player.getDuration()));
        if (!TextUtils.isEmpty(requestUrl)) {
            // The finally block makes the countdown call run whether or not encoding throws.
            try {
                memberidUrl = URLEncoder.encode(memberid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                mPresenter.countdown(false, requestUrl, memberidUrl, cid, cpid, dml, istry, endtime);
            }
        }
    }

    /**
     * Returns the position from the last progress tick as text, such as "45000", not a fresh read
     * from the player.
     */
    public String getCurrentPlayPosition() {
        return currentPlayPosition + "";
    }

    /**
     * Recomputes the surface size for the current size mode and orientation and centres it; called
     * after prepare, video size changes and rotation.
     */
    private void setSurfaceViewLayout() {
        if (player != null) {
            RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceView.setLayoutParams(params);
        }
    }

    /**
     * Picks index 1 as the current definition the first time more than one exists, then copies the
     * keys in map iteration order.
     */
    private void initDefinitionPopMenu() {
        if (definitionMap.size() > 1 && firstInitDefinition) {
            currentDefinition = 1;
            firstInitDefinition = false;
        }
        definitionArray = new String[0];
        // The zero-length array only supplies the element type; toArray allocates one of the right
        // size.
        definitionArray = (String[]) definitionMap.keySet().toArray(definitionArray);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        skbProgress.setSecondaryProgress(percent);

    }

    /**
     * Size modes by index; currentScreenSizeFlag 1 picks "100%". Index 0 has no % sign, so
     * getScreenSizeParams gives it the whole player area unscaled.
     */
    private final String[] screenSizeArray = new String[]{"满屏", "100%", "75%", "50%"};

    /**
     * Acts only once the player reports a duration. Any pending auto-hide is dropped first, and
     * showing schedules a new hide after 5 s. Portrait keeps the page title bar and hides the
     * full-screen back icon, landscape does the reverse, and the subtitle button is hidden either
     * way.
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {

        if (player != null && player.getDuration() > 0) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            this.isDisplay = isDisplay;
            if (isDisplay) {
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
            playerTopLayout.setVisibility(visibility);
            playerBottomLayout.setVisibility(visibility);
            if (isPortrait()) {
                topBar.setVisibility(View.VISIBLE);
                ivFullScreenBack.setVisibility(View.GONE);
                subtitleBtn.setVisibility(View.GONE);
            } else {
                topBar.setVisibility(View.GONE);
                ivFullScreenBack.setVisibility(View.VISIBLE);
                subtitleBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also stores position as the current mode. The area is the full width and 2/5 of the height
     * in portrait, or the whole display in landscape. For % modes the video, or 600x400 while its
     * size is unknown, is fitted inside that area keeping its aspect ratio, then shrunk by the
     * percentage.
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int position) {
        currentScreenSizeFlag = position;
        int width;
        int height;
        if (isPortrait()) {
//          竖屏时播放器高度取屏幕高度的2/5
            width = windowManager.getDefaultDisplay().getWidth();
            height = windowManager.getDefaultDisplay().getHeight() * 2 / 5;
        } else {
            width = windowManager.getDefaultDisplay().getWidth();
            height = windowManager.getDefaultDisplay().getHeight();
        }
        String screenSizeStr = screenSizeArray[position];
        if (screenSizeStr.indexOf("%") > 0) {
            int vWidth = player.getVideoWidth();
            if (vWidth == 0)
                vWidth = 600;
            int vHeight = player.getVideoHeight();
            if (vHeight == 0)
                vHeight = 400;
            // Video fits the area: scale up by the smaller ratio. Example: area 1080x768, video
            // 640x360 give ratios 1.6875 and 2.133, so 1.6875 is used and the size becomes
            // 1080x608, since 607.5 rounds up.
            if (vWidth <= width && vHeight <= height) {
                float wRatio = (float) width / (float) vWidth;
                float hRatio = (float) height / (float) vHeight;
                float ratio = Math.min(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth * ratio);
                height = (int) Math.ceil((float) vHeight * ratio);
            } else {
                // Video exceeds the area in some dimension: divide by the larger ratio. Example:
                // area 1080x768, video 1920x1080 give ratios 1.778 and 1.406, so dividing by 1.778
                // gives roughly 1080x608.
                float wRatio = (float) vWidth / (float) width;
                float hRatio = (float) vHeight / (float) height;
                float ratio = Math.max(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth / ratio);
                height = (int) Math.ceil((float) vHeight / ratio);
            }
            // Applies the percentage in integer math; at 75%, 1080x608 becomes 810x456.
            int screenSize = ParamsUtil.getInt(screenSizeStr.substring(0, screenSizeStr.indexOf("%")));
            width = width * screenSize / 100;
            height = height * screenSize / 100;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }

    /**
     * Lays the surface out again once the real video size is known, replacing the 600x400
     * fallback.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        setSurfaceViewLayout();
    }

    private GestureDetector detector;
    private boolean isDisplay = false;
    /**
     * Auto-hide for the control bars; showing the controls, touches, button clicks and the end of
     * a seek-bar drag each repost it with a 5 s delay.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * Removing first keeps a single pending hide, so each touch restarts the 5 s countdown.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /**
     * Ignored while player is null. The play button acts only once prepared, the full-screen
     * button toggles orientation and hides the title bar before going landscape, and the back icon
     * returns to portrait.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (player != null) {
                resetHideDelayed();
                switch (v.getId()) {
                    case R.id.iv_full_screen_back:
                        if (!isPortrait()) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        break;
                    case R.id.btnPlay:
                        if (isPrepared) {
                            changePlayStatus();

                        }
                        break;
                    case R.id.iv_fullscreen:
                        if (isPortrait()) {
                            topBar.setVisibility(View.GONE);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Keeps the latest seek-bar value and seeks only on release, not on every step of a drag.
     * While offline with remote video, neither the value nor the seek is taken.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                if (networkConnected || isLocalPlay) {
                    player.seekTo(progress);
                    // Restarts the auto-hide that onStartTrackingTouch removed.
                    playerHandler.postDelayed(hidePlayRunnable, 5000);

                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (playerHandler != null) {
                playerHandler.removeCallbacks(hidePlayRunnable);

            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
            if (player != null) {
                if (networkConnected || isLocalPlay) {
                    this.progress = progress;
                }
            }
        }
    };

    /**
     * Keeps the tick and the presenter countdown in step with playback: pausing clears
     * isUpDateProgress and unsubscribes, starting sets it and calls countdown with false. Callers
     * need a prepared player; the play button checks isPrepared, and the double tap relies on
     * touches reaching the detector only when prepared.
     */
    private void changePlayStatus() {
        if (player.isPlaying()) {
            player.pause();
            playOp.setImageResource(R.mipmap.btn_play);
            isUpDateProgress = false;
            mPresenter.unsubscribe();

        } else {
            player.start();
            playOp.setImageResource(R.mipmap.btn_pause);
            isUpDateProgress = true;
            mPresenter.countdown(false, requestUrl, memberidUrl, cid, cpid, dml, istry, endtime);

        }
    }

    /**
     * 标识，用于区分首次打开播放器和状态恢复
     */
    private boolean isInit;

    /**
     * Shows the spinner when buffering starts during playback and hides the spinner and cover when
     * it ends; returning false reports the info as not handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferProgressBar.setVisibility(View.GONE);
                ffIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Anything other than landscape, including an undefined orientation, counts as portrait.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Gesture handling for the player area: a confirmed single tap toggles the controls, a double
     * tap toggles play, and a horizontal scroll scrubs.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * 手指离开屏幕时调用
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        /**
         * 长按，只触发一次
         */
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        // 已滑动的距离
        private float scrollTotalDistance;
        // 滑动之前播放的位置
        private float scrollCurrentPosition;

        /**
         * 手指在触摸屏上滑动
         * e1 第一次触屏的位置
         * e2 当前的位置
         * distanceX
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrubbing: distanceX adds up from onDown, and a drag across 75% of the screen width
            // spans the whole duration. Example: on a 1080 px screen that is 810 px; dragging
            // right 405 px makes the total -405, because distanceX is previous minus current, so a
            // 60000 ms video moves 30000 ms forward from the onDown position, clamped to
            // 0..duration.
            if (player != null) {
                if (!isDisplay) {
                    setLayoutVisibility(View.VISIBLE, true);
                }
                scrollTotalDistance += distanceX;
                float duration = player.getDuration();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                float width = wm.getDefaultDisplay().getWidth() * 0.75f;
                float currentPosition = scrollCurrentPosition - (scrollTotalDistance * duration / width);
                if (currentPosition < 0) {
                    currentPosition = 0;
                } else if (currentPosition > duration) {
                    currentPosition = duration;
                }
                player.seekTo((int) currentPosition);
                playDuration.setText(ParamsUtil.millsecondsToStr((int) currentPosition));
                // Scales the position into the seek bar range; once the tick has set max to the
                // duration, this equals the position.
                int pos = (int) (skbProgress.getMax() * currentPosition / duration);
                skbProgress.setProgress(pos);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 手指快速滑动后离开触屏
         * e1 第一次触屏的位置
         * e2 当前的位置
         * velocityX X轴上的移动速度
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * 触摸屏上按下并且按住不放
         */
        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        /**
         * 轻击一下触摸屏时
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Every gesture starts with onDown, so the scroll total resets here and is measured
            // from the position at touch-down.
            if (player != null) {
                scrollTotalDistance = 0;
                scrollCurrentPosition = player.getCurrentPosition();
            }
            return super.onDown(e);
        }

        /**
         * 双击触发
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        /**
         * 包括双击产生的移动，按下，弹起事件
         */
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * 单击确认
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // GestureDetector confirms a single tap only after the double-tap timeout, so a double
            // tap does not also toggle the controls.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }

    }

//  摇晃手机旋转屏幕 另一种设置方式 sensor

    private int getMaxValue(int px, int py, int pz) {
        // Returns the strictly largest change, or 0 when the two largest tie; (3,3,1) gives 0, so
        // a tie does not trigger rotation.
        int max = 0;
        if ((px > py) && (px > pz)) {
            max = px;
        } else if ((py > px) && (py > pz)) {
            max = py;
        } else if ((pz > px) && (pz > py)) {
            max = pz;
        }
        return max;

    }

    /**
     * Shake detection: compares each whole-unit reading with the previous one. When one axis
     * changes by more than 2 and enough time has passed since the last trigger, orientation goes
     * back to the sensor, releasing any orientation that a button or the back key forced.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            mCalendar = Calendar.getInstance();
            // Whole seconds, so the > 1 test needs stamps at least 2 apart: 100 then 102 triggers,
            // 100 then 101 does not.
            long stamp = mCalendar.getTimeInMillis() / 1000;
            int second = mCalendar.get(Calendar.SECOND);
            int px = Math.abs(mX - x);
            int py = Math.abs(mY - y);
            int pz = Math.abs(mZ - z);
            int maxvalue = getMaxValue(px, py, pz);
            if (maxvalue > 2 && stamp - lastTimeStamp > 1) {
                lastTimeStamp = stamp;
                Log.d("demo", " sensor isMoveorchanged....");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            // Saved after every sample, triggered or not, so the next change is measured from this
            // reading.
            mX = x;
            mY = y;
            mZ = z;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait; only a back press in portrait closes the
        // activity.
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The first resume only sets isInit; later ones reload the course data and show the spinner if
     * a video is prepared. Playback restarts if onPause froze a load that has since prepared, or
     * if the video was playing when paused. The landscape bars are set here too, because
     * setLayoutVisibility does nothing before the player knows a duration.
     */
    @Override
    public void onResume() {
        if (isInit) {
            mPresenter.loadJyxtData();
            if (isPrepared) {
                bufferProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            isInit = true;
        }
        setLayoutVisibility(View.VISIBLE, true);
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared && player != null) {
                player.start();
                playOp.setImageResource(R.mipmap.btn_pause);
                isUpDateProgress = true;
                mPresenter.countdown(false, requestUrl, memberidUrl, cid, cpid, dml, istry, endtime);

            }
        } else if (isPlaying != null && isPlaying && isPrepared) {
            player.start();
            playOp.setImageResource(R.mipmap.btn_pause);
            isUpDateProgress = true;
            mPresenter.countdown(false, requestUrl, memberidUrl, cid, cpid, dml, istry, endtime);
        }
        if (!isPortrait()) {
            topBar.setVisibility(View.GONE);
            ivFullScreenBack.setVisibility(View.VISIBLE);
            subtitleBtn.setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * For a prepared video, remembers whether it was playing so onResume can restore that state,
     * then pauses it and stops the tick and the presenter countdown. Otherwise it sets isFreeze so
     * onPrepared does not auto-start while the activity is in the background.
     */
    @Override
    public void onPause() {
        if (isPrepared) {
            if (player != null) {
                if (player.isPlaying()) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
                player.pause();
                playOp.setImageResource(R.mipmap.btn_play);
                isUpDateProgress = false;
                mPresenter.unsubscribe();
            }
        } else {
            isFreeze = true;
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        sensorManager.unregisterListener(this);
        timerTask1.cancel();
        timerTask1 = null;
        // A null token removes every pending message and runnable, including a queued
        // hidePlayRunnable.
        playerHandler.removeCallbacksAndMessages(null);
        playerHandler = null;
        alertHandler.removeCallbacksAndMessages(null);
        alertHandler = null;
        mPresenter.unsubscribe();
        if (player != null) {
            // release frees the player's resources, and the object must not be used afterwards, so
            // the field is cleared.
            player.reset();
            player.release();
            player = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (networkInfoTimerTask != null) {
            networkInfoTimerTask.cancel();
            networkInfoTimerTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Maps the error code in msg.what to a message. Known codes show a non-cancelable alert whose
     * OK button finishes the activity; any other code shows nothing.
     */
    private Handler alertHandler = new Handler() {
        AlertDialog.Builder builder;
        // 创建普通警告对话框
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };

        @Override
        public void handleMessage(Message msg) {
            String message = "";
            boolean isSystemError = false;
            if (ErrorCode.INVALID_REQUEST.Value() == msg.what) {
                message = "无法播放此视频，请检查视频状态";
            } else if (ErrorCode.NETWORK_ERROR.Value() == msg.what) {
                message = "无法播放此视频，请检查网络状态";
            } else if (ErrorCode.PROCESS_FAIL.Value() == msg.what) {
                message = "无法播放此视频，请检查帐户信息";
            } else {
                isSystemError = true;
            }
            if (!isSystemError) {
                builder = new AlertDialog.Builder(MediaPlayActivity.this);
                // Stored in the dialog field so onDestroy can dismiss it.
                dialog = builder.setTitle("提示").setMessage(message).setPositiveButton("OK", onClickListener).setCancelable(false).show();
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * On rotation this toggles full-screen mode and the course tabs, swaps the full-screen icon
     * and recomputes the surface size for the new display.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPrepared) {
            // Hiding and then showing reapplies the portrait or landscape bar choice and restarts
            // the 5 s auto-hide.
            setLayoutVisibility(View.GONE, false);

            setLayoutVisibility(View.VISIBLE, true);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 需要竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fragmentsCc.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.fullscreen_close);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 需要全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fragmentsCc.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.fullscreen_open);
        }
        setSurfaceViewLayout();
    }
}
