/*
 * Plays recorded course videos with the Polyv player and lists the course's chapters and lessons
 * in a RecyclerView under the player. Once showData receives the list, it builds the adapter,
 * expands type-0 entries and wires the player's listeners. Tapping a lesson's state view stores
 * the current video's position, checks the network and calls initPlay, which resets the player and
 * its overlays before loading the new vid. Playback positions are kept in preferences under the
 * key user_id + "_" + vid, and they are written on lesson switch, stop and destroy. They are read
 * back in onPrepared to resume. The swipe gestures share the fastForwardPos field as a running
 * seek target.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.StudyPlayBean;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerAuditionView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerAuxiliaryView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerLightView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerMediaController;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerPreviewView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerProgressView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerQuestionView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.player.PolyvPlayerVolumeView;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.utils.PolyvScreenUtils;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.Utils;
import com.belvezo.answer.student.view.ItemDecor;
import com.belvezo.answer.student.view.ProgressWheel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 录播课程播放页
 */
public class RecordActivity extends AutoBaseActivity<RecordPresenter> implements RecordContract.View {

    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.loading_progress_study_play)
    ProgressWheel loadingProgress;
    @BindView(R.id.rcv_study_play)
    RecyclerView rcvStudyPlay;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    @BindView(R.id.swipeLayout_study_play)
    SwipeRefreshLayout swipeLayoutStudyPlay;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.iv_study_play_startBtn_big)
    ImageView ivStartBtnBig;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView polyvVideoView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController polyvPlayerMediaController;
    @BindView(R.id.polyv_player_question_view)
    PolyvPlayerQuestionView polyvPlayerQuestionView;
    @BindView(R.id.polyv_player_audition_view)
    PolyvPlayerAuditionView polyvPlayerAuditionView;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(R.id.polyv_player_auxiliary_view)
    PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView polyvPlayerFirstStartView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView polyvPlayerLightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView polyvPlayerVolumeView;
    @BindView(R.id.srtTv)
    TextView srtTv;
    @BindView(R.id.topBar_study_play)
    RelativeLayout topBarStudyPlay;

    /**
     * Order id read from the launching intent and passed to the presenter's loadData.
     */
    private String orderId;//订单ID
    /**
     * Record id of the lesson chosen last; reported through sendPlayFlag each time the player
     * signals that buffering ended.
     */
    private String recordId;//记录ID
    private RecordComponent recordComponent;
    /**
     * Logged-in user id, read once in processView and used as the prefix of every saved-position
     * key.
     */
    private int user_id;
    private RecordAdapter studyPlayAdapter;
    private SampleDialog sampleDialog;
    /**
     * Pending seek target in milliseconds, shared by the left and right swipe listeners; 0 means
     * no swipe is in progress, so the next swipe step reads the current position first.
     */
    private int fastForwardPos = 0;
    /**
     * Position read back in onPrepared for resuming; only meaningful during that callback.
     */
    private int lastPostion = 0;
    private SharepreferenceUtil sharepreferenceUtil;
    /**
     * Value returned by onActivityStop in onStop; onResume calls onActivityResume only when it is
     * true.
     */
    private boolean isPlay;
    /**
     * Unique id of the tapped item, handed to the adapter in initPlay so it can mark the playing
     * row.
     */
    private String currentUniqueId;
    /**
     * Set once initPlay gets a non-empty vid; until then the big start button does nothing.
     */
    private boolean flag;//是否已选择视频

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_study_play);
    }

    @Override
    protected void initInject() {
        // The Dagger graph needs the application component, the activity module and a RecordMoudle
        // bound to this view, and inject must follow build before mPresenter is used in
        // processLogic.
        recordComponent = DaggerRecordComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .recordMoudle(new RecordMoudle(this))
                .build();
        recordComponent.inject(this);
    }
    @OnClick({R.id.top_bar_rv_back, R.id.iv_study_play_startBtn_big})
    public void onClikToDo(View view) {
       // The back button goes through onBackPressed, so in landscape it first returns to portrait
       // instead of closing.
       if (view.getId() == R.id.top_bar_rv_back) {
           onBackPressed();
        } else if (view.getId() == R.id.iv_study_play_startBtn_big) {
           if (polyvVideoView != null) {
               // Without a loaded vid, start would have nothing to play, so the button stays
               // visible and the tap is ignored.
               if (flag){
                   polyvVideoView.start();
                   ivStartBtnBig.setVisibility(View.GONE);
               }
           }
        }
    }

    @Override
    protected void processView() {
        //加载等待框
        loadingDialog(true, getResources().getString(R.string.loading));
        // One preferences store holds the saved position of every video for every user; keys are
        // built as user_id + "_" + vid, e.g. user 42 and vid "abc" give "42_abc".
        sharepreferenceUtil = new SharepreferenceUtil(this, "polyv_lastPosition", MODE_APPEND);
        user_id = StudentApplication.getInstance().getUser_id();
        swipeLayoutStudyPlay.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.colorGreen));
        rcvStudyPlay.setLayoutManager(new LinearLayoutManager(this));
        // The layout wraps the list in a SwipeRefreshLayout, but pull-to-refresh stays off; the
        // color scheme only matters if it is re-enabled.
        swipeLayoutStudyPlay.setEnabled(false);//不开启学程下拉刷新
        //学程播放设置点击事件
        rcvStudyPlay.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Before switching lessons the current video's position is saved, so returning to
                // it later resumes there through onPrepared; nothing is saved when no vid has been
                // set yet.
                if (!TextUtils.isEmpty(polyvVideoView.getCurrentVideoId())) {
                    sharepreferenceUtil.put(user_id + "_" + polyvVideoView.getCurrentVideoId(), polyvVideoView.getCurrentPosition()).commit();
                }
                // Rows are either leaf lessons or group entries; both kinds carry a vid and five
                // log parameters, and both start playback only from the state view with id
                // tv_study_play_state_lv2.
                MultiItemEntity bean = (MultiItemEntity) adapter.getData().get(position);
                if (bean instanceof StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean) {
                    StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean listBean = (StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean) bean;
                    if(view.getId() == R.id.tv_study_play_state_lv2){
                        currentUniqueId = listBean.getUniqueId();
                        recordId = listBean.getRecordId();
                        // Plays at automatic bit rate, starts immediately and allows loading from
                        // the network rather than only from local files.
                        checkNetWork(listBean.getVid(), listBean.getParam1(), listBean.getParam2(), listBean.getParam3(), listBean.getParam4(), listBean.getParam5(), PolyvBitRate.ziDong.getNum(), true, false);
                    }
                } else if (bean instanceof StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean) {
                    StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean courseListBean = (StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean) bean;
                    if(view.getId() == R.id.tv_study_play_state_lv2){
                        currentUniqueId = courseListBean.getUniqueId();
                        recordId = courseListBean.getRecordId();
                        checkNetWork(courseListBean.getVid(), courseListBean.getParam1(),
                                courseListBean.getParam2(), courseListBean.getParam3(), courseListBean.getParam4(),
                                courseListBean.getParam5(), PolyvBitRate.ziDong.getNum(), true,false);
                    }
                }
            }
        });
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        // A missing title is shown through string concatenation, so the view never receives a
        // null.
        orderId = getIntent().getStringExtra("orderId");
        String title = getIntent().getStringExtra("title");
        topBarTvTitle.setText(title + "");
        // The loading dialog opened in processView stays up until showData closes it.
        mPresenter.loadData(orderId);
    }

    @Override
    public void showData(List<MultiItemEntity> data) {
        // Closes the loading dialog that processView opened.
        loadingDialog(false, "");
        // A new adapter is built on every call; the currently playing item is marked later through
        // setCurrentUniqueId in initPlay.
        studyPlayAdapter = new RecordAdapter(data);
        rcvStudyPlay.setAdapter(studyPlayAdapter);
        rcvStudyPlay.addItemDecoration(new ItemDecor(2, ContextCompat.getColor(RecordActivity.this, R.color.colorXianBEColor)));
        // Walks the list by index and expands entries whose item type is 0, so their children are
        // visible without a tap.
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity multiItemEntity = studyPlayAdapter.getData().get(i);
            if (multiItemEntity.getItemType() == 0) {
                studyPlayAdapter.expand(i);
            }
        }
        // The player is configured only after the list has arrived, so a lesson tap can never
        // reach an unconfigured player.
        initVideoView();
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    @Override
    public void notifyAdapter(List<MultiItemEntity> data) {
        // Stops the refresh spinner, redraws the list and re-expands the type-0 entries, as
        // showData does, without replacing the adapter.
        swipeLayoutStudyPlay.setRefreshing(false);
        studyPlayAdapter.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity multiItemEntity = studyPlayAdapter.getData().get(i);
            if (multiItemEntity.getItemType() == 0) {
                studyPlayAdapter.expand(i);
            }
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        // The controller needs the outer layout and the big start button so it can resize the view
        // and toggle the button itself.
        polyvPlayerMediaController.initConfig(viewLayout);
        polyvPlayerMediaController.setStartImageBigView(ivStartBtnBig);
        polyvPlayerQuestionView.setPolyvVideoView(polyvVideoView);//初始化--负责展示type为0的问题
        polyvPlayerAuditionView.setPolyvVideoView(polyvVideoView);//初始化--负责展示type为1的问题
        polyvAuxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);//初始化--辅助视频的缓冲
        polyvPlayerAuxiliaryView.setPolyvVideoView(polyvVideoView);//初始化--负责展示广告和片头

        // 把VideoView与播放器绑定起来
        polyvVideoView.setMediaController(polyvPlayerMediaController);
        polyvVideoView.setAuxiliaryVideoView(polyvAuxiliaryVideoView);//辅助视频播放器，用于播放广告
        polyvVideoView.setPlayerBufferingIndicator(loadingProgress);//绑定

        // 使用以下可以开启相关功能
        polyvVideoView.setOpenAd(true);//广告功能
        polyvVideoView.setOpenTeaser(true);//片头功能
        polyvVideoView.setOpenQuestion(true);//视频中插问答功能
        polyvVideoView.setOpenSRT(true);//设置是否开启字幕的功能
        // Preloading is turned on with a value of 2 passed to the SDK.
        polyvVideoView.setOpenPreload(true, 2);//是否开启使用视频头预加载
        polyvVideoView.setAutoContinue(true);//设置自动续播
        polyvVideoView.setNeedGestureDetector(true);//控制是否使用手势控制播放器音量和亮度
        polyvVideoView.setViewerId(StudentApplication.getInstance().getUser_id() + "");//设置Polyv监测观看数据的_viewerid参数
        // 开始为视频设置回调
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // The controller doubles as the readiness check: while it exists the saved
                // position is applied, otherwise a timeout toast is shown.
                if (polyvPlayerMediaController != null) {
                    polyvPlayerMediaController.preparedView();
                    // 按照上次保存的位置进行续播
                    lastPostion = (int) sharepreferenceUtil.getObject(user_id + "_" + polyvVideoView.getCurrentVideoId(), 0);
                    // A position within the last second counts as finished and restarts from 0;
                    // e.g. duration 600000 with saved 599500 gives 599500 >= 599000, so playback
                    // starts at the beginning.
                    if (lastPostion >= polyvVideoView.getDuration() - 1000) {
                        lastPostion = 0;
                    }
                    // Seeks even when the position is 0, so a fresh video also starts from the
                    // beginning.
                    polyvVideoView.seekTo(lastPostion);
                } else {
                    showToast(getString(R.string.net_error_overtime), Toast.LENGTH_SHORT);
                }
            }
        });

        polyvVideoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {//表示预加载成功后开始播放了

            }
        });

        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Only the buffering-end event is handled; it fires each time buffering finishes,
                // so the play flag for recordId can be sent several times per video.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        CLog.e("onInfo","缓存结束");//缓冲结束时上报学程播放标记
                        mPresenter.sendPlayFlag(recordId);
                        break;
                }
                // Returns true for every info event, including those not handled here.
                return true;
            }
        });

        polyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as a toast; all others are only logged.
                if (status < 60) {
                    showToast(String.format("状态错误 %d", status), Toast.LENGTH_SHORT);
                } else {
                    Log.e("setOnVideoStatusListener", String.format("状态正常 %d", status));
                }
            }
        });

        polyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                String message;
                // Maps each known play-error code to a fixed message; any other code falls back to
                // a generic message. Codes 30013 and 30016 share the same text.
                switch (playErrorReason) {
                    case 20003: {
                        message = "无法连接网络，请连接网络后播放";
                        break;
                    }
                    case 20004: {
                        message = "流量超标";
                        break;
                    }
                    case 20005: {
                        message = "账号过期";
                        break;
                    }
                    case 20007: {
                        message = "本地视频文件损坏，请重新下载";
                        break;
                    }
                    case 20008: {
                        message = "播放异常，请重新播放";
                        break;
                    }
                    case 20009: {
                        message = "非法播放";
                        break;
                    }
                    case 20010: {
                        message = "请先设置播放凭证，再进行播放";
                        break;
                    }
                    case 20011: {
                        message = "视频状态异常，无法播放";
                        break;
                    }
                    case 20014: {
                        message = "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    }
                    case 20015: {
                        message = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;
                    }
                    case 20016: {
                        message = "视频信息加载失败，请重新播放";
                        break;
                    }
                    case 20017: {
                        message = "MP4 播放地址服务器数据错误";
                        break;
                    }
                    case 20018: {
                        message = "HLS 播放地址服务器数据错误";
                        break;
                    }
                    case 30001: {
                        message = "请设置播放速度";
                        break;
                    }
                    case 30002: {
                        message = "找不到本地下载的视频文件，请连网后重新下载";
                        break;
                    }
                    case 30003: {
                        message = "视频不支持1.5倍自动清晰度播放";
                        break;
                    }
                    case 30004: {
                        message = "视频不支持1.5倍当前清晰度播放";
                        break;
                    }
                    case 30005: {
                        message = "1.5倍当前清晰度视频正在编码中";
                        break;
                    }
                    case 30006: {
                        message = "HLS 1.5倍播放地址服务器数据错误";
                        break;
                    }
                    case 30007: {
                        message = "切换清晰度相同，请选择其它清晰度";
                        break;
                    }
                    case 30008: {
                        message = "切换播放速度相同，请选择其它播放速度";
                        break;
                    }
                    case 30009: {
                        message = "未开始播放视频不能切换清晰度，请先播放视频";
                        break;
                    }
                    case 30010: {
                        message = "未开始播放视频不能切换播放速度，请先播放视频";
                        break;
                    }
                    case 30011: {
                        message = "视频信息加载中出现异常，请重新播放";
                        break;
                    }
                    case 30012: {
                        message = "视频问答数据加载失败，请重新播放";
                        break;
                    }
                    case 30013: {
                        message = "播放地址异常，无法播放";
                        break;
                    }
                    case 30014: {
                        message = "视频没有这个清晰度，请切换其它清晰度";
                        break;
                    }
                    case 30015: {
                        message = "播放授权获取失败，请重新播放";
                        break;
                    }
                    case 30016: {
                        message = "播放地址异常，无法播放";
                        break;
                    }
                    case 30017: {
                        message = "视频异常结束，请重新播放";
                        break;
                    }
                    case 30018: {
                        message = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;
                    }
                    default: {
                        message = "播放异常，请联系管理员或者客服";
                        break;
                    }
                }
                // The raw code is always appended, e.g. code 20014 ends with "(error code 20014)",
                // so codes outside the table stay identifiable.
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(RecordActivity.this);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returns true after showing the alert dialog with its single confirm button.
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // Generic playback failures only get a short toast, unlike coded play errors,
                // which open a dialog.
                Toast.makeText(RecordActivity.this, "视频异常，请重新播放", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        polyvVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO adMatter) {
                polyvPlayerAuxiliaryView.show(adMatter);
            }
        });

        polyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                countDown.setText(String.format("广告也精彩：%d秒", time));
                countDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                countDown.setVisibility(View.GONE);
                polyvPlayerAuxiliaryView.hide();
            }
        });

        polyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO adMatter) {
                Log.e("setOnAdvertisementEventListener", "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO adMatter) {
                // Clicking an ad opens its link only when the address is non-empty and parses as a
                // URL; a malformed address is logged and the click is dropped.
                if (!TextUtils.isEmpty(adMatter.getAddrUrl())) {
                    // 检测url格式是否正确
                    try {
                        new URL(adMatter.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e("setOnAdvertisementEventListener", PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    // Hands the address to any activity that can view it; no specific app is
                    // chosen.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adMatter.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        polyvVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(@NonNull PolyvQuestionVO questionVO) {
                // Questions of type 0 go to the question view and type 1 to the audition view; any
                // other type is ignored and nothing is shown.
                switch (questionVO.getType()) {
                    case 0: //type=0
                        polyvPlayerQuestionView.show(questionVO);
                        break;
                    case 1: //type=1
                        polyvPlayerAuditionView.show(questionVO);
                        break;
                }
            }
        });

        polyvVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String url) {
                polyvPlayerAuxiliaryView.show(url);
            }
        });

        polyvVideoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                polyvPlayerAuxiliaryView.hide();
            }
        });

        // 问答提示信息回调
        polyvVideoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(@NonNull String msg) {
                polyvPlayerQuestionView.showAnswerTips(msg);
            }
        });

        // 视频完成播放的回调
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });

        polyvVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable PolyvSRTItemVO srtItemVO) {
                // A null subtitle item clears the text instead of hiding the view, which stays
                // visible either way.
                if (srtItemVO == null) {
                    srtTv.setText("");
                } else {
                    srtTv.setText(srtItemVO.getSubTitle());
                }
                srtTv.setVisibility(View.VISIBLE);
            }
        });

        // 设置手势滑动的回调
        polyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                // Each left-side upward swipe step adds 5 to the brightness and caps it at 100;
                // e.g. 97 becomes 100, not 102.
                int addV = 5;
                int value = addV + polyvVideoView.getBrightness();
                if (value > 100) {
                    value = 100;
                }
                // 仅在低于M的设备上直接改变屏幕亮度
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // On M and later devices the value is computed but neither applied nor shown.
                    polyvVideoView.setBrightness(value);
                    polyvPlayerLightView.setViewLightValue(value, isInterrupt);
                }
            }
        });

        polyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                int addV = 5;
                // Each downward step removes 5 and floors at 0; e.g. 3 becomes 0.
                int value = polyvVideoView.getBrightness() - addV;
                if (value < 0) {
                    value = 0;
                }
                // 仅在低于M的设备上直接改变屏幕亮度
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    polyvVideoView.setBrightness(value);
                    polyvPlayerLightView.setViewLightValue(value, isInterrupt);
                }
            }
        });

        polyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                // Each right-side upward step adds 10 to the volume and caps at 100; e.g. 95
                // becomes 100. Unlike brightness, the volume is changed on every Android version.
                int currentV = 10, maxV = 100;
                currentV += polyvVideoView.getVolume();
                if (currentV > maxV) {
                    currentV = maxV;
                }
                polyvVideoView.setVolume(currentV);
                polyvPlayerVolumeView.setViewVolumeValue(currentV, isInterrupt);
            }
        });

        polyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                // Each downward step subtracts 10 and floors at 0; e.g. 4 becomes 0.
                int currentV = 10, minV = 0;
                currentV = polyvVideoView.getVolume() - currentV;
                if (currentV < minV) {
                    currentV = minV;
                }
                polyvVideoView.setVolume(currentV);
                polyvPlayerVolumeView.setViewVolumeValue(currentV, isInterrupt);
            }
        });

        polyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                Log.e("setOnGestureSwipeLeftListener", String.format("SwipeLeft %b %b", topOrBottom, isInterrupt));
                // Each step of a left swipe moves the target back 10 seconds.
                int seekTime = 10 * 1000;
                // The first step of a swipe starts from the current position; later steps keep
                // moving the stored target.
                if (fastForwardPos == 0) {
                    fastForwardPos = polyvVideoView.getCurrentPosition();
                }
                // isInterrupt marks the end of the swipe: the target is clamped, sought to,
                // playback restarts if the video had completed, and the field is reset to 0 for
                // the next gesture.
                if (isInterrupt) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }

                    polyvVideoView.seekTo(fastForwardPos);
                    if (polyvVideoView.isCompletedState()) {
                        polyvVideoView.start();
                    }

                    fastForwardPos = 0;
                } else {
                    // The target cannot be left at 0, because 0 would make the next step re-read
                    // the current position; -1 marks "reached the start" and becomes 0 on release.
                    // E.g. from 25000: 15000, 5000, then -5000 becomes -1, and release seeks to 0.
                    fastForwardPos -= seekTime;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The progress overlay receives the pending target, so it can show -1 while a
                // backward swipe has reached the start. The last argument marks the direction as
                // backward.
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, polyvVideoView.getDuration(), isInterrupt, false);

            }
        });

        polyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                Log.e("setOnGestureSwipeRightListener", String.format("SwipeRight %b %b", topOrBottom, isInterrupt));
                // Mirrors the left swipe, moving 10 seconds forward per step.
                int seekTime = 10 * 1000;
                if (fastForwardPos == 0) {
                    fastForwardPos = polyvVideoView.getCurrentPosition();
                }

                // On release the target is capped at the duration before seeking, and playback
                // restarts if the video had completed.
                if (isInterrupt) {
                    if (fastForwardPos > polyvVideoView.getDuration()) {
                        fastForwardPos = polyvVideoView.getDuration();
                    }

                    polyvVideoView.seekTo(fastForwardPos);
                    if (polyvVideoView.isCompletedState()) {
                        polyvVideoView.start();
                    }

                    fastForwardPos = 0;
                } else {
                    // Steps are capped at the duration; e.g. with 55000 of 60000 ms played, one
                    // step gives 60000, not 65000.
                    fastForwardPos += seekTime;
                    if (fastForwardPos > polyvVideoView.getDuration()) {
                        fastForwardPos = polyvVideoView.getDuration();
                    }
                }
                // The last argument marks the direction as forward for the progress overlay.
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, polyvVideoView.getDuration(), isInterrupt, true);

            }
        });

        polyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean topOrBottom, boolean isInterrupt) {
                // Tapping the video toggles the controller only while the player is in a playback
                // state; taps before a video loads do nothing.
                if (polyvVideoView.isInPlaybackState() && polyvPlayerMediaController != null) {
                    if (polyvPlayerMediaController.isShowing()) {
                        polyvPlayerMediaController.hide();
                    } else {
                        polyvPlayerMediaController.show();
                    }
                }
            }
        });

        // The mode is fixed to portrait's code 4, which getPlayMode resolves to portrait, so the
        // controller always starts in portrait.
        int playMode =  PlayMode.portrait.getCode();
        PlayMode pm = PlayMode.getPlayMode(playMode);
        // getPlayMode returns null for codes other than 3 and 4, so portrait is the fallback.
        if (pm == null) {
            pm = PlayMode.portrait;
        }

        switch (pm) {
            case landScape:
                polyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:
                polyvPlayerMediaController.changeToPortrait();
                break;
        }
    }
    /**
     * 点击播放后的处理
     */
    @Override
    public void checkNetWork(final String vid, final String param1, final String param2, final String param3, final String param4, final String param5, final int bitrate, final boolean startNow, final boolean isMustFromLoca) {
        // Only state 3 plays straight away; state 2 shows the no-network toast; any other state
        // asks first through a dialog whose confirm button still plays.
        switch (CheckNetWork.checkNetworkState(this)) {
            case 3:
                initPlay(vid, param1, param2, param3, param4, param5, bitrate, startNow, isMustFromLoca);
                break;
            case 2:
                Utils.showToast(this, getString(R.string.notnet), Toast.LENGTH_SHORT);
                break;
            default:
                // The dialog keeps the final arguments so its confirm button can call initPlay
                // with the same values; cancel only dismisses it.
                sampleDialog = new SampleDialog(this, getString(R.string.notwifi), getString(R.string.againplay), getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sampleDialog.dismiss();
                        initPlay(vid, param1, param2, param3, param4, param5, bitrate, startNow, isMustFromLoca);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sampleDialog.dismiss();
                    }
                });
                sampleDialog.show();
        }
    }

    //播放初始化
    @Override
    public void initPlay(final String vid, String param1, String param2, String param3, String param4, String param5, int bitrate, boolean startNow, boolean isMustFromLoca) {
        // An empty or null vid leaves the player, flag and list untouched.
        if (!TextUtils.isEmpty(vid)) {
            flag = true;
            //点击播放时，放大按钮是显示状态，改为隐藏
            if (ivStartBtnBig.getVisibility() == View.VISIBLE){
                ivStartBtnBig.setVisibility(View.GONE);
            }
            //标记当前播放的条目
            studyPlayAdapter.setCurrentUniqueId(currentUniqueId);
            // Redraws the list so the row matching currentUniqueId shows as playing.
            studyPlayAdapter.notifyDataSetChanged();
            // 切换vid时调用这个方法重置所有视图
            polyvVideoView.release();
            // Release comes before the new log parameters and vid, so state from the previous
            // video does not carry over to the next.
            polyvVideoView.setViewLogParam1(param1);
            polyvVideoView.setViewLogParam2(param2);
            polyvVideoView.setViewLogParam3(param3);
            polyvVideoView.setViewLogParam4(param4);
            polyvVideoView.setViewLogParam5(param5);

            // Hides every overlay (subtitles, controller, buffering indicators, question views,
            // ads, countdown and preview) so nothing from the old video stays on screen.
            srtTv.setVisibility(View.GONE);
            polyvPlayerMediaController.hide();
            loadingProgress.setVisibility(View.GONE);

            polyvPlayerQuestionView.hide();
            polyvPlayerAuditionView.hide();

            polyvAuxiliaryVideoView.hide();
            auxiliaryLoadingProgress.setVisibility(View.GONE);
            polyvPlayerAuxiliaryView.hide();
            countDown.setVisibility(View.GONE);

            polyvPlayerFirstStartView.hide();

            // startNow loads the vid at once; otherwise the preview view is shown and the vid is
            // loaded only when its start button is tapped.
            if (startNow) {
                polyvVideoView.setVid(vid, bitrate, isMustFromLoca);
            } else {
                // The callback keeps the vid, bit rate and local-only flag, so the later tap plays
                // exactly what was requested here.
                polyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                    @Override
                    public void onClickStart() {
                        polyvVideoView.setVid(vid, bitrate, isMustFromLoca);
                    }
                });
                // The preview view receives the vid it is previewing.
                polyvPlayerFirstStartView.show(vid);
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 当切换为横屏时，添加全屏参数，隐藏顶部栏和列表
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape goes fullscreen and hides the top bar and the lesson list, so the player
            // fills the screen; portrait restores all three.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topBarStudyPlay.setVisibility(View.GONE);
            swipeLayoutStudyPlay.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topBarStudyPlay.setVisibility(View.VISIBLE);
            swipeLayoutStudyPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进入后台前正在播放时，恢复播放
        if (isPlay) {
            // Resumes only when onStop recorded active playback. A paused advert overlay is hidden
            // at the same time.
            polyvVideoView.onActivityResume();
            if (polyvPlayerAuxiliaryView.isPauseAdvert()) {
                polyvPlayerAuxiliaryView.hide();
            }
        }
        // The controller is resumed on every return, whether or not playback resumes.
        polyvPlayerMediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing the controller and hiding the progress, volume and brightness overlays stops
        // gesture feedback from staying on screen across the pause.
        polyvPlayerMediaController.pause();
        polyvPlayerProgressView.hide();
        polyvPlayerVolumeView.hide();
        polyvPlayerLightView.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 记录进入后台前是否正在播放，并保存播放位置
        isPlay = polyvVideoView.onActivityStop();
        // Saves the position on every stop, so a process killed in the background still resumes
        // from here.
        sharepreferenceUtil.put(user_id + "_" + polyvVideoView.getCurrentVideoId(), polyvVideoView.getCurrentPosition()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog(false, "");
        // Saves the position a last time before destroy, then hides the custom overlays and
        // disables the controller.
        if (polyvVideoView != null) {
            sharepreferenceUtil.put(user_id + "_" + polyvVideoView.getCurrentVideoId(), polyvVideoView.getCurrentPosition()).commit();
            // The position must be read before destroy, since afterwards the player no longer
            // holds the video.
            polyvVideoView.destroy();

            // 需要手动隐藏，因为这些View都是自定义的view
            polyvPlayerQuestionView.hide();
            polyvPlayerAuditionView.hide();
            polyvPlayerAuxiliaryView.hide();
            polyvPlayerFirstStartView.hide();
            polyvPlayerMediaController.disable();
        }
    }

    @Override
    public void onBackPressed() {
        // 设置在横屏状态，按下返回键，先恢复到竖屏状态
        boolean isLandscape = PolyvScreenUtils.isLandscape(this);
        // In landscape, back only rotates to portrait; a second back, now in portrait, closes the
        // page.
        if (isLandscape && polyvPlayerMediaController != null) {
            polyvPlayerMediaController.changeToPortrait();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Shows the top bar again.
     */
    public void showTopBar() {
        topBarStudyPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the top bar without touching the lesson list.
     */
    public void hiDeTopBar() {
        topBarStudyPlay.setVisibility(View.GONE);
    }
    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * 播放模式，横屏播放和竖屏播放
     */
    public enum PlayMode {
        /**横屏播放*/
        landScape(3),
        /**竖屏播放*/
        portrait(4);

        /**
         * Numeric code for the mode; getPlayMode maps it back.
         */
        private final int code;

        private PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * 根据code获取播放模式
         *
         * @param code 播放模式标识
         * @return 播放模式
         */
        public static PlayMode getPlayMode(int code) {
            // Codes other than 3 and 4 match no case and return null, which callers must handle.
            PlayMode playMode = null;
            switch (code) {
                case 3:
                    playMode = PlayMode.landScape;
                    break;
                case 4:
                    playMode = PlayMode.portrait;
                    break;

            }
            // Returns landScape for 3, portrait for 4, and null otherwise.
            return playMode;
        }
    }

}
