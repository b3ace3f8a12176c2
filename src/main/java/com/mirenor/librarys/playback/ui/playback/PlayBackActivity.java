/*
 * Plays a recorded class session through the Gensee VOD SDK, either streamed after a VodSite
 * lookup or from a downloaded local file, with a slides pane, a video pane, tabbed chat, Q&A,
 * section and optional notes pages, and controls for seeking, speed, orientation, feedback and
 * downloading. SDK listener methods mostly package their data into Message objects for myHandler,
 * so the switch in handleMessage updates views and fragments on the activity's looper. playState,
 * mLastPostion and mDuration are shared by the click handlers, SDK callbacks and network logic.
 * mVodPlayer is released and rebuilt whenever playback restarts.
 */
package com.mirenor.librarys.playback.ui.playback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.gensee.pdu.IGSDocView;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.google.gson.Gson;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.base.BaseActivity;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.bean.em.NetWorkStateEnum;
import com.mirenor.librarys.base.bean.em.RequestCodeEnum;
import com.mirenor.librarys.base.bean.em.VedioPlayTypeEnum;
import com.mirenor.librarys.base.bean.em.VedioTypeEnum;
import com.mirenor.librarys.base.bean.em.VideoEnterTypeEnum;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.ui.view.ProgressWheel;
import com.mirenor.librarys.base.ui.view.dialog.SampleDialog;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.IndicatorViewPager;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.ScrollIndicatorView;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.slidebar.ColorBar;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.transition.OnTransitionTextListener;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.DensityUtils;
import com.mirenor.librarys.base.utils.JsonUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.NetWorkUtils;
import com.mirenor.librarys.base.utils.ScreenUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.base.utils.SystemBarUtils;
import com.mirenor.librarys.base.utils.TimerUtils;
import com.mirenor.librarys.downloadnew.DownloadInfoGenseeBean;
import com.mirenor.librarys.genseelive.view.EvaluateDragView;
import com.mirenor.librarys.playback.R2;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;
import com.mirenor.librarys.playback.dialog.AddDownLoadTipsDialog;
import com.mirenor.librarys.playback.networkservice.NetBroadcastReceiver;
import com.mirenor.librarys.playback.networkservice.NetEvent;
import com.mirenor.librarys.playback.ui.playback.bgplayfragment.PbBgPlayFragment;
import com.mirenor.librarys.playback.ui.playback.chatlogfragment.PlayBackChatLogFragment;
import com.mirenor.librarys.playback.ui.playback.morefragment.PlaybackMoreFragment;
import com.mirenor.librarys.playback.ui.playback.morelandfragment.PlaybackMoreLandFragment;
import com.mirenor.librarys.playback.ui.playback.qafragment.PlayBackQaFragment;
import com.mirenor.librarys.playback.ui.playback.sectionfragment.PlayBackSectionFragment;
import com.mirenor.librarys.playback.ui.playback.speedfragment.SpeedFragment;
import com.mirenor.librarys.playback.view.PlayBackDragView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path so other modules can open it by route. The launching
 * intent carries either a PlayBackJSON string for streaming or a downloadPlayback string for a
 * local file, and beforeInitView reads both.
 */
@Route(path = "/base/PlayBackActivity")
@SuppressLint("SourceLockedOrientationActivity")
public class PlayBackActivity extends BaseActivity<PlayBackPresenter> implements PlayBackContract.View, VodSite.OnVodListener, OnDocViewEventListener, VODPlayer.OnVodPlayListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Tags under which the four overlay panels are added to fl_playback_more, so initFragments can
     * find instances restored by the FragmentManager instead of stacking duplicates.
     */
    private static final String TAG_MORE = "moreFragment";
    private static final String TAG_MORE_LAND = "moreLandFragment";
    private static final String TAG_SPEED = "speedFragment";
    private static final String TAG_PB_BGPLAY = "PbBgPlayFragment";
    /**
     * Bundle keys for the MSG_ON_INIT message, carrying the duration and the chosen resume
     * position from onInit to handleMessage.
     */
    private static final String DURATION = "DURATION";
    private static final String LASTPOSTION = "LASTPOSTION";
    /**
     * Bundle keys for the chat and Q&A history messages: the SDK's more-pages flag and the vod id.
     */
    private static final String ON_MORE = "more";
    private static final String ON_VODID = "vodId";

    /**
     * Views injected by ButterKnife, some by raw numeric resource id and some by R2 constants;
     * each id has to exist in playback_act_playback for binding to succeed.
     */
    @BindView(2131427585)
    FrameLayout flLiveplayMoreButtons;
    @BindView(2131427754)
    LinearLayout lvPlaybackDocBottomView;
    @BindView(2131427997)
    RelativeLayout playBackFlChat;
    @BindView(2131427612)
    GSVideoView playBackGsVideoView;
    @BindView(R2.id.iv_playback_big_play)
    ImageView playBackIvBigPlay;
    @BindView(2131427692)
    ImageView playBackIvFull;
    @BindView(2131427693)
    ImageView playBackIvPlay;
    @BindView(R2.id.ll_playback_full)
    LinearLayout playBackLvFull;
    @BindView(R2.id.ll_playback_play)
    LinearLayout playBackLvPlay;
    @BindView(2131428055)
    SeekBar playBackSeekbarDoc;
    /**
     * The two draggable panes that swap roles: the large one fills the top area, full width and
     * width*210/360 high, while the other shrinks to a 144x98 dp box below it (see isSwitch).
     */
    @BindView(R2.id.dragview_playback_doc)
    PlayBackDragView playbackDragViewDoc;
    @BindView(R2.id.dragView_playback_video)
    PlayBackDragView playbackDragViewVideo;
    /**
     * Feedback button, made visible in MSG_ON_INIT only for native entry with a non-empty
     * classplanLiveId and an empty seeAiClassplanLiveId.
     */
    @BindView(R2.id.dv_playback_evaluate)
    EvaluateDragView playbackDvEvaluate;
    @BindView(R2.id.fl_playback_more)
    FrameLayout playbackFltMore;
    @BindView(2131427611)
    GSDocViewGx playbackGsDocView;
    @BindView(2131428094)
    ScrollIndicatorView playbackIndicator;
    @BindView(R2.id.iv_playbac_doc_swicth)
    ImageView playbackIvDocSwicth;
    @BindView(R2.id.iv_playback_video_swicth)
    ImageView playbackIvVideoSwicth;
    @BindView(2131427755)
    LinearLayout playbackLltFastplay;
    @BindView(2131427901)
    ProgressWheel playbackProgresswheelLoading;
    @BindView(2131428000)
    RelativeLayout playbackRvPlayNetWork;
    @BindView(2131428272)
    TextView playbackTvNetGo;
    @BindView(2131428273)
    TextView playbackTvPhoneNetPlay;
    @BindView(2131428278)
    TextView playbackTvTitle;
    @BindView(2131428368)
    ViewPager playbackViewPager;
    @BindView(2131428274)
    TextView tvPlayBackPlayDuration;
    @BindView(2131428279)
    TextView tvPlaybackTotalDuration;

    /**
     * Tab pages in order chat, Q&A, section and, when the notes condition holds, notes; filled
     * once by initIndicatorTabView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private IndicatorViewPager indicatorViewPagerPlayBack;
    private Fragment liveTaskFragment;
    private PlaybackMoreFragment moreFragment;
    private PlaybackMoreLandFragment moreLandFragment;
    private SpeedFragment speedFragment;
    private PbBgPlayFragment bgPlayFragment;
    /**
     * Current SDK player. It is null before the first play, after a release at the end of a video
     * or on error 5, and it is rebuilt by playOffLine or the MSG_ON_VODOBJECT case, so most paths
     * test it for null first.
     */
    private VODPlayer mVodPlayer;
    /**
     * Video length and last reported position in milliseconds: the seek bar max is mDuration, and
     * the labels divide by 1000 to get seconds.
     */
    private int mDuration;
    private int mLastPostion = 0;
    /**
     * Replaced on each playOnLine or playOffLine call; handleMessage uses the latest instance for
     * history requests and passes it to the chat and Q&A tabs.
     */
    private VodSite vodSite;
    /**
     * True from the start of a seek-bar drag until the next MSG_ON_SEEK, so position updates do
     * not move the thumb under the user's finger.
     */
    private boolean isTouch;
    private PlayBackInfoBean playBackInfo;
    private AddDownLoadTipsDialog addDownLoadDialog;
    /**
     * Set in onPause only when playback was actually paused there, and cleared in onStart; while
     * it is set, network change events are ignored.
     */
    private boolean isOnPause;
    /**
     * Live-class ids taken from the download pojo. Which one is non-empty decides whether the
     * notes tab, the evaluate button, downloading and the SeeAi database flag apply; for online
     * sessions without a pojo both are empty strings.
     */
    private String classplanLiveId, seeAiClassplanLiveId;

    /**
     * Read and written by the OnTaskRet callback in setSpeed, so currentPs changes only after the
     * SDK reports success.
     */
    public PlaySpeed getCurrentPs() {
        return currentPs;
    }

    public void setCurrentPs(PlaySpeed currentPs) {
        this.currentPs = currentPs;
    }

    // 0: playing, 1: paused, 2: stopped
    private int playState = 0;
    /**
     * Page index passed to every chat and Q&A history request; nothing here changes it from 1.
     */
    private int currentPage = 1;
    /**
     * Set once the user taps continue on the mobile-data overlay, so phoneNetWorkTodo stops
     * pausing; cleared whenever Wi-Fi returns.
     */
    private boolean agreePhoneNetPlay;
    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * false means the slides pane is large and the video small; true means the video is large and
     * the slides small. Click handling, the switch icons and onConfigurationChanged all branch on
     * it.
     */
    private boolean isSwitch;
    /**
     * Ordinal of NetWorkStateEnum, updated only by the connectivity receiver. It starts as 无线网络,
     * so until a change event arrives the Wi-Fi branches of onCaching and MSG_ON_PAUSE apply.
     */
    private int netWorkState = NetWorkStateEnum.无线网络.ordinal();
    private Fragment noteListFragment;
    private PlaySpeed currentPs = PlaySpeed.SPEED_NORMAL;
    /**
     * User id handed to the SDK, computed in initData as playBackInfo's uid plus 1000000000.
     */
    private long senderId;
    /**
     * Preferences file named vodStartTime that maps a vod id to the start time from its VodObject
     * detail.
     */
    private SharepreferenceUtils vodStartTimeSp;

    @Inject
    UserInfoHelper userInfoHelper;
    private SampleDialog sampleDialog;
    /**
     * Download descriptor. beforeInitView leaves it non-null, and MSG_ON_VODDETAIL fills in the
     * size and duration that downLoadVod checks.
     */
    private DownloadInfoGenseeBean downloadInfoGenseeBean;
    /**
     * Ordinal of VideoEnterTypeEnum read from the video_enter_type extra, defaulting to 原生.
     */
    private int enterType;

    /**
     * Makes only the first local play wait for the 3000 ms timer in playOffLine; later restarts
     * play at once.
     */
    private boolean isFirstPlay = true;

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and an ActivityModule, then
        // injects fields such as userInfoHelper, which beforeInitView needs for offline sessions.
        playBackComponent = DaggerPlayBackComponent.builder()
                .appComponent(AppUtils.getAppComponent(this))
                .activityModule(new ActivityModule(this))
                .build();
        playBackComponent.inject(this);
    }

    private PlayBackChatLogFragment chatLogFragment;
    private PlayBackQaFragment qaFragment;
    private PlayBackSectionFragment sectionFragment;
    private PlayBackComponent playBackComponent;

    @Override
    protected void loadViewLayout() {
        // Keeps the display awake for the whole activity before the layout is inflated.
        ScreenUtils.keepScreenOn(this);
        setContentView(R.layout.playback_act_playback);
    }


    @Override
    protected void initView() {
        // Order matters here: beforeInitView parses the intent into playBackInfo and the class
        // ids, and initIndicatorTabView then reads them for the Q&A uid and the notes-tab test. In
        // the reverse order playBackInfo would still be null.
        SystemBarUtils.setStatusBarBgColor(this, ContextCompat.getColor(this, R.color.base_bg_13));
        // Static SDK flag, set before this activity creates any VODPlayer.
        GenseeConfig.isForceFlv = true;
        beforeInitView();
        vodStartTimeSp = new SharepreferenceUtils(mContext, "vodStartTime", Context.MODE_APPEND);
        // Touch on the slide view itself is switched off; taps on its pane are handled in
        // onViewClick via dragview_playback_doc.
        playbackGsDocView.setTouchforbidden(true);
        initEvaluateView();
        initIndicatorTabView();
        initFragments();
        GenseeConfig.isNeedChatMsg = true;
        Log.e("loglog", "展示互动SDK当前版本: " + GenseeConfig.getSDKVersion());
    }

    private void initEvaluateView() {
        // Places the feedback button by a top margin of screen height minus 124 dp, the top pane
        // height (width*210/360) and the status bar. For a 1080x2340 screen at density 3 with a 72
        // px status bar: 2340 - 372 - 630 - 72 = 1266 px. The right margin is 16 dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playbackDvEvaluate.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int top = (int) (ScreenUtils.getScreenHeight(mContext) - DensityUtils.dp2px(mContext, 124) - DensityUtils.getWidthPx(mContext) * 210 / 360 - ScreenUtils.getStatusBarHeight(mContext));
        params.setMargins(0, top, DensityUtils.dp2px(mContext, 16), 0);
        playbackDvEvaluate.setLayoutParams(params);
    }


    /**
     * Builds the tab pages and wires the indicator to the pager. The Q&A page gets the session uid
     * as genseeUserid. The notes page, obtained by ARouter route, is added only for native entry
     * with a non-empty classplanLiveId and an empty seeAiClassplanLiveId, the same test that shows
     * the evaluate button in MSG_ON_INIT.
     */
    public void initIndicatorTabView() {
        chatLogFragment = new PlayBackChatLogFragment();
        fragments.add(chatLogFragment);
        qaFragment = new PlayBackQaFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("genseeUserid", playBackInfo.getUid());
        qaFragment.setArguments(bundle);
        fragments.add(qaFragment);
        sectionFragment = new PlayBackSectionFragment();
        fragments.add(sectionFragment);
        LogUtils.e("ktkt-enterType="+ enterType);
        LogUtils.e("ktkt-classplanLiveId="+classplanLiveId );
        LogUtils.e("ktkt-seeAiClassplanLiveId="+seeAiClassplanLiveId);
        if (enterType==VideoEnterTypeEnum.原生.ordinal() && !TextUtils.isEmpty(classplanLiveId) && TextUtils.isEmpty(seeAiClassplanLiveId)){
            noteListFragment = (Fragment) ARouter.getInstance().build("/base/VedioNoteFragment")
                    .navigation();
            Bundle bundleNote=new Bundle();
            bundleNote.putString("topicId",classplanLiveId);
            bundleNote.putInt("type",VedioTypeEnum.GENSEE.ordinal());
            noteListFragment.setArguments(bundleNote);
            fragments.add(noteListFragment);
        }

        // Underline bar in the theme colour, shortened by twice the tab's horizontal padding
        // dimension; selected tab text takes the theme colour and the others base_text_2.
        ColorBar colorBar = new ColorBar(mContext, ContextCompat.getColor(mContext, R.color.base_theme), 5);
        colorBar.setReduceWidth(getResources().getDimensionPixelSize(R.dimen.tab_playBack_paddingLeftAndRight) * 2);
        playbackIndicator.setScrollBar(colorBar);
        playbackIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.base_theme),
                ContextCompat.getColor(mContext, R.color.base_text_2)));
        // Keeps every page alive (3 or 4 of them), so the chat, Q&A and section fragments stay
        // attached while another tab is shown and can still take the data handleMessage pushes.
        playbackViewPager.setOffscreenPageLimit(fragments.size());
        indicatorViewPagerPlayBack = new IndicatorViewPager(playbackIndicator, playbackViewPager);
        PlayBackIndicationAdapter adapter = new PlayBackIndicationAdapter(getSupportFragmentManager(), mContext, fragments);
        indicatorViewPagerPlayBack.setAdapter(adapter);
    }

    /**
     * Installs the four overlay panels into fl_playback_more, all hidden. Each one is looked up by
     * tag first so an instance restored after recreation is reused, and it is added only if not
     * yet added, which keeps a second copy out of the container. Commits allow state loss, so they
     * go through even after the state has been saved.
     */
    public void initFragments() {
        moreFragment = (PlaybackMoreFragment) getSupportFragmentManager().findFragmentByTag(TAG_MORE);
        moreFragment = moreFragment == null ? new PlaybackMoreFragment() : moreFragment;
        if (!moreFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_playback_more, moreFragment, TAG_MORE).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().hide(moreFragment).commitAllowingStateLoss();

        moreLandFragment = (PlaybackMoreLandFragment) getSupportFragmentManager().findFragmentByTag(TAG_MORE_LAND);
        moreLandFragment = moreLandFragment == null ? new PlaybackMoreLandFragment() : moreLandFragment;
        if (!moreLandFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_playback_more, moreLandFragment, TAG_MORE_LAND).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().hide(moreLandFragment).commitAllowingStateLoss();

        speedFragment = (SpeedFragment) getSupportFragmentManager().findFragmentByTag(TAG_SPEED);
        speedFragment = speedFragment == null ? new SpeedFragment() : speedFragment;
        if (!speedFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_playback_more, speedFragment, TAG_SPEED).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().hide(speedFragment).commitAllowingStateLoss();

        bgPlayFragment = (PbBgPlayFragment) getSupportFragmentManager().findFragmentByTag(TAG_PB_BGPLAY);
        bgPlayFragment = bgPlayFragment == null ? new PbBgPlayFragment() : bgPlayFragment;
        if (!bgPlayFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_playback_more, bgPlayFragment, TAG_PB_BGPLAY).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().hide(bgPlayFragment).commitAllowingStateLoss();
    }

    @Override
    protected void rxbus() {
        // Hands event-bus subscription to the presenter.
        mPresenter.onRxMange();
    }

    /**
     * Sizes the panes for portrait and builds playBackInfo from the intent. The slides pane and
     * the overlay container get full width and width*210/360 height (a 1080 px wide screen gives
     * 630 px). The chat area starts that far down, and the video pane is 144x98 dp, placed 45 dp
     * below the top pane.
     */
    private void beforeInitView() {
        RelativeLayout.LayoutParams docDragViewLayoutParams = (RelativeLayout.LayoutParams) playbackDragViewDoc.getLayoutParams();
        docDragViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        docDragViewLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
        playbackDragViewDoc.setLayoutParams(docDragViewLayoutParams);

        RelativeLayout.LayoutParams moreLayoutParams = (RelativeLayout.LayoutParams) playbackFltMore.getLayoutParams();
        moreLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        moreLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
        playbackFltMore.setLayoutParams(moreLayoutParams);

        RelativeLayout.LayoutParams chatLayoutParams = (RelativeLayout.LayoutParams) playBackFlChat.getLayoutParams();
        chatLayoutParams.setMargins(0, DensityUtils.getWidthPx(mContext) * 210 / 360, 0, 0);
        playBackFlChat.setLayoutParams(chatLayoutParams);

        RelativeLayout.LayoutParams videoDragViewLayoutParams = (RelativeLayout.LayoutParams) playbackDragViewVideo.getLayoutParams();
        videoDragViewLayoutParams.width = DensityUtils.dp2px(mContext, 144);
        videoDragViewLayoutParams.height = DensityUtils.dp2px(mContext, 98);
        videoDragViewLayoutParams.setMargins(0, DensityUtils.dp2px(mContext, 45) + DensityUtils.getWidthPx(mContext) * 210 / 360, 0, 0);
        playbackDragViewVideo.setLayoutParams(videoDragViewLayoutParams);

        // An online launch passes PlayBackJSON. When that is absent or parses to null, the session
        // is rebuilt from the downloadPlayback extra of a local download.
        String json = getIntent().getStringExtra("PlayBackJSON");
        playBackInfo = new Gson().fromJson(json, PlayBackInfoBean.class);
        enterType = getIntent().getIntExtra("video_enter_type", VideoEnterTypeEnum.原生.ordinal());
        if (playBackInfo == null) {
            String downloadPlayback = getIntent().getStringExtra("downloadPlayback");
            // Copies the download record into a fresh PlayBackInfoBean; the uid comes from
            // userInfoHelper rather than from the record.
            downloadInfoGenseeBean = (DownloadInfoGenseeBean) JsonUtils.jsonToBean(downloadPlayback, DownloadInfoGenseeBean.class);
            playBackInfo = new PlayBackInfoBean();
            playBackInfo.setGenseeDomainName(downloadInfoGenseeBean.getGenseeDomainName());
            playBackInfo.setK(downloadInfoGenseeBean.getK());
            playBackInfo.setNickname(downloadInfoGenseeBean.getNickname());
            playBackInfo.setServiceType(downloadInfoGenseeBean.getServiceType());
            playBackInfo.setTitle(downloadInfoGenseeBean.getVedioTitle());
            playBackInfo.setVodId(downloadInfoGenseeBean.getVodId());
            playBackInfo.setVodLocalPath(downloadInfoGenseeBean.getVodLocalPath());
            playBackInfo.setUid(userInfoHelper.getSSO_id());
            PlayBackInfoBean.CourseInfo courseInfo = new PlayBackInfoBean.CourseInfo();
            // The classId decides the kind of download. If it contains the name of
            // DownClassTypeEnum.直播 or of SeeAi, the stored vedioJson is parsed into the course
            // info; any other id leaves the course info empty. A parse failure is printed and
            // leaves the course info partly filled.
            try {
                if (downloadInfoGenseeBean.getClassId().contains(DownClassTypeEnum.直播.name())) {
                    DownloadPlayback downloadPlayback1 = (DownloadPlayback) JsonUtils.jsonToBean(downloadInfoGenseeBean.getVedioJson(), DownloadPlayback.class);
                    courseInfo.setClassplanId(downloadPlayback1.getClassPlanId());
                    courseInfo.setClassplanLiveId(downloadPlayback1.getClassPlanLiveId());
                    courseInfo.setClassplanLiveName(downloadPlayback1.getClassPlanLiveName());
                    courseInfo.setClassplanName(downloadPlayback1.getClassPlanName());
                    courseInfo.setTeacherName(downloadPlayback1.getTeacherName());
                    courseInfo.setCourseName(downloadPlayback1.getCourse().getSubjectName());
                    courseInfo.setCommodityId(downloadPlayback1.getCourse().getCommodityId());
                    courseInfo.setCourseId(downloadPlayback1.getCourse().getSubjectId());
                    courseInfo.setUserplanId(downloadPlayback1.getCourse().getUserPlanId());
                    courseInfo.setOrderId(downloadPlayback1.getCourse().getOrderId());
                } else if (downloadInfoGenseeBean.getClassId().contains(DownClassTypeEnum.SeeAi.name())) {
                    DownloadPlayback downloadPlayback1 = (DownloadPlayback) JsonUtils.jsonToBean(downloadInfoGenseeBean.getVedioJson(), DownloadPlayback.class);
                    courseInfo.setClassplanId(downloadPlayback1.getClassPlanId());
                    courseInfo.setClassplanLiveId(downloadPlayback1.getClassPlanLiveId());
                    courseInfo.setClassplanLiveName(downloadPlayback1.getClassPlanLiveName());
                    courseInfo.setClassplanName(downloadPlayback1.getClassPlanName());
                    courseInfo.setTeacherName(downloadPlayback1.getTeacherName());
                    courseInfo.setCourseName(downloadPlayback1.getCourse().getSubjectName());
                    courseInfo.setCommodityId(downloadPlayback1.getCourse().getCommodityId());
                    courseInfo.setCourseId(downloadPlayback1.getCourse().getSubjectId());
                    courseInfo.setUserplanId(downloadPlayback1.getCourse().getUserPlanId());
                    courseInfo.setOrderId(downloadPlayback1.getCourse().getOrderId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same classId test then picks which id field gets the live id, so offline at most
            // one of classplanLiveId and seeAiClassplanLiveId is set.
            playBackInfo.setDownloadPojo(courseInfo);
            playBackInfo.setVodLocalPath(downloadInfoGenseeBean.getVodLocalPath());
            if (downloadInfoGenseeBean.getClassId().contains(DownClassTypeEnum.直播.name())) {
                classplanLiveId = playBackInfo.getDownloadPojo().getClassplanLiveId();
            } else if (downloadInfoGenseeBean.getClassId().contains(DownClassTypeEnum.SeeAi.name())) {
                seeAiClassplanLiveId = playBackInfo.getDownloadPojo().getClassplanLiveId();
            }
        } else {
            // Without a download pojo both ids become empty strings. That hides the notes tab and
            // the evaluate button, and it makes downLoadVod refuse.
            if (playBackInfo.getDownloadPojo() == null) {
                classplanLiveId = "";
                seeAiClassplanLiveId = "";
            } else {
                classplanLiveId = playBackInfo.getDownloadPojo().getClassplanLiveId();
                seeAiClassplanLiveId = playBackInfo.getDownloadPojo().getSeeAiClassplanLiveId();
            }

            // For online sessions the presenter builds a download descriptor typed 直播 or SeeAi
            // from the session. If both ids are set, the SeeAi call runs second and its result is
            // the one kept.
            if (!TextUtils.isEmpty(classplanLiveId)) {
                downloadInfoGenseeBean = mPresenter.getDownloadInfoGenseeBean(this, String.valueOf(userInfoHelper.getSSO_id()),
                        playBackInfo, JsonUtils.BeanTojson(
                                mPresenter.getDownloadPlayback(this, String.valueOf(userInfoHelper.getSSO_id()), playBackInfo), DownloadPlayback.class), DownClassTypeEnum.直播.getType());
            }

            if (!TextUtils.isEmpty(seeAiClassplanLiveId)) {
                downloadInfoGenseeBean = mPresenter.getDownloadInfoGenseeBean(this, String.valueOf(userInfoHelper.getSSO_id()),
                        playBackInfo, JsonUtils.BeanTojson(
                                mPresenter.getDownloadPlayback(this, String.valueOf(userInfoHelper.getSSO_id()), playBackInfo), DownloadPlayback.class), DownClassTypeEnum.SeeAi.getType());
            }
            // Leaves a non-null descriptor for MSG_ON_VODDETAIL and downLoadVod, which use it
            // without checks.
            if (downloadInfoGenseeBean == null) {
                downloadInfoGenseeBean = new DownloadInfoGenseeBean();
            }
        }
    }

    @Override
    protected void initData() {
        // senderId comes from the uid read in beforeInitView; a uid of 42 gives 1000000042.
        senderId = playBackInfo.getUid() + 1000000000;
        playbackTvTitle.setText(playBackInfo.getTitle());
        initPlay();
    }

    private void initPlay() {
        // A non-empty local path plays the downloaded file directly; otherwise the network type is
        // checked before streaming. Every restart path (vodResume, and forward or backward when
        // stopped) returns here.
        if (!TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
            playOffLine(playBackInfo.getVodLocalPath());
        } else {
            checkNetWork(playBackInfo);
        }
    }

    /**
     * Starts local playback. Any existing player is stopped and released and the chat log cleared,
     * so a restart does not mix sessions. A new VodSite still fetches chat and Q&A history and the
     * vod object for the vod id, and a new VODPlayer is bound to both views before play gets the
     * local path. Because mVodPlayer is already set, the MSG_ON_VODOBJECT case that follows does
     * not create a second player.
     */
    private void playOffLine(String vodLocalPath) {
        LogUtils.e("loglog", "本地播放" + vodLocalPath);
        if (mVodPlayer != null) {
            mVodPlayer.stop();
            mVodPlayer.release();
            mVodPlayer = null;
        }
        if (chatLogFragment != null && !chatLogFragment.isDetached()) {
            chatLogFragment.clearChatLog();
        }
        playbackTvTitle.setText(playBackInfo.getTitle());
        vodSite = new VodSite(this);
        vodSite.getChatHistory(playBackInfo.getVodId(), currentPage);
        vodSite.getQaHistory(playBackInfo.getVodId(), currentPage);
        mVodPlayer = new VODPlayer();
        mVodPlayer.setGSDocViewGx(playbackGsDocView);
        mVodPlayer.setGSVideoView(playBackGsVideoView);
        InitParam vodParam = new InitParam();
        vodParam.setDomain(playBackInfo.getGenseeDomainName());
        vodParam.setLiveId(playBackInfo.getVodId());
        vodParam.setLoginAccount("");
        vodParam.setLoginPwd("");
        vodParam.setVodPwd("");
        String name = playBackInfo.getNickname();
        if (!TextUtils.isEmpty(name)) {
            vodParam.setNickName(name);
        } else {
            vodParam.setNickName("someone");
        }
        vodParam.setServiceType(ServiceType.WEBCAST);
        vodParam.setK(playBackInfo.getK());
        if (playBackInfo.getUid() == 0) {
            playBackInfo.setUid(userInfoHelper.getSSO_id());
        }
        vodParam.setUserId(senderId);
        vodSite.setVodListener(this);
        vodSite.getVodObject(vodParam);
        // The first launch waits 3000 ms on a timer before calling play. The seek-bar listener is
        // attached only when play is issued, so drags before that do nothing, and onNext clears
        // isFirstPlay so later restarts skip the wait.
        if (isFirstPlay) {
            TimerUtils.timerCountdown(3000, new TimerUtils.ITimerUtils() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Long along) {
                    mVodPlayer.play(vodLocalPath, PlayBackActivity.this, "", false);
                    playBackSeekbarDoc.setOnSeekBarChangeListener(PlayBackActivity.this);
                    isFirstPlay = false;
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            mVodPlayer.play(vodLocalPath, PlayBackActivity.this, "", false);
            playBackSeekbarDoc.setOnSeekBarChangeListener(PlayBackActivity.this);
        }
    }

    @Override
    public void checkNetWork(final PlayBackInfoBean playBackInfo) {
        int netState = NetWorkUtils.checkNetworkState(PlayBackActivity.this);

        if (NetWorkStateEnum.没有网络.ordinal() == netState) {
            showToast(getString(R.string.no_network));
        } else if (NetWorkStateEnum.手机网络.ordinal() == netState) {
            sampleDialog = new SampleDialog(this, getString(R.string.no_wifi), getString(R.string.continue_play), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sampleDialog.dismiss();
                    playOnLine(playBackInfo);
                }
            }, getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sampleDialog.dismiss();
                    finish();
                }
            });
            sampleDialog.show();
        } else if (NetWorkStateEnum.无线网络.ordinal() == netState) {
            playOnLine(playBackInfo);
        }
    }


    @Override
    public void playOnLine(final PlayBackInfoBean playBackInfo) {
        LogUtils.e("playOnLine", playBackInfo.toString());
        InitParam vodParam = new InitParam();
        vodParam.setDomain(playBackInfo.getGenseeDomainName());
        vodParam.setLiveId(playBackInfo.getVodId());
        vodParam.setLoginAccount("");
        vodParam.setLoginPwd("");
        vodParam.setVodPwd("");
        String name = playBackInfo.getNickname();
        if (!TextUtils.isEmpty(name)) {
            vodParam.setNickName(name);
        } else {
            vodParam.setNickName("someone");
        }
        vodParam.setServiceType(ServiceType.WEBCAST);
        vodParam.setK(playBackInfo.getK());
        if (playBackInfo.getUid() == 0) {
            playBackInfo.setUid(userInfoHelper.getSSO_id());
        }
        vodParam.setUserId(senderId);
        // A new VodSite is made on each call, and the listener is set before getVodObject so the
        // result reaches onVodObject.
        vodSite = new VodSite(this);
        vodSite.setVodListener(this);
        vodSite.getVodObject(vodParam);
    }

    /**
     * ButterKnife routes clicks on every listed id here, and the branch is chosen by the clicked
     * view's id.
     */
    @OnClick({R2.id.ll_playback_full, R2.id.ll_playback_play, R2.id.iv_playback_big_play, R2.id.rl_plabyback_back,
            R2.id.iv_playback_video_swicth, R2.id.iv_playbac_doc_swicth, R2.id.rl_playback_more,
            R2.id.dragview_playback_doc, R2.id.rl_playback_forward, R2.id.rl_playback_backward,
            R2.id.dragView_playback_video, R2.id.fl_playback_more, R2.id.dv_playback_evaluate})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_plabyback_back) {
            onBackPressed();
        } else if (viewId == R.id.dragView_playback_video || viewId == R.id.dragview_playback_doc || viewId == R.id.fl_playback_more) {
            if (!isSwitch && playbackIvVideoSwicth.getVisibility() == View.GONE) {
                playbackIvVideoSwicth.setVisibility(View.VISIBLE);
            } else if (!isSwitch) {
                playbackIvVideoSwicth.setVisibility(View.GONE);
            }
            if (isSwitch && playbackIvDocSwicth.getVisibility() == View.GONE) {
                playbackIvDocSwicth.setVisibility(View.VISIBLE);
            } else if (isSwitch) {
                playbackIvDocSwicth.setVisibility(View.GONE);
            }
            if (flLiveplayMoreButtons.getVisibility() == View.GONE) {
                flLiveplayMoreButtons.setVisibility(View.VISIBLE);
                mPresenter.startSixCountDown();
            } else {
                flLiveplayMoreButtons.setVisibility(View.GONE);
                mPresenter.disposeSixCountDown();
            }
            if (moreFragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(moreFragment).commitAllowingStateLoss();
            }
            if (speedFragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(speedFragment).commitAllowingStateLoss();
            }
            if (moreLandFragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(moreLandFragment).commitAllowingStateLoss();
            }
        } else if (viewId == R.id.rl_playback_more) {
            if (flLiveplayMoreButtons.getVisibility() == View.VISIBLE) {
                flLiveplayMoreButtons.setVisibility(View.GONE);
            }
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getSupportFragmentManager().beginTransaction().show(moreLandFragment).commitAllowingStateLoss();
                moreLandFragment.notifyData();
            } else {
                getSupportFragmentManager().beginTransaction().show(moreFragment).commitAllowingStateLoss();
                moreFragment.refreshBtnSate();
            }
        } else if (viewId == R.id.ll_playback_full) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (viewId == R.id.iv_playback_video_swicth) {
            // Makes the video the large pane. The slides shrink to the 144x98 dp box aligned right
            // and 45 dp below the top area, and the video takes full width and width*210/360
            // height at the top. The large pane is disabled and made unclickable, while the small
            // one is enabled and clickable.
            if (!isSwitch) {
                playbackIvDocSwicth.setVisibility(View.VISIBLE);
                playbackIvVideoSwicth.setVisibility(View.GONE);
                RelativeLayout.LayoutParams docDragParams = (RelativeLayout.LayoutParams) playbackDragViewDoc.getLayoutParams();
                docDragParams.width = DensityUtils.dp2px(mContext, 144);
                docDragParams.height = DensityUtils.dp2px(mContext, 98);
                int top=DensityUtils.dp2px(mContext, 45) + DensityUtils.getWidthPx(mContext) * 210 / 360;
                docDragParams.setMargins(0, top, 0, 0);

                docDragParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                playbackDragViewDoc.setLayoutParams(docDragParams);
                RelativeLayout.LayoutParams videoDragParams = (RelativeLayout.LayoutParams) playbackDragViewVideo.getLayoutParams();
                videoDragParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoDragParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
                videoDragParams.setMargins(0, DensityUtils.dp2px(mContext, 0), 0, 0);
                playbackDragViewVideo.setLayoutParams(videoDragParams);
                playbackDragViewVideo.setEnabled(false);
                playbackDragViewVideo.setClickable(false);
                playbackDragViewDoc.setEnabled(true);
                playbackDragViewDoc.setClickable(true);
                isSwitch = !isSwitch;
            } else {
                // When the video is already large, this control flips the orientation instead.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } else if (viewId == R.id.iv_playbac_doc_swicth) {
            // Reverse of the video switch: the video goes back to the small right-aligned box and
            // the slides to the full-width top pane. It acts only while isSwitch is true.
            if (isSwitch) {
                playbackIvDocSwicth.setVisibility(View.GONE);
                playbackIvVideoSwicth.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams videoDragParams = (RelativeLayout.LayoutParams) playbackDragViewVideo.getLayoutParams();
                videoDragParams.width = DensityUtils.dp2px(mContext, 144);
                videoDragParams.height = DensityUtils.dp2px(mContext, 98);
                videoDragParams.setMargins(0, DensityUtils.dp2px(mContext, 45) + DensityUtils.getWidthPx(mContext) * 210 / 360, 0, 0);
                videoDragParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                playbackDragViewVideo.setLayoutParams(videoDragParams);
                RelativeLayout.LayoutParams docDragParams = (RelativeLayout.LayoutParams) playbackDragViewDoc.getLayoutParams();
                docDragParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                docDragParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
                docDragParams.setMargins(0, DensityUtils.dp2px(mContext, 0), 0, 0);
                playbackDragViewDoc.setLayoutParams(docDragParams);
                playbackDragViewDoc.setEnabled(false);
                playbackDragViewDoc.setClickable(false);
                playbackDragViewVideo.setEnabled(true);
                playbackDragViewVideo.setClickable(true);
                isSwitch = !isSwitch;
            }
        } else if (viewId == R.id.ll_playback_play) {
            // Play and pause follow playState. While playing it asks the SDK to pause, and
            // playState changes only when onPlayPause's message arrives; when paused or stopped it
            // goes through vodResume, which may restart from zero.
            if (playState == 0) {
                if (mVodPlayer != null) mVodPlayer.pause();
            } else if (playState == 1 || playState == 2) {
                vodResume();
            }
        } else if (viewId == R.id.iv_playback_big_play) {
            if (playState == 1 || playState == 2) {
                vodResume();
            }
        } else if (viewId == R.id.rl_playback_forward) {
            if (mVodPlayer != null) {
                if (playState == 0 || playState == 1) {
                    if ((mLastPostion + 15000) >= (mDuration - 800)) {
                        mVodPlayer.seekTo(mDuration - 800);
                        playBackSeekbarDoc.setProgress(playBackSeekbarDoc.getMax());
                    } else {
                        mVodPlayer.seekTo(mLastPostion + 15000);
                    }
                } else if (playState == 2) {
                    if (mVodPlayer != null) {
                        mVodPlayer.release();
                        mVodPlayer = null;
                    }
                    mPresenter.putCurrentPosition(playBackInfo.getVodId(), 0);
                    initPlay();
                }
            }
        } else if (viewId == R.id.rl_playback_backward) {
            if (mVodPlayer != null) {
                if (playState == 0 || playState == 1) {
                    if ((mLastPostion - 15000) <= 0) {
                        mVodPlayer.seekTo(0);
                    } else {
                        mVodPlayer.seekTo(mLastPostion - 15000);
                    }
                } else if (playState == 2) {
                    mVodPlayer.release();
                    mVodPlayer = null;
                    mPresenter.putCurrentPosition(playBackInfo.getVodId(), mDuration - 15000);
                    initPlay();
                }
            }
        } else {
            // The feedback button asks the presenter whether this class was already rated; the
            // answer comes back in setHasEvalaute.
            if (viewId == R.id.dv_playback_evaluate) {
                mPresenter.getHasEvaluate(classplanLiveId, VedioTypeEnum.GENSEE.getType());
            }
        }
    }

    @Override
    public void setHasEvalaute(boolean hasEvalaute) {
        if (!hasEvalaute) {
            if (mPresenter.hasTenMinutes(classplanLiveId)) {
                mPresenter.setEvaluateState(VedioPlayTypeEnum.后台播放.ordinal());
                MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
                // Route arguments: the video type, the live id and the session title.
                Map<String, Object> map = new HashMap<>();
                map.put("ClassFeedback_type", VedioTypeEnum.GENSEE.getType());
                map.put("ClassFeedback_Id", classplanLiveId);
                map.put("ClassFeedback_title", playBackInfo.getTitle());
                mainKjService.jumpToFlutter("flutter://study_center_class_feedback", map);
            } else {
                showToast("观看时长少于10分钟，晚点再评吧");
            }
        } else {
            showToast("您已评价");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isSwitch) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playbackLltFastplay.setVisibility(View.VISIBLE);
                playBackIvFull.setImageResource(R.mipmap.playing_icon_un_full);
                playBackFlChat.setVisibility(View.GONE);
                playbackDragViewVideo.setVisibility(View.GONE);
                playBackGsVideoView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams docDragViewLayoutParams = (RelativeLayout.LayoutParams) playbackDragViewDoc.getLayoutParams();
                docDragViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                docDragViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playbackDragViewDoc.setLayoutParams(docDragViewLayoutParams);
                RelativeLayout.LayoutParams moreLayoutParams = (RelativeLayout.LayoutParams) playbackFltMore.getLayoutParams();
                moreLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playbackFltMore.setLayoutParams(moreLayoutParams);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (moreLandFragment.isVisible()) {
                    getSupportFragmentManager().beginTransaction().hide(moreLandFragment).commitAllowingStateLoss();
                }
                playbackLltFastplay.setVisibility(View.GONE);
                playBackIvFull.setImageResource(R.mipmap.playing_icon_full);
                playBackFlChat.setVisibility(View.VISIBLE);
                playbackDragViewVideo.setVisibility(View.VISIBLE);
                playBackGsVideoView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams docDragViewLayoutParams = (RelativeLayout.LayoutParams) playbackDragViewDoc.getLayoutParams();
                docDragViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                docDragViewLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
                playbackDragViewDoc.setLayoutParams(docDragViewLayoutParams);
                RelativeLayout.LayoutParams moreLayoutParams = (RelativeLayout.LayoutParams) playbackFltMore.getLayoutParams();
                moreLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
                playbackFltMore.setLayoutParams(moreLayoutParams);
            }
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams videoDragViewLayoutParams = (RelativeLayout.LayoutParams) playbackDragViewVideo.getLayoutParams();
                playbackLltFastplay.setVisibility(View.VISIBLE);
                playBackIvFull.setImageResource(R.mipmap.playing_icon_un_full);
                playBackFlChat.setVisibility(View.GONE);
                playbackDragViewDoc.setVisibility(View.GONE);
                playbackGsDocView.setVisibility(View.GONE);
                videoDragViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoDragViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Zero margins let the video pane cover the screen edge to edge.
                videoDragViewLayoutParams.setMargins(0, 0, 0, 0);
                playbackDragViewVideo.setLayoutParams(videoDragViewLayoutParams);
                RelativeLayout.LayoutParams moreLayoutParams = (RelativeLayout.LayoutParams) playbackFltMore.getLayoutParams();
                moreLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playbackFltMore.setLayoutParams(moreLayoutParams);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playbackLltFastplay.setVisibility(View.GONE);
                playBackIvFull.setImageResource(R.mipmap.playing_icon_full);
                if (moreLandFragment.isVisible()) {
                    getSupportFragmentManager().beginTransaction().hide(moreLandFragment).commitAllowingStateLoss();
                }
                playBackFlChat.setVisibility(View.VISIBLE);
                playbackDragViewDoc.setVisibility(View.VISIBLE);
                playbackGsDocView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams videoDragViewLayoutParams = (RelativeLayout.LayoutParams) playbackDragViewVideo.getLayoutParams();
                videoDragViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoDragViewLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
                videoDragViewLayoutParams.setMargins(0, DensityUtils.dp2px(mContext, 0), 0, 0);
                playbackDragViewVideo.setLayoutParams(videoDragViewLayoutParams);
                RelativeLayout.LayoutParams moreLayoutParams = (RelativeLayout.LayoutParams) playbackFltMore.getLayoutParams();
                moreLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 210 / 360).intValue();
                playbackFltMore.setLayoutParams(moreLayoutParams);
            }
        }
    }

    @Override
    public void vodResume() {
        if (mVodPlayer != null) {
            if ((mLastPostion + 15000) < (mDuration - 800)) {
                mVodPlayer.resume();
            } else {
                mVodPlayer.release();
                mVodPlayer = null;
                mPresenter.putCurrentPosition(playBackInfo.getVodId(), 0);
                initPlay();
            }
        } else {
            initPlay();
        }
        if (netWorkState != NetWorkStateEnum.没有网络.ordinal()) {
            if (playbackRvPlayNetWork.getVisibility() == View.VISIBLE) {
                playbackRvPlayNetWork.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EasyPermissions calls this method again once request code 5 is granted, so readyDownload
     * runs both when permission was already held and when it is newly granted.
     */
    @AfterPermissionGranted(5)
    private void getStoragePermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            readyDownload();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.download_permissions_storage), 5, perms);
        }
    }

    @Override
    public void onVodObject(String currentVId) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VODOBJECT, currentVId));
    }

    @Override
    public void onVodDetail(VodObject vob) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VODDETAIL, vob));
    }

    /**
     * Puts the list in obj and the vod id and more flag in the data bundle.
     */
    @Override
    public void onChatHistory(String arg0, List<ChatMsg> arg1, int arg2, boolean arg3) {
        Message msg = new Message();
        msg.what = MSG.MSG_ON_CHATHISTORY;
        msg.obj = arg1;
        Bundle bundle = new Bundle();
        bundle.putString(ON_VODID, arg0);
        bundle.putBoolean(ON_MORE, arg3);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    @Override
    public void onChat(List<ChatMsg> arg0) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_CHAT, arg0));
    }

    @Override
    public void onBroadCastMsg(List<BroadCastMsg> broadCastMsgs) {
        LogUtils.e("loglog", broadCastMsgs.get(0).toString());
    }

    @Override
    public void onRecordInfo(long arg0, long arg1, long arg2) {
        Log.e("loglog", arg0 + "---" + arg1 + "---" + arg2);
    }

    @Override
    public void onQaHistory(String arg0, List<QAMsg> arg1, int arg2, boolean arg3) {
        Message msg = new Message();
        msg.what = MSG.MSG_ON_QAHISTORY;
        msg.obj = arg1;
        Bundle bundle = new Bundle();
        bundle.putString(ON_VODID, arg0);
        bundle.putBoolean(ON_MORE, arg3);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    @Override
    public void onVodErr(final int errCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String errStr = getErrMsg(errCode);
                if (!TextUtils.isEmpty(errStr)) showToast(errStr);
            }
        });
    }

    /**
     * Maps SDK error codes to user messages. Any code not listed, such as -102 or 0, gets the
     * generic failure text, so the result is never null.
     */
    private String getErrMsg(int errCode) {
        LogUtils.e("getErrMsg=" + errCode);
        String s = null;
        switch (errCode) {
            case -101:
                s = "超时";
                break;
            case -103:
                s = "站点不可用";
                break;
            case -104:
                s = "无网络请检查网络连接";
                break;
            case -105:
                s = "数据过期";
                break;
            case -106:
                s = "请检查填写的serviceType";
                break;
            case -107:
                s = "请检查参数";
                break;
            case -100:
                s = "domain 不正确";
                break;
            case 14:
                s = "数据错误,视频播放失败";
                break;
            case 15:
                s = "点播编号不存在或点播不存在";
                break;
            case 17:
                s = "登录帐号或登录密码错误";
                break;
            case 16:
                s = "点播密码错误";
                break;
            case 18:
                s = "不支持移动设备";
                break;
            case 19:
                s = "视频不存在";
                break;
            case -201:
                s = "本地视频资源已被删除，请返回删除后重新下载";
                break;
            default:
                s = "播放失败";
        }
        return s;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
        if (fromUser) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvPlayBackPlayDuration.setText(getTime(progress / 1000));
                }
            });
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVodPlayer != null) {
            if (mVodPlayer.seekTo(seekBar.getProgress())) {
                if (seekBar.getProgress() == seekBar.getMax()) {
                    playState = 2;
                    mLastPostion = mDuration;
                    playBackIvPlay.setImageResource(R.mipmap.playing_play);
                    playBackIvBigPlay.setVisibility(View.VISIBLE);
                    mPresenter.putCurrentPosition(playBackInfo.getVodId(), 0);
                    mVodPlayer.release();
                    mVodPlayer = null;
                }
            }
        }

    }

    @Override
    public void onInit(int errCode, boolean reconnect, int duration, List<DocInfo> list) {
        mDuration = duration;
        mLastPostion = mPresenter.getLastPosition(playBackInfo.getVodId());
        if (mLastPostion + 800 >= duration) mLastPostion = 0;
        Message msg = new Message();
        msg.what = MSG.MSG_ON_INIT;
        msg.obj = list;
        Bundle bundle = new Bundle();
        bundle.putInt(DURATION, duration);
        bundle.putInt(LASTPOSTION, mLastPostion);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    @SuppressLint("DefaultLocale")
    private String getTime(int obsTime) {
        return String.format("%02d", obsTime / 3600) + ":" + String.format("%02d", obsTime % 3600 / 60) + ":" + String.format("%02d", obsTime % 3600 % 60);
    }


    /**
     * what codes for myHandler; each SDK listener above posts one of them.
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
        int MSG_ON_VODOBJECT = 11;
        int MSG_ON_VODDETAIL = 12;
        int MSG_ON_CHATHISTORY = 13;
        int MSG_ON_CHAT = 14;
        int MSG_ON_QAHISTORY = 15;
        int MSG_ON_DOCINFO = 16;
    }

    /**
     * Built when the activity is constructed, so it is bound to the main looper. onDestroy clears
     * its reference, and messages that arrive later are dropped.
     */
    protected PlayHandler myHandler = new PlayHandler(new WeakReference<>(this));

    /**
     * Static, and it holds the activity only weakly, so queued messages do not keep a destroyed
     * activity alive. A message whose reference is cleared or collected is ignored.
     */
    public static class PlayHandler extends Handler {

        private WeakReference<PlayBackActivity> weakReference;

        PlayHandler(WeakReference<PlayBackActivity> weakReference) {
            this.weakReference = weakReference;
        }

        void clear() {
            weakReference.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().handleMessage(msg);
            }
        }
    }

    /**
     * Runs on the handler's looper and applies each SDK event to the views, the fragments and the
     * shared playback fields.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG.MSG_ON_INIT:
                // Sets the seek bar range to the duration in ms, shows the total, seeks to the
                // resume position chosen in onInit, records a start time in the presenter and
                // hands the document list to the section tab.
                playBackGsVideoView.setBackgroundResource(0);
                int duration = msg.getData().getInt(DURATION);
                int lastPosition = msg.getData().getInt(LASTPOSTION);
                playBackSeekbarDoc.setMax(duration);
                int seconds = duration / 1000;
                tvPlaybackTotalDuration.setText(getTime(seconds));
                mVodPlayer.seekTo(lastPosition);
                playBackIvPlay.setImageResource(R.mipmap.playing_pause);
                mPresenter.setStartTime();
                if (enterType==VideoEnterTypeEnum.原生.ordinal()
                        && !TextUtils.isEmpty(classplanLiveId) && TextUtils.isEmpty(seeAiClassplanLiveId)) {
                    playbackDvEvaluate.setVisibility(View.VISIBLE);
                }
                List<DocInfo> docInfoList = (List<DocInfo>) msg.obj;
                if (sectionFragment != null && !sectionFragment.isDetached()) {
                    sectionFragment.setDocInfoList(docInfoList);
                }
                break;

            // Stop shows the full duration as elapsed and the big play button; playState 2 makes
            // the play and skip buttons restart playback.
            case MSG.MSG_ON_STOP: //onPlayStop
                playState = 2;
                tvPlayBackPlayDuration.setText(getTime(mDuration / 1000));
                playBackIvPlay.setImageResource(R.mipmap.playing_play);
                playBackIvBigPlay.setVisibility(View.VISIBLE);
                break;

            case MSG.MSG_ON_POSITION: //onPosition
                try {
                    // A position update means playback is moving again, so the loading wheel is
                    // hidden.
                    if (playbackProgresswheelLoading.getVisibility() == View.VISIBLE) {
                        playbackProgresswheelLoading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                int currentPosition = (int) msg.obj;
                // Within 800 ms of the end the session counts as complete: the stored position is
                // reset, the bar filled and the player released.
                if (currentPosition + 800 >= mDuration) {
                    playState = 1;
                    mPresenter.putCurrentPosition(playBackInfo.getVodId(), 0);
                    playBackSeekbarDoc.setProgress(playBackSeekbarDoc.getMax());
                    mVodPlayer.release();
                    mVodPlayer = null;
                }
                if (sectionFragment != null && !sectionFragment.isDetached()) {
                    sectionFragment.scrollToItem(currentPosition);
                }
                // While the user drags, the thumb is left alone. Otherwise control falls through
                // into MSG_ON_SEEK, which moves the thumb and updates the label.
                if (this.isTouch) {
                    return;
                }
            case MSG.MSG_ON_SEEK:
                // A completed seek also ends a drag, so position updates drive the thumb again.
                this.isTouch = false;
                int progress = (int) msg.obj;
                playBackSeekbarDoc.setProgress(progress);
                int pSeconds = progress / 1000;
                tvPlayBackPlayDuration.setText(getTime(pSeconds));
                break;

            // Code 5 sets the paused state and releases the player, so the next play rebuilds it
            // through vodResume; codes 1 to 4 are only logged.
            case MSG.MSG_ON_ERROR:
                int errorCode = (int) msg.obj;
                switch (errorCode) {
                    case 1:
                        LogUtils.e("loglog", "播放失败");
                        break;

                    case 2:
                        LogUtils.e("loglog", "暂停失败");
                        break;

                    case 3:
                        LogUtils.e("loglog", "恢复失败");
                        break;

                    case 4:
                        LogUtils.e("loglog", "停止失败");
                        break;

                    case 5:
                        playState = 1;
                        if (mVodPlayer != null) {
                            mVodPlayer.release();
                            mVodPlayer = null;
                        }
                        LogUtils.e("loglog", "进度变化失败");
                        break;
                }
                break;

            case MSG.MSG_ON_PAUSE:
                playState = 1;
                playBackIvPlay.setImageResource(R.mipmap.playing_play);
                // The big play button appears only on Wi-Fi; on other networks the network overlay
                // is the prompt.
                if (netWorkState == NetWorkStateEnum.无线网络.ordinal()) {
                    playBackIvBigPlay.setVisibility(View.VISIBLE);
                } else {
                    playBackIvBigPlay.setVisibility(View.GONE);
                }
                break;

            case MSG.MSG_ON_RESUME:
                playState = 0;
                playBackIvPlay.setImageResource(R.mipmap.playing_pause);
                playBackIvBigPlay.setVisibility(View.GONE);
                break;

            // Requests chat and Q&A history and clears the chat log, then stops if the SDK
            // returned no id. With no player yet (streaming), it requests the details, creates the
            // player at normal speed, binds both views, plays by id and attaches the seek-bar
            // listener.
            case MSG.MSG_ON_VODOBJECT:
                String vodId = (String) msg.obj;
                LogUtils.e("onVodObject", "onVodObject currentVId = " + vodId);
                vodSite.getChatHistory(vodId, currentPage);
                vodSite.getQaHistory(vodId, currentPage);
                if (chatLogFragment != null && !chatLogFragment.isDetached()) {
                    chatLogFragment.clearChatLog();
                }
                if (TextUtils.isEmpty(vodId)) {
                    LogUtils.e("onVodObject", "获取vodId失败");
                    return;
                }
                if (mVodPlayer == null) {
                    vodSite.getVodDetail(vodId);
                    mVodPlayer = new VODPlayer();
                    mVodPlayer.setSpeed(PlaySpeed.SPEED_NORMAL, null);
                    mVodPlayer.setGSDocViewGx(playbackGsDocView);
                    mVodPlayer.setGSVideoView(playBackGsVideoView);
                    mVodPlayer.play(vodId, this, "", false);
                    playBackSeekbarDoc.setOnSeekBarChangeListener(this);
                }
                break;

            case MSG.MSG_ON_VODDETAIL:
                VodObject vob = (VodObject) msg.obj;
                LogUtils.d("GenseeDownloaderNew-MSG_ON_VODDETAIL-duration" + vob.getDuration());
                // A zero size or duration leaves the earlier value in the descriptor, so
                // downLoadVod's size check fails only while no detail has reported a size.
                if (vob.getStorage() != 0) {
                    downloadInfoGenseeBean.setVedioSizeAll(vob.getStorage());
                }
                if (vob.getDuration() != 0) {
                    downloadInfoGenseeBean.setVedioDuration(vob.getDuration());
                }
                // Saves the VodObject start time under its vod id in the vodStartTime preferences.
                if (chatLogFragment != null) {
                    vodStartTimeSp.put(vob.getVodId(), vob.getStartTime()).commit();
                }
                break;

            // History results are only logged; chat reaches the tab through MSG_ON_CHAT.
            case MSG.MSG_ON_CHATHISTORY:
                List<ChatMsg> chatBeanList = (List<ChatMsg>) msg.obj;
                String vid = msg.getData().getString(ON_VODID);
                boolean nore = msg.getData().getBoolean(ON_MORE);
                LogUtils.e("loglog", "onChatHistory = " + nore + " " + chatBeanList);
                break;

            case MSG.MSG_ON_CHAT:
                List<ChatMsg> chatBeanList2 = (List<ChatMsg>) msg.obj;
                // Appends chat messages to the chat tab, giving it the current VodSite and the vod
                // id.
                if (chatLogFragment != null && !chatLogFragment.isDetached()) {
                    chatLogFragment.addChatMsg(vodSite, playBackInfo.getVodId(), chatBeanList2, false);
                }
                LogUtils.e("loglog", "onChat = " + chatBeanList2);
                break;

            case MSG.MSG_ON_QAHISTORY:
                List<QAMsg> qaBeanList = (List<QAMsg>) msg.obj;
                String vvid = msg.getData().getString(ON_VODID);
                boolean nnore = msg.getData().getBoolean(ON_MORE);
                // Q&A history goes to its tab together with the more flag.
                if (qaFragment != null && !qaFragment.isDetached()) {
                    qaFragment.setQaBean(vodSite, vvid, qaBeanList, nnore);
                }
                LogUtils.e("loglog", "QaMsg:-----" + nnore + qaBeanList.toString());
                break;
            case MSG.MSG_ON_DOCINFO:
                List<DocInfo> docInfo = (List<DocInfo>) msg.obj;
                if (sectionFragment != null && !sectionFragment.isDetached()) {
                    sectionFragment.setDocInfoList(docInfo);
                }
                break;
        }
    }


    @Override
    public void onPlayStop() {
        LogUtils.e("loglog", "onPlayStop()");
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }

    @Override
    public void onPlayResume() {
        if (!TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
            if (!TextUtils.isEmpty(seeAiClassplanLiveId)) {
                mPresenter.insertOffLineVodResumeToDB(playBackInfo.getVodId(), mLastPostion, mDuration, 1);
            } else {
                mPresenter.insertOffLineVodResumeToDB(playBackInfo.getVodId(), mLastPostion, mDuration, 0);
            }
        }
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }

    @Override
    public void onPlayPause() {
        mPresenter.putCurrentPosition(playBackInfo.getVodId(), mLastPostion);
        if (!TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
            if (!TextUtils.isEmpty(seeAiClassplanLiveId)) {
                mPresenter.insertOffLineVodPauseToDB(mLastPostion, 1);
            } else {
                mPresenter.insertOffLineVodPauseToDB(mLastPostion, 0);
            }
        }
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));
    }

    @Override
    public void onPosition(int nPosition) {
        mLastPostion = nPosition;
        if (mLastPostion + 800 < mDuration) {
            myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_POSITION, nPosition));
        }
    }

    @Override
    public void onVideoSize(int cx, int cy, int z) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onPageSize(int pageNum, int cx, int cy) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAGE, pageNum));
    }

    @Override
    public void onSeek(int nPosition) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_SEEK, nPosition));
    }

    @Override
    public void onAudioLevel(int level) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, level));
    }

    @Override
    public void onDocInfo(List<DocInfo> docList) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_DOCINFO, docList));
    }

    @Override
    public void seekTo(int position) {
        if (mLastPostion + 800 < mDuration) {
            try {
                playbackProgresswheelLoading.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mVodPlayer.seekTo(position)) {
            LogUtils.e("loglog", "调用成功");
        } else {
            showToast("播放失败，请重试");
        }
    }

    @Override
    public void onError(int errorCode) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_ERROR, errorCode));
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public boolean onSingleClicked(IGSDocView view) {
        return false;
    }

    @Override
    public boolean onDoubleClicked(IGSDocView view) {
        return false;
    }

    @Override
    public boolean onEndHDirection(IGSDocView view, int direction, int percentInHundred) {
        return false;
    }

    @Override
    public void onLayoutSet(int layout, int percentage) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onChatCensor(String key, String value) {

    }

    /**
     * Shows the speed panel with the current player so it can apply speeds, and hides the menu
     * panel and the control bar.
     */
    public void showSpeedFragment() {
        getSupportFragmentManager().beginTransaction().show(speedFragment).commitAllowingStateLoss();
        speedFragment.setVodPlayer(mVodPlayer);
        speedFragment.notifyData();
        getSupportFragmentManager().beginTransaction().hide(moreFragment).commitAllowingStateLoss();
        flLiveplayMoreButtons.setVisibility(View.GONE);
    }

    @Override
    public void downLoadVod() {
        if (TextUtils.isEmpty(classplanLiveId) && TextUtils.isEmpty(seeAiClassplanLiveId)) {
            showToast(getString(R.string.playback_downXload_notSupported));
        } else {
            if (moreFragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(moreFragment).commitAllowingStateLoss();
            }
            if (moreLandFragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(moreLandFragment).commitAllowingStateLoss();
            }
            if (downloadInfoGenseeBean.getVedioSizeAll() <= 0 && TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
                playOnLine(playBackInfo);
                showToast(getString(R.string.playback_init_param_error));
            } else {
                getStoragePermissions();
            }
        }
    }

    /**
     * Closes the speed and landscape panels and restores the control bar before applying the
     * speed; with no player nothing else happens. The SDK callback updates currentPs only on
     * success and only when the speed differs.
     */
    public void setSpeed(final PlaySpeed speed) {
        if (speedFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(speedFragment).commitAllowingStateLoss();
        }
        if (moreLandFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(moreLandFragment).commitAllowingStateLoss();
        }
        if (flLiveplayMoreButtons.getVisibility() == View.GONE) {
            flLiveplayMoreButtons.setVisibility(View.VISIBLE);
        }
        if (mVodPlayer == null) return;
        mVodPlayer.setSpeed(speed, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean arg0, int arg1, String arg2) {
                if (speed != getCurrentPs()) {
                    if (arg0) {
                        setCurrentPs(speed);
                        LogUtils.e("loglog", "设置成功");
                    } else {
                        LogUtils.e("loglog", "设置失败");
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        if (mVodPlayer != null) {
            if (mPresenter.getEvaluateState() != VedioPlayTypeEnum.后台播放.ordinal()) {
                mVodPlayer.resume();
            }
        }
        mPresenter.setEvaluateState(VedioPlayTypeEnum.重置.ordinal());
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isOnPause = false;
        if (mVodPlayer != null) {
            if (TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
                if (netBroadcastReceiver == null) {
                    netBroadcastReceiver = new NetBroadcastReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(netBroadcastReceiver, filter);
                    netBroadcastReceiver.setNetEvent(new NetEvent() {
                        @Override
                        public void onNetWorkChange(int netWorkState) {
                            PlayBackActivity.this.netWorkState = netWorkState;
                            if (isOnPause || PlayBackActivity.this.netWorkState == NetWorkStateEnum.没有网络.ordinal()) {
                                return;
                            }
                            if (PlayBackActivity.this.netWorkState == NetWorkStateEnum.手机网络.ordinal()) {
                                phoneNetWorkTodo();
                            } else if (PlayBackActivity.this.netWorkState == NetWorkStateEnum.无线网络.ordinal()) {
                                agreePhoneNetPlay = false;
                                try {
                                    playbackProgresswheelLoading.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (mVodPlayer != null && playState == 1) {
                                    mVodPlayer.resume();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onPause() {
        if (!mPresenter.getBgPlaySate() && mPresenter.getEvaluateState() != VedioPlayTypeEnum.后台播放.ordinal()) {
            isOnPause = true;
            if (mVodPlayer != null) {
                mVodPlayer.pause();
            }
        }
        mPresenter.disposeCountDown();
        if (addDownLoadDialog != null && addDownLoadDialog.isShowing()) {
            addDownLoadDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onCaching(final boolean caching) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (caching) {
                    if (mLastPostion + 800 < mDuration) {
                        if (netWorkState == NetWorkStateEnum.无线网络.ordinal()) {
                            try {
                                playbackProgresswheelLoading.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mVodPlayer != null && playState == 1) {
                                mVodPlayer.resume();
                            }
                        } else if (netWorkState == NetWorkStateEnum.手机网络.ordinal()) {
                            phoneNetWorkTodo();
                        } else if (netWorkState == NetWorkStateEnum.没有网络.ordinal()) {
                            if ((playState == 0 || playState == 1) && mVodPlayer != null) {
                                mVodPlayer.pause();
                            }
                            playbackRvPlayNetWork.setVisibility(View.VISIBLE);
                            playbackTvPhoneNetPlay.setText(R.string.playback_no_net);
                            playbackTvNetGo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    try {
                        if (playbackProgresswheelLoading.getVisibility() == View.VISIBLE) {
                            playbackProgresswheelLoading.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Unless the user already agreed, pauses an active player and shows the mobile-data overlay.
     * Its continue button acts only once playState is 1, that is, after onPlayPause's message has
     * arrived; it then records consent, resumes, shows loading and hides the overlay.
     */
    private void phoneNetWorkTodo() {
        if ((playState == 0 || playState == 1) && !agreePhoneNetPlay) {
            if (mVodPlayer != null) {
                mVodPlayer.pause();
            }
            playbackRvPlayNetWork.setVisibility(View.VISIBLE);
            playbackTvPhoneNetPlay.setText(R.string.playback_no_wifi);
            playbackTvNetGo.setVisibility(View.VISIBLE);
            playbackTvNetGo.setText(R.string.playback_play_continue);
            playbackTvNetGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playState == 1) {
                        agreePhoneNetPlay = true;
                        mVodPlayer.resume();
                        try {
                            playbackProgresswheelLoading.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (playbackRvPlayNetWork.getVisibility() == View.VISIBLE) {
                            playbackRvPlayNetWork.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void readyDownload() {
        if (!TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
            showToast(mContext.getString(R.string.playback_vod_download_finsh));
        } else {
            mPresenter.getDownloadInfo(downloadInfoGenseeBean);
        }
    }

    @Override
    public void checkNetWorkForDownLoad() {
        int netState = NetWorkUtils.checkNetworkState(PlayBackActivity.this);
        if (NetWorkStateEnum.没有网络.ordinal() == netState) {
            showToast(getString(R.string.no_network));
        } else if (NetWorkStateEnum.手机网络.ordinal() == netState) {
            sampleDialog = new SampleDialog(PlayBackActivity.this, getString(R.string.download_not_wifi), getString(R.string.playback_download_againdownload),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sampleDialog.dismiss();
                            startDownload();
                        }
                    }, getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sampleDialog.dismiss();
                }
            });
            sampleDialog.show();
        } else if (NetWorkStateEnum.无线网络.ordinal() == netState) {
            startDownload();
        }
    }

    @Override
    public void startDownload() {
        LogUtils.w("ktkt-startDownload=" + downloadInfoGenseeBean.toString());
        mPresenter.startDownload(downloadInfoGenseeBean);
    }

    @Override
    public void showAddDownLoadDialog(boolean isAddTask) {
        if (TextUtils.isEmpty(playBackInfo.getVodLocalPath())) {
            addDownLoadDialog = new AddDownLoadTipsDialog(this, isAddTask, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
                    Map<String, Object> map = new HashMap<>();
                    mainKjService.jumpToFlutter("flutter://download_loading", map);
                }
            });
            addDownLoadDialog.show();
            mPresenter.startCountDown();
        }
    }

    @Override
    public void dismissAddDownloadDialog() {
        if (addDownLoadDialog.isShowing()) {
            addDownLoadDialog.dismiss();
        }
    }

    @Override
    public void hideBttonsView() {
        if (playbackIvVideoSwicth.getVisibility() == View.VISIBLE) {
            playbackIvVideoSwicth.setVisibility(View.GONE);
        }
        if (playbackIvDocSwicth.getVisibility() == View.VISIBLE) {
            playbackIvDocSwicth.setVisibility(View.GONE);
        }
        if (flLiveplayMoreButtons.getVisibility() == View.VISIBLE) {
            flLiveplayMoreButtons.setVisibility(View.GONE);
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (mVodPlayer != null) {
            if (netBroadcastReceiver != null) {
                unregisterReceiver(netBroadcastReceiver);
                netBroadcastReceiver = null;
            }
        }
        if (mVodPlayer != null) {
            mPresenter.putCurrentPosition(playBackInfo.getVodId(), mLastPostion);
            mVodPlayer.stop();
            mVodPlayer.release();
            mVodPlayer = null;
        }
        myHandler.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeEnum.视频播放.ordinal() && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    /**
     * Shows the background-play panel with refreshed buttons in place of the menu panel.
     */
    public void showBgPlayFragment() {
        getSupportFragmentManager().beginTransaction().show(bgPlayFragment).commitAllowingStateLoss();
        bgPlayFragment.refreshBtnState();
        getSupportFragmentManager().beginTransaction().hide(moreFragment).commitAllowingStateLoss();
    }

    public void hideBgPlayFragment() {
        getSupportFragmentManager().beginTransaction()
                .hide(bgPlayFragment).commitAllowingStateLoss();
    }
}
