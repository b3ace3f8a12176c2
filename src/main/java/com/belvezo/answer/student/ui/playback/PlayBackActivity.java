/*
 * Plays back a recorded session through the Gensee VOD SDK, showing video, document pages and chat
 * history, with speed control, full screen by rotation, resume from the last position, and a path
 * that downloads a recording and then plays it from local storage. A PlayBackInfo from the
 * launching intent passes a network check; initPlay then asks VodSite for the recording, and
 * onVodObject starts a VODPlayer and fetches chat history. Player callbacks are posted to
 * myHandler, so all view updates run on the main thread. The position in lastPostion is shared by
 * onPosition, the handler and a preference store keyed by user id and vodId; it is written on
 * pause and destroy and read back in onInit. The full-screen buttons only set a flag and flip the
 * requested orientation, and onConfigurationChanged then rebuilds the layout for whichever flag is
 * set.
 */
package com.belvezo.answer.student.ui.playback;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.download.VodDownLoadEntity;
import com.gensee.download.VodDownLoadStatus;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.pdu.IGSDocView;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.liveplay.view.DragView;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackChatLogFragment;
import com.belvezo.answer.student.ui.playback.speedfragment.SpeedFragment;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.Utils;
import com.belvezo.answer.student.view.ProgressWheel;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for VodSite, the document view, the VOD
 * player, the seek bar and the downloader, so every SDK callback in this class arrives on this one
 * object.
 */
public class PlayBackActivity extends AutoBaseActivity<PlayBackPresenter> implements
    PlayBackContract.View, VodSite.OnVodListener, OnDocViewEventListener,
    VODPlayer.OnVodPlayListener, SeekBar.OnSeekBarChangeListener,
    VodDownLoader.OnDownloadListener {

    @BindView(R.id.gs_videoview_playback)
    GSVideoView gsVideoView;//视频显示控件
    @BindView(R.id.playback_gs_doc)
    GSDocViewGx gsDocView;//画板显示控件
    @BindView(R.id.fl_playback_doc1)
    FrameLayout flPlaybackDoc1;
    @BindView(R.id.playback_bar)
    RelativeLayout playBackTopBar;
    @BindView(R.id.fl_playback_video)
    FrameLayout flPlaybackVideo;
    @BindView(R.id.playback_video_dragView)
    DragView playbackVideoDragView;
    @BindView(R.id.fl_playback_chatlog)
    FrameLayout flPlaybackChatLog;
    @BindView(R.id.iv_playback_big_play)
    ImageView ivPlaybackBigPlay;
    @BindView(R.id.lv_playback_doc_playerBottomLayout)
    LinearLayout lvPlaybackDocPlayerBottomLayout;
    @BindView(R.id.tv_playback_doc_playDuration)
    TextView tvPlaybackPlayDuration;
    @BindView(R.id.seekbar_playback_doc)
    SeekBar seekbarPlaybackDoc;
    @BindView(R.id.tv_playback_doc_videoDuration)
    TextView tvPlaybackVideoDuration;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.playback_progresswheel_loading)
    ProgressWheel playbackProgresswheelLoading;//加载图

    @BindView(R.id.playback_drawer)
    DrawerLayout playbackDrawer;//抽屉

    @BindView(R.id.iv_playback_play)//文档底部控件
    ImageView ivPlaybackPlay;
    @BindView(R.id.iv_playback_doc_full)
    ImageView ivPlaybackDocviewFull;
    @BindView(R.id.iv_playback_video_full)
    ImageView ivPlaybackVideoviewFull;//视频底部控件
    @BindView(R.id.fragment_playback_indicator)
    FixedIndicatorView playBackIndicator;
    @BindView(R.id.fragment_playback_viewpager)
    ViewPager playBackViewpager;
    /**
     * Built in initChatLogFragment, so it stays null until the first chat history page arrives.
     */
    private IndicatorViewPager indicatorViewPagerPlayBack;
    private PlayBackChatLogFragment chatLogFragment;
    /**
     * Holds the single chat log fragment that is handed to PlayBackAdapter.
     */
    private ArrayList<PlayBackChatLogFragment> fragments;//聊天信息填充列表
    private SpeedFragment speedFragment;//倍数Fragment
    /**
     * Backs the "gensee_lastPosition" preference file, where resume positions are stored under
     * keys such as "7_abc" for user 7 and vodId "abc".
     */
    private SharepreferenceUtil sharepreferenceUtil;
    /**
     * Read once in processView; it forms the first half of the resume key and replaces a zero uid
     * in initPlay.
     */
    private int user_id;//保存当前用户ID，用来标记播放进度

    @BindView(R.id.lv_downlod)
    LinearLayout lv_downlod;//下载信息展示布局
    @BindView(R.id.tv_downLoad)
    TextView tv_downLoad;
    @BindView(R.id.tv_stopORplay)
    TextView tv_stopORplay;
    @BindView(R.id.tv_play)
    TextView tv_play;

    /**
     * The first entry of the downloader's list, refreshed by notifyData; the stop/resume button
     * decides what to do from its status.
     */
    private VodDownLoadEntity vodDownLoadEntity;//下载实体
    VodDownLoader mVodDownLoader;//下载器
    String vodId;//保存下载视频ID
    /**
     * Set by onDLFinish; the tv_play button starts local playback only when this is non-empty.
     */
    String mLocalPath;//保存下载视频存放路径

    /**
     * Set by the document full-screen button and cleared when onConfigurationChanged sees
     * portrait; it is checked before videoFull, so if both are set the document layout is the one
     * applied.
     */
    private boolean pptFull;//判断是否是全屏播放文档
    private boolean videoFull;//判断是否是全屏播放视频
    private static final String TAG = "PlayBackActivity";
    private VodSite vodSite;
    /**
     * Stays false until the first chat history page has built the fragment; later pages are
     * appended to that fragment instead.
     */
    private boolean flag;//标记历史信息设置适配器使用notifyData刷新
    private VODPlayer mVodPlayer;
    /**
     * Becomes true when MSG_ON_INIT is handled; onConfigurationChanged then stops putting the
     * camera placeholder background behind the video view.
     */
    private boolean onInit;
    /**
     * True from the start of a seek bar drag until the player reports the seek, so position
     * updates don't move the thumb under the user's finger.
     */
    private boolean isTouch = false;
    /**
     * Updated on every onPosition and read back from preferences in onInit; it is in the seek
     * bar's units, and the handler divides such values by 1000 before formatting them as seconds.
     */
    private int lastPostion = 0;
    /**
     * Changes only when the player reports pause or resume through the handler, not when the play
     * button is clicked.
     */
    private int playState = 0;//播放状态，0为播放中，1位暂停
    private int currentPage = 1;//保存当前显示的页

    /**
     * Created in a field initializer with the no-argument constructor, so it is bound to the
     * looper of the thread building the activity; player callbacks are posted here so that views
     * are only touched on that thread.
     */
    protected Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int errresult = 0;
            switch (msg.what) {
                case MSG.MSG_ON_STOP:
                    //视频播放完毕
                    break;
                case MSG.MSG_ON_INIT:
                    // Marks playback as ready before the views are changed, so a later rotation
                    // clears the video placeholder background.
                    onInit = true;
                    playbackProgresswheelLoading.setVisibility(View.GONE);
                    flPlaybackVideo.setVisibility(View.GONE);
                    gsVideoView.setBackgroundResource(0);
                    // The duration comes from the bundle set in onInit; for 3725000 the bar's max
                    // becomes 3725000 and the label reads 01:02:05.
                    int m = msg.getData().getInt(DURATION);
                    seekbarPlaybackDoc.setMax(m);
                    int n = m / 1000;
                    tvPlaybackVideoDuration.setText(getTime(n));
                    // lastPostion was already loaded from preferences in onInit before this
                    // message was posted, so playback resumes where it was saved, or at 0.
                    mVodPlayer.seekTo(lastPostion);
                    ivPlaybackPlay.setImageResource(R.mipmap.playback_pause);
                    break;
                case MSG.MSG_ON_PAUSE:
                    playState = 1;
                    ivPlaybackPlay.setImageResource(R.mipmap.playback_play);
                    ivPlaybackBigPlay.setVisibility(View.VISIBLE);
                    //设置记录当前播放位置
                    sharepreferenceUtil.put(user_id + "_" + vodId, lastPostion).commit();
                    break;
                case MSG.MSG_ON_RESUME:
                    playState = 0;
                    ivPlaybackPlay.setImageResource(R.mipmap.playback_pause);
                    ivPlaybackBigPlay.setVisibility(View.GONE);
                    break;
                // While dragging, the update is dropped; otherwise it falls through into the seek
                // case and shares its progress and label update.
                case MSG.MSG_ON_POSITION:
                    //拖动进度条时不刷新进度
                    if (isTouch) {
                        return;
                    }
                    //拖动结束跳转后同样刷新进度
                case MSG.MSG_ON_SEEK:
                    // Clearing the flag here ends drag suppression once the player confirms a
                    // seek, and after any ordinary position update.
                    isTouch = false;
                    int position = (Integer) msg.obj;
                    seekbarPlaybackDoc.setProgress(position);
                    int i = position / 1000;
                    tvPlaybackPlayDuration.setText(getTime(i));
                    break;
                case MSG.MSG_ON_VIDEOSIZE:
                    break;
                case MSG.MSG_ON_PAGE:
                    break;
                case MSG.MSG_ON_AUDIOLEVEL:
                    break;
                case MSG.MSG_ON_ERROR:
                    // Only codes 1 to 5 produce a toast; any other code shows nothing, and control
                    // then falls into default.
                    errresult = (Integer) msg.obj;
                    switch (errresult) {
                        case 1:
                            Toast.makeText(PlayBackActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(PlayBackActivity.this, "暂停失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(PlayBackActivity.this, "恢复失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 4:
                            Toast.makeText(PlayBackActivity.this, "停止失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 5:
                            Toast.makeText(PlayBackActivity.this, "进度变化失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * This listener and the two below it return false for every document view event and do nothing
     * else.
     */
    @Override
    public boolean onSingleClicked(IGSDocView igsDocView) {
        return false;
    }

    @Override
    public boolean onDoubleClicked(IGSDocView igsDocView) {
        return false;
    }

    @Override
    public boolean onEndHDirection(IGSDocView igsDocView, int i, int i1) {
        return false;
    }

    /**
     * The keep-screen-on flag is set on the window before the layout is inflated, so it applies
     * for the whole life of this window.
     */
    @Override
    protected void loadViewLayout() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_playback);
    }

    @Override
    protected void processView() {
        user_id = StudentApplication.getInstance().getUser_id();
        // MODE_APPEND is passed as the mode for the preference file that holds the resume
        // positions.
        sharepreferenceUtil = new SharepreferenceUtil(this, "gensee_lastPosition",
            Context.MODE_APPEND);
        playbackDrawer.setScrimColor(Color.TRANSPARENT);
        // Locked closed, so the speed drawer can't be swiped open; only the speed button opens it,
        // through openDrawer.
        playbackDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        FragmentManager fm = getSupportFragmentManager();
        //抽屉里面的Fragment
        speedFragment = (SpeedFragment) fm.findFragmentById(R.id.playback_fl_menu);
        if (speedFragment == null) {
            speedFragment = new SpeedFragment();
            fm.beginTransaction().add(R.id.playback_fl_menu, speedFragment).commit();
        }
        // The result of the SDK initialization is ignored; the VodSite instance that is actually
        // used is created later in initPlay.
        VodSite.init(this, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean arg0, int arg1, String arg2) {

            }
        });
    }

    @Override
    protected void processLogic() {
        PlayBackInfo playBackInfo = (PlayBackInfo) getIntent()
            .getSerializableExtra("PlayBackInfo");
        // Without the extra, only a toast is shown and no player is created, so none of the
        // playback callbacks will fire.
        if (playBackInfo == null) {
            showToast(getString(R.string.webviewliv_getdata_error), Toast.LENGTH_SHORT);
        } else {
            topBarTvTitle.setText(playBackInfo.getTitle());
            checkNetWork(playBackInfo);
        }
    }

    private SampleDialog sampleDialog;

    @Override
    public void checkNetWork(final PlayBackInfo playBackInfo) {
        // A status of 3 starts playback at once, 2 shows the notnet toast, and any other value
        // asks in a dialog whether to continue.
        int status = CheckNetWork.checkNetworkState(PlayBackActivity.this);
        if (status == 3) {
            initPlay(playBackInfo);
        } else if (status == 2) {
            Utils.showToast(this, getString(R.string.notnet), Toast.LENGTH_SHORT);
        } else {
            // Kept in a field so the anonymous listeners can dismiss it: confirming starts
            // playback, and cancelling finishes the activity.
            sampleDialog = new SampleDialog(this, getString(R.string.notwifi),
                getString(R.string.againplay), getString(R.string.cencel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sampleDialog.dismiss();
                        initPlay(playBackInfo);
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

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and this activity's modules,
        // then injects the presenter fields.
        myComponent = DaggerPlayBackComponent.builder()
            .appComponent(StudentApplication.getAppComponent())
            .activityModule(getActivityModule()).playBackMoudle(new PlayBackMoudle(this)).build();
        myComponent.inject(this);
    }

    private PlayBackComponent myComponent;

    @Override
    protected void rxbus() {

    }

    @Override
    public void initPlay(PlayBackInfo playBackInfo) {
        //点播初始化信息
        InitParam mParam = new InitParam();
        mParam.setDomain(playBackInfo.getGenseeDomainName());//域名
        mParam.setLiveId(playBackInfo.getVodId());//点播ID
        // Login account, login password and VOD password are sent as empty strings; only the k
        // value authenticates the viewer.
        mParam.setLoginAccount("");//参会者需要通过课件设置页面中的登录账号登录点播
        mParam.setLoginPwd("");//参会者需要通过课件设置页面中的登录凭证登录点播
        mParam.setVodPwd("");//点播密码
        String nickname = StudentApplication.getInstance().getUserInfo().getNick_name();
        // Falls back to the fixed nickname "someone" when the user has no nick name.
        if (!TextUtils.isEmpty(nickname))
            mParam.setNickName(nickname);//参会者昵称
        else {
            mParam.setNickName("someone");
        }
        mParam.setServiceType(ServiceType.WEBCAST);
        mParam.setK(playBackInfo.getK());//参会者登录点播时的验证码
        // A uid of 0 means the PlayBackInfo carried none, so the logged-in user's id is used
        // instead.
        if (playBackInfo.getUid() == 0) {
            playBackInfo.setUid(user_id);
        }
        // Offsets the uid into the SDK's user id range; uid 42, for example, becomes 1000000042.
        mParam.setUserId(1000000000 + playBackInfo.getUid());

        // The listener must be set before the two requests: getVodDetail answers through
        // onVodDetail, and getVodObject through onVodObject or onVodErr.
        vodSite = new VodSite(this);
        vodSite.setVodListener(this);

        vodSite.getVodDetail(playBackInfo.getVodId());
        vodSite.getVodObject(mParam);
    }

    @OnClick({R.id.fl_playback_doc2, R.id.playback_tv_speed, R.id.lv_playback_play,
        R.id.lv_playback_doc_full, R.id.iv_playback_big_play, R.id.iv_playback_video_full,
        R.id.playback_video_dragView, R.id.fl_playback_chatlog, R.id.top_bar_rv_back,
        R.id.fl_playback_video})
    public void onClickToDo(View v) {
        switch (v.getId()) {

            case R.id.top_bar_rv_back://返回
                onBackPressed();
                break;
            case R.id.fl_playback_doc2://文档裁剪快的下面监听
                if (lvPlaybackDocPlayerBottomLayout.getVisibility() == View.VISIBLE) {
                    lvPlaybackDocPlayerBottomLayout.setVisibility(View.GONE);
                } else {
                    lvPlaybackDocPlayerBottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Asks the player to pause or resume based on playState; the icon and state change
            // only when the player reports back through onPlayPause or onPlayResume.
            case R.id.lv_playback_play:
                if (mVodPlayer == null) {
                    break;
                }
                if (playState == 0)
                    mVodPlayer.pause();
                else if (playState == 1) {
                    mVodPlayer.resume();
                }
                break;
            // The drawer opens only when a player exists, and the current player is handed to the
            // speed fragment on each opening.
            case R.id.playback_tv_speed://设置播放速度
                if (playbackDrawer.isDrawerOpen(Gravity.RIGHT)) {
                    playbackDrawer.closeDrawers();
                } else {
                    if (speedFragment != null && mVodPlayer != null) {
                        playbackDrawer.openDrawer(Gravity.RIGHT);
                        speedFragment.setVodPlayer(mVodPlayer);
                    }
                }
                break;
            // Marks document full screen and flips the requested orientation; this happens only
            // when the requested orientation is exactly landscape or exactly portrait.
            case R.id.lv_playback_doc_full://全屏看文档
                pptFull = true;
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_playback_big_play:
                mVodPlayer.resume();
                break;
            // A tap on the chat area is used only to close an open speed drawer.
            case R.id.fl_playback_chatlog://点击了播放历史记录--关闭右侧打开的抽屉
                if (playbackDrawer != null) {
                    if (playbackDrawer.isDrawerOpen(Gravity.RIGHT)) {
                        playbackDrawer.closeDrawers();
                    }
                }
                break;
            // Tapping the small video view or the video frame toggles the visibility of the video
            // full-screen button.
            case R.id.playback_video_dragView:
                if (ivPlaybackVideoviewFull.getVisibility() == View.VISIBLE) {
                    ivPlaybackVideoviewFull.setVisibility(View.GONE);
                } else {
                    ivPlaybackVideoviewFull.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fl_playback_video:
                if (ivPlaybackVideoviewFull.getVisibility() == View.VISIBLE) {
                    ivPlaybackVideoviewFull.setVisibility(View.GONE);
                } else {
                    ivPlaybackVideoviewFull.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_playback_video_full://全屏看视频
                videoFull = true;
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    /**
     * 初始化聊的天信显示布局
     */
    @Override
    public void initChatLogFragment(List<ChatMsg> chatlogData, String vodId) {
        // Sizes the tab indicator to 140 px and adds a green 5 px underline bar 60 px wide; the
        // selected tab text is green and the others are gray.
        if (playBackIndicator != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playBackIndicator
                .getLayoutParams();
            params.width = 140;
            playBackIndicator.setLayoutParams(params);
            ColorBar colorBar = new ColorBar(getApplicationContext(),
                ContextCompat.getColor(this, R.color.colorGreen), 5);
            colorBar.setWidth(60);
            playBackIndicator.setScrollBar(colorBar);
            playBackIndicator.setOnTransitionListener(
                new OnTransitionTextListener().setColor(
                    ContextCompat.getColor(this, R.color.colorGreen),
                    ContextCompat.getColor(this, R.color.colorBlack666)));
            // Keeps one page on each side alive; with only the chat fragment in the pager, this
            // has no visible effect.
            playBackViewpager.setOffscreenPageLimit(1);
            indicatorViewPagerPlayBack = new IndicatorViewPager(playBackIndicator,
                playBackViewpager);
        }
        // A fresh list and fragment are built on each call; onChatHistory makes sure this happens
        // only for the first history page.
        fragments = new ArrayList<>();
        chatLogFragment = new PlayBackChatLogFragment();
        chatLogFragment.setCourseData(chatlogData);
        // The fragment receives the VodSite and vodId, so it can request further history pages
        // itself.
        chatLogFragment.setVodSite(vodSite);
        chatLogFragment.setVodId(vodId);
        fragments.add(chatLogFragment);
        PlayBackAdapter adapter = new PlayBackAdapter(getSupportFragmentManager(),
            PlayBackActivity.this, fragments);
        indicatorViewPagerPlayBack.setAdapter(adapter);

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Document full screen: landscape hides the top bar and chat and stretches the document
        // frame, and portrait restores the 202 dp height and clears the flag.
        if (pptFull) {

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playBackTopBar.setVisibility(View.GONE);// 隐藏头
                flPlaybackChatLog.setVisibility(View.GONE);// 隐藏播放列表
                ivPlaybackDocviewFull.setBackgroundResource(R.drawable.selector_playback_doc_quitfull_bg);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) flPlaybackDoc1.getLayoutParams();
                params1.height = LinearLayout.LayoutParams.MATCH_PARENT;
                flPlaybackDoc1.setLayoutParams(params1);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                pptFull = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playBackTopBar.setVisibility(View.VISIBLE);
                flPlaybackChatLog.setVisibility(View.VISIBLE);
                ivPlaybackDocviewFull.setBackgroundResource(R.drawable.selector_playback_doc_full_bg);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) flPlaybackDoc1.getLayoutParams();
                params1.height = DensityUtil.dip2px(mContext, 202);
                flPlaybackDoc1.setLayoutParams(params1);
            }
        } else if (videoFull) {
            // Video full screen: landscape hides the document views, shows the video frame and
            // stretches the drag view to fill it, and portrait reverses all of this.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playBackTopBar.setVisibility(View.GONE);
                flPlaybackDoc1.setVisibility(View.GONE);
                gsDocView.setVisibility(View.GONE);
                flPlaybackVideo.setVisibility(View.VISIBLE);
                ivPlaybackVideoviewFull.setImageResource(R.drawable.selector_playback_video_quitfull_bg);
                // Until the player has initialized, a placeholder image fills the video view;
                // after that the background is cleared so the video shows.
                if (onInit) {
                    gsVideoView.setBackgroundResource(0);
                } else {
                    gsVideoView.setBackgroundResource(R.mipmap.playback_camera_full_bg);
                }
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) playbackVideoDragView
                    .getLayoutParams();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // No margins in full screen, and dragging is disabled so the full-screen video
                // can't be moved.
                params1.setMargins(0, 0, 0, 0);
                playbackVideoDragView.setEnabled(false);
                playbackVideoDragView.setLayoutParams(params1);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoFull = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playBackTopBar.setVisibility(View.VISIBLE);
                flPlaybackDoc1.setVisibility(View.VISIBLE);
                gsDocView.setVisibility(View.VISIBLE);
                flPlaybackVideo.setVisibility(View.GONE);
                ivPlaybackVideoviewFull.setImageResource(R.drawable.selector_playback_video_full_bg);
                if (onInit) {
                    gsVideoView.setBackgroundResource(0);
                } else {
                    gsVideoView.setBackgroundResource(R.mipmap.playback_camera_bg);
                }
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) playbackVideoDragView
                    .getLayoutParams();
                // Restores the 175 x 131 dp floating window; the margins on the next line are raw
                // pixel values, not dp.
                params1.width = DensityUtil.dip2px(mContext, 175);
                params1.height = DensityUtil.dip2px(mContext, 131);
                params1.setMargins(0, 24, 24, 0);
                playbackVideoDragView.setEnabled(true);
                playbackVideoDragView.setLayoutParams(params1);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape, Back first closes an open drawer and otherwise returns to portrait; the
        // activity is left only from portrait with the drawer closed.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (!playbackDrawer.isDrawerOpen(Gravity.RIGHT)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                playbackDrawer.closeDrawers();
            }
        } else if (playbackDrawer.isDrawerOpen(Gravity.RIGHT)) {
            playbackDrawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onChatHistory(final String vodId, final List<ChatMsg> list,
        int pageIndex, final boolean more) {//历史消息
        // The SDK delivers history off the main thread; the first page builds the chat fragment,
        // and later pages are passed to notifyData with the more flag.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!flag) {
                    PlayBackActivity.this.initChatLogFragment(list, vodId);
                } else {
                    chatLogFragment.notifyData(list, more);
                }
                flag = true;
            }
        });
    }

    @Override
    public void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more) {

    }

    @Override
    public void onVodObject(final String vodId) {//点播信息

        // vodId is stored before anything else because onInit later uses it to build the resume
        // key.
        this.vodId = vodId;
        // Requests the first page of chat history; the answer arrives in onChatHistory.
        vodSite.getChatHistory(vodId, currentPage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty vodId only produces a toast; no player is created.
                if (TextUtils.isEmpty(vodId)) {
                    Toast.makeText(PlayBackActivity.this, "获取vodId失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The null check keeps a repeated callback from creating and starting a second
                    // player.
                    if (mVodPlayer == null) {
                        mVodPlayer = new VODPlayer();
                        mVodPlayer.setGSVideoView(gsVideoView);// 设置视频显示的View
                        mVodPlayer.setGSDocViewGx(gsDocView);// 设置文档显示的View
                        mVodPlayer.play(vodId, PlayBackActivity.this, "", false);

                        // The seek bar listener is attached only once a player exists, so a drag
                        // always has a player to seek.
                        seekbarPlaybackDoc.setOnSeekBarChangeListener(PlayBackActivity.this);
                    }

                }
            }
        });
    }

    @Override
    public void onVodDetail(VodObject vodObj) {
        if (null != vodObj) {
            vodObj.getDuration();
            vodObj.getEndTime();
            vodObj.getStartTime();
            vodObj.getStorage();
        }
    }

    @Override
    public void onVodErr(final int errCode) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String errMsg = getErrMsg(errCode);
                // getErrMsg returns an empty string for any code it doesn't map, so unknown errors
                // produce no toast.
                if (!"".equals(errMsg)) {

                    Toast.makeText(PlayBackActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Turns VodSite error codes into user messages; codes 14 to 18 and -100 to -107 (except -102)
     * have text, and everything else yields "".
     */
    private String getErrMsg(int errCode) {
        String result = "";
        switch (errCode) {
            case 14:
                result = "数据错误,视频播放失败";
                break;
            case 15:
                result = "点播编号不存在或点播不存在";
                break;
            case 16:
                result = "点播密码错误";
                break;
            case 17:
                result = "登录帐号或登录密码错误";
                break;
            case 18:
                result = "不支持移动设备";
                break;
            case -100:
                result = "domain 不正确";
                break;
            case -101:
                result = "超时";
                break;
            case -103:
                result = "站点不可用";
                break;
            case -104:
                result = "无网络请检查网络连接";
                break;
            case -105:
                result = "数据过期";
                break;
            case -106:
                result = "请检查填写的serviceType";
                break;
            case -107:
                result = "请检查参数";
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek bar's max is the duration from onInit, so its progress can be passed straight
        // to seekTo; the label catches up when onSeek arrives.
        if (null != mVodPlayer) {
            int pos = seekBar.getProgress();
            mVodPlayer.seekTo(pos);// 拖动进度
        }
    }

    @Override
    public void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docs) {

        // Loads the saved resume point, or 0; a point within the last 1000 units restarts the
        // video. For example, with duration 60000 a saved 59500 is at least 59000, so it resets to
        // 0.
        lastPostion = (int) sharepreferenceUtil.getObject(user_id + "_" + vodId, 0);
        if (lastPostion >= duration - 1000) {
            lastPostion = 0;
        }
        // The document list rides along as obj, but the handler reads only the duration from the
        // bundle.
        Message message = new Message();
        message.what = MSG.MSG_ON_INIT;
        message.obj = docs;
        Bundle bundle = new Bundle();
        bundle.putInt(DURATION, duration);
        message.setData(bundle);
        myHandler.sendMessage(message);
    }

    /**
     * Splits whole seconds into zero-padded hours, minutes and seconds: 3725 gives 1 h, 2 min, 5
     * s, shown as "01:02:05". Hours above 99 simply print with more digits.
     */
    private String getTime(int time) {
        int h = time / 3600;
        int m = (time % 3600) / 60;
        int s = (time % 3600) % 60;
        return String.format("%02d", h) + ":" + String.format("%02d", m) + ":"
            + String.format("%02d", s);
    }

    private static final String DURATION = "DURATION";

    @Override
    protected void onPause() {
        if (myHandler != null) {
            // When a player exists, posts a pause message so the current position is saved at
            // once, then asks the player itself to pause.
            if (mVodPlayer != null) {
                myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));
                mVodPlayer.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onCaching(boolean isCatching) {

    }

    @Override
    public void onPlayStop() {
        // The stop case in the handler does nothing, so the controls keep their last state when
        // playback ends.
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }

    @Override
    public void onPlayPause() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));
    }

    @Override
    public void onPlayResume() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }

    @Override
    public void onPosition(int position) {
        // Stored even while the user is dragging, so the saved resume point follows the player and
        // not the thumb.
        lastPostion = position;
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_POSITION, position));

    }

    @Override
    public void onVideoSize(int position, int videoWidth, int videoHeight) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onPageSize(int position, int w, int h) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAGE, position));

    }

    @Override
    public void onSeek(int position) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_SEEK, position));
    }

    @Override
    public void onChat(List<ChatMsg> list) {

        // Only logs the first message of each live chat batch.
        Log.e("onChat", list.get(0).toString());
    }

    @Override
    public void onDocInfo(List<DocInfo> list) {
    }

    @Override
    public void onAudioLevel(int level) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, level));
    }

    @Override
    public void onChatCensor(String s, String s1) {

    }

    @Override
    public void onError(int errCode) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_ERROR, errCode));
    }

    /**
     * Private message codes, used only as Message.what values between the player callbacks and
     * myHandler.
     */
    interface MSG {

        int MSG_ON_INIT = 1;
        int MSG_ON_STOP = 2;
        int MSG_ON_POSITION = 3;
        int MSG_ON_VIDEOSIZE = 4;
        int MSG_ON_PAGE = 5;
        int MSG_ON_SEEK = 6;
        int MSG_ON_AUDIOLEVEL = 7;
        int MSG_ON_ERROR = 8;
        int MSG_ON_PAUSE = 9;
        int MSG_ON_RESUME = 10;
    }

    @Override
    protected void onDestroy() {
        // The position is saved only when a player was created, and it is saved before release so
        // the last reported value is kept.
        if (mVodPlayer != null) {
            //设置记录当前播放位置
            sharepreferenceUtil.put(user_id + "_" + vodId, lastPostion).commit();
            mVodPlayer.release();
        }
        // The downloader is released and the field nulled, so no later call reaches a released
        // instance.
        if (mVodDownLoader != null) {
            mVodDownLoader.release();
            mVodDownLoader = null;
        }
        super.onDestroy();

    }

    /**
     * Shows the download panel, sets the target folder under the SD card path, and gets the shared
     * downloader with this activity as its listener.
     */
    private void initDownLoad(String vodId) {
        lv_downlod.setVisibility(View.VISIBLE);
        this.vodId = vodId;
        //初始化下载路径
        String path = FileUtils.getSDPATH() + "/kuaiDa/playback_vedio/";
        // This static SDK flag is set before the downloader is obtained, so chat messages are
        // included in downloads.
        GenseeConfig.isNeedChatMsg = true;
        mVodDownLoader = VodDownLoader.instance(this, this, path);
    }

    @OnClick({R.id.tv_downLoad, R.id.tv_stopORplay, R.id.tv_play})
    public void toDo(View view) {
        if (view.getId() == R.id.tv_downLoad) {//开始下载
            Log.e("toDo", vodId);
            // Turns on automatic downloading of the next queued item before this vodId is queued.
            mVodDownLoader.setAutoDownloadNext(true);
            int ret = mVodDownLoader.download(vodId);
            Log.e("toDo", "ret=" + ret);
            // Maps the downloader's return code to a toast; only code 0 refreshes the entity and
            // its label through notifyData.
            switch (ret) {
                case 0:
                    Toast.makeText(this, "下载开始", Toast.LENGTH_SHORT).show();
                    notifyData();
                    break;
                case 1:
                    Toast.makeText(this, "录制件已在下载队列中", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(this, "当前已有下载任务 。目前的机制是单任务下载", Toast.LENGTH_SHORT)
                        .show();
                    break;
                case 3:
                    Toast.makeText(this, "SD卡异常", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(this, "目标不存在", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(this, "传入参数为空", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(this, "下载地址为空", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } else if (view.getId() == R.id.tv_stopORplay) {
            // A failed, stopped or denied download is restarted by its id, a begun or running one
            // is stopped, and any other status is left unchanged.
            if (vodDownLoadEntity != null) {
                if (vodDownLoadEntity.getnStatus() == VodDownLoadStatus.FAILED.getStatus()
                    || vodDownLoadEntity.getnStatus() == VodDownLoadStatus.STOP.getStatus()
                    || vodDownLoadEntity.getnStatus() == VodDownLoadStatus.DENY.getStatus()) {

                    mVodDownLoader.download(vodDownLoadEntity.getDownLoadId());

                } else if (vodDownLoadEntity.getnStatus() == VodDownLoadStatus.BEGIN.getStatus()
                    || vodDownLoadEntity.getnStatus() == VodDownLoadStatus.START.getStatus()) {

                    mVodDownLoader.stop(vodDownLoadEntity.getDownLoadId());
                }
            }
        } else if (view.getId() == R.id.tv_play) {
            // Plays the finished download from its local path with a fresh VODPlayer wired to the
            // same views and seek bar.
            if (!TextUtils.isEmpty(mLocalPath)) {
                mVodPlayer = new VODPlayer();
                mVodPlayer.setGSVideoView(gsVideoView);
                mVodPlayer.setGSDocViewGx(gsDocView);
                mVodPlayer.play(mLocalPath, this, "", false);

                seekbarPlaybackDoc.setOnSeekBarChangeListener(this);
            }
        }
    }

    /***
     * 更新页面数据
     */
    private void notifyData() {
        // Reads the first entry of the download list as the current task, and builds the label as
        // subject, "===", then percent, for example "Lesson===45%".
        List<VodDownLoadEntity> list = mVodDownLoader.getDownloadList();
        vodDownLoadEntity = list.get(0);
        tv_downLoad.setText(
            vodDownLoadEntity.getVodSubject() + "===" + vodDownLoadEntity.getnPercent() + "%");
        // Each refresh also shows a toast for the status: paused, downloading, finished, or an
        // error for any other status.
        if (vodDownLoadEntity.getnStatus() == VodDownLoadStatus.STOP.getStatus()) {
            Toast.makeText(PlayBackActivity.this, "暂停", Toast.LENGTH_SHORT).show();
        } else if (vodDownLoadEntity.getnStatus() == VodDownLoadStatus.BEGIN.getStatus()
            || vodDownLoadEntity.getnStatus() == VodDownLoadStatus.START.getStatus()) {
            Toast.makeText(PlayBackActivity.this, "下载中...", Toast.LENGTH_SHORT).show();
        } else if (vodDownLoadEntity.getnStatus() == VodDownLoadStatus.FINISH.getStatus()) {
            Toast.makeText(PlayBackActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(PlayBackActivity.this, "下载出错", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDLFinish(String downLoadId, final String localPath) {
        // The path is stored on the callback thread before the UI refresh, so tv_play can use it
        // as soon as the refresh runs.
        mLocalPath = localPath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("toDo", "onDLFinish");

                notifyData();
            }
        });

    }

    @Override
    public void onDLPosition(String downLoadId, final int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("toDo", "onDLPosition");
                notifyData();
            }
        });

    }

    @Override
    public void onDLPrepare(String downLoadId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("toDo", "onDLPrepare");
                notifyData();
            }
        });

    }

    @Override
    public void onDLStart(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("toDo", "onDLStart");
                notifyData();
            }
        });
    }

    @Override
    public void onDLStop(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("toDo", "onDLStop");
                notifyData();
            }
        });

    }

    @Override
    public void onDLError(String s, int i) {

        // Download errors are only logged; the label keeps whatever notifyData last set.
        Log.e("toDo", "onDLError");

    }
}
