/*
 * Plays recorded course videos in a PolyvVideoView and shows the course's subjects as a horizontal
 * list kept in step with a ViewPager of RecordListFragment pages. initView reads the intent extras
 * and adds four hidden overlay fragments, and initData parses the course and asks the presenter
 * for subjects, whose results come back through gotoBindSubjectData and refreshSubjectData. A
 * record reaches the player in three steps: isHaveDownloadSuccess fills downloadInfoPolyvBean and
 * checks for a local copy, checkNetWork settles offline, Wi-Fi or mobile playback, and initPlay
 * hands the vid to the player. The playback position is saved through the presenter whenever the
 * video changes, the bitrate changes, the activity pauses or it is destroyed, keyed by user_id.
 * The same downloadInfoPolyvBean also feeds the download path: downloadVod, then the storage
 * permission check, then readyDownload, then startDownload.
 */
package com.mirenor.librarys.record.ui.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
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
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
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
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.base.BaseActivity;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadRecord;
import com.mirenor.librarys.base.bean.em.CourseTypeEnum;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.bean.em.NetWorkStateEnum;
import com.mirenor.librarys.base.bean.em.RefreshDataEnum;
import com.mirenor.librarys.base.bean.em.RequestCodeEnum;
import com.mirenor.librarys.base.bean.em.VedioPlayTypeEnum;
import com.mirenor.librarys.base.bean.em.VedioTypeEnum;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.ui.view.EmptyOrErrorView;
import com.mirenor.librarys.base.ui.view.ProgressWheel;
import com.mirenor.librarys.base.ui.view.dialog.LoadingDialog;
import com.mirenor.librarys.base.ui.view.dialog.SampleDialog;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.DensityUtils;
import com.mirenor.librarys.base.utils.JsonUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.NetWorkUtils;
import com.mirenor.librarys.base.utils.SystemBarUtils;
import com.mirenor.librarys.downloadnew.DownloadInfoPolyvBean;
import com.mirenor.librarys.downloadnew.DownloadStatusNew;
import com.mirenor.librarys.genseelive.view.EvaluateDragView;
import com.mirenor.librarys.main.fboost.DownloadMethodCall;
import com.mirenor.librarys.record.http.RecordSubjectBean;
import com.mirenor.librarys.record.poly.PolyvPlayerAuditionView;
import com.mirenor.librarys.record.poly.PolyvPlayerAuxiliaryView;
import com.mirenor.librarys.record.poly.PolyvPlayerLightView;
import com.mirenor.librarys.record.poly.PolyvPlayerMediaController;
import com.mirenor.librarys.record.poly.PolyvPlayerPreviewView;
import com.mirenor.librarys.record.poly.PolyvPlayerProgressView;
import com.mirenor.librarys.record.poly.PolyvPlayerQuestionView;
import com.mirenor.librarys.record.poly.PolyvPlayerVolumeView;
import com.mirenor.librarys.record.ui.record.BgPlayFragment.RecordBgPlayFragment;
import com.mirenor.librarys.record.ui.record.autoplayfragment.RecordAutoPlayFragment;
import com.mirenor.librarys.record.ui.record.definitionfragment.DefinitionFragment;
import com.mirenor.librarys.record.ui.record.dialog.ChooseDefinitionDialog;
import com.mirenor.librarys.record.ui.record.dialog.RecordAddDownLoadTipsDialog;
import com.mirenor.librarys.record.ui.record.multiplefragment.MultipleFragment;
import com.mirenor.librarys.record.ui.record.recordlistfragment.RecordListAdapter;
import com.mirenor.librarys.record.ui.record.recordlistfragment.RecordListFragment;
import com.mirenor.librarys.record.utils.PolyvScreenUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path. As RecordContract.View, the presenter drives its screen
 * state through the overridden view methods below.
 */
@Route(path = "/base/RecordActivity")
public class RecordActivity extends BaseActivity<RecordPresenter> implements RecordContract.View {


    /**
     * Shown in place of recordRelativeLayout when the subject list is empty or failed to load.
     */
    @BindView(R.id.empty_view_record)
    EmptyOrErrorView emptyViewRecord;//空页面

    /**
     * Parsed from the "downloadCourse" extra in initData. getDownloadCourse copies its commodity
     * id, picture, order id and title into each subject's DownloadCourse, so it must be set before
     * any subject data arrives.
     */
    private DownloadCourse course;
    /**
     * Built and used for injection in initInject. It is kept as a field so the component outlives
     * that call.
     */
    private RecordComponent recordComponent;
    /**
     * manager and transaction serve only the note-list fragment: showNoteList adds it and
     * hideNoteList removes it.
     */
    FragmentManager manager;
    FragmentTransaction transaction;
    /**
     * Index shared by recorddSubjectAdapter, fragmentList and the ViewPager. Subject taps, page
     * swipes and the initial course-id match all update it, and isHaveDownloadSuccess reads it to
     * pick the subject for the download record.
     */
    private int currentSubjectPos = 0;
    private RecordSubjectAdapter recorddSubjectAdapter;
    /**
     * Set to the vod id of the record chosen in checkNetWork.
     */
    private String currentVid = "";
    /**
     * Holds one RecordListFragment per subject, in the same order as the subject data, so a pager
     * position indexes both.
     */
    private List<RecordListFragment> fragmentList;
    private RecordListFragmentPagerAdapter fragmentAdapter;
    /**
     * Obtained once through ARouter in initView. showNoteList reuses this one instance, resetting
     * its arguments before each add.
     */
    private Fragment vedioNoteFragment;
    /**
     * Rebuilt for every record passed to isHaveDownloadSuccess. Its vedio JSON is the only source
     * initPlay uses for the vid, bitrate and log params, and downloadVod and startDownload use the
     * same object as the download target.
     */
    private DownloadInfoPolyvBean downloadInfoPolyvBean;
    /**
     * Read from the intent. It is the argument of every loadSubjectData call, including the retry
     * from the error page.
     */
    private String orderId;
    private SampleDialog sampleDialog;
    private RecordAutoPlayFragment autoPlayFragment;

    /**
     * Starts as the intent's "record_id", which only the matching subject page receives.
     * checkNetWork then replaces it with the record actually being played, and evaluation, play
     * flags and completion reports all use that value.
     */
    private String recordId;
    /**
     * Set by the local-download lookup. When true, checkNetWork plays at once without a network
     * check, and initPlay takes the record's own bitrate.
     */
    private boolean isOffline;

    /**
     * Chooses which subject page opens first. When the intent gives none, initFragmentViewPager
     * falls back to the course id the presenter supplies.
     */
    private String currentCourseId;
    /**
     * Set true only after initPlay accepts a non-empty vid. The big start button ignores taps
     * until then.
     */
    private boolean isPlaying;
    /**
     * Result of onActivityStop in onPause. onResume resumes the player only when it was playing at
     * pause time.
     */
    private boolean isPlay;
    /**
     * Adapter of the list that holds the record now playing. initPlay marks the current item in
     * it.
     */
    private RecordListAdapter recordListAdapter;
    /**
     * Resume position in milliseconds, read from the presenter in onPrepared.
     */
    private int lastPostion = 0;
    // 左右滑动手势共用的目标进度
    private int fastForwardPos = 0;


    /**
     * These tags let initFragment find fragments that already exist after the activity is
     * recreated, so no second copy is added to the container.
     */
    private static final String TAG_BGPLAY = "RecordBgPlayFragment";
    private static final String TAG_AUTUPLAY = "RecordAutoPlayFragment";
    private static final String TAG_DEFINITION = "definitionFragment";
    private static final String TAG_MULTIPLE = "multipleFragment";
    /**
     * Adapter that held the highlight for the previous initPlay. When the new record is in a
     * different list, its mark is cleared there.
     */
    private RecordListAdapter lastAdapter;
    /**
     * Recreated in each onPrepared call so that it is bound to the freshly prepared video.
     */
    private ChooseDefinitionDialog definitionDialog;
    private DefinitionFragment definitionFragment;
    private MultipleFragment multipleFragment;

    /**
     * Playback speed, where 1 is normal. checkNetWork resets it for each new record, multiplePlay
     * changes it, and onPrepared applies it, because every prepared video starts at its own
     * default speed.
     */
    private float currentMultiple=1;
    private RecordBgPlayFragment bgPlayFragment;
    /**
     * Shown in initView and dismissed once the first subject result arrives. onDestroy dismisses
     * it as well.
     */
    private LoadingDialog loadingDialog;
    private SampleDialog sampleDownLoadDialog;
    /**
     * SSO id of the signed-in user. It keys saved playback positions and is stored as the uid of
     * download entries.
     */
    private int user_id;


    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component plus an ActivityModule bound
        // to this activity.
        recordComponent = DaggerRecordComponent
                .builder()
                .appComponent(AppUtils.getAppComponent(this))
                .activityModule(new ActivityModule(this))
                .build();
        recordComponent.inject(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.record_act_record);
    }

    /**
     * Dispatches on the clicked view's id: the back arrow, the big start button and the evaluate
     * view.
     */
    @OnClick({2131427698, 2131427700, 2131427552})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_record_back_unplay) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_record_startBtn_big) {
            // The big start button restarts the player only after initPlay has accepted a video,
            // so a tap before any record is chosen does nothing.
            if (polyvVideoView != null) {
                if (isPlaying) {
                    polyvVideoView.start();
                    recordIvStartBtnBig.setVisibility(View.GONE);
                }
            }

        } else if (view.getId() == R.id.dv_record_evaluate) {

             // Asks the presenter whether this record has already been evaluated. The answer comes
             // back through setHasEvalaute.
             mPresenter.getHasEvaluate(recordId,VedioTypeEnum.POLYV.getType());
        }
    }

    /**
     * Has three outcomes: already evaluated shows a toast, not evaluated with enough watch time
     * opens the feedback page, and not evaluated with too little time shows a different toast. The
     * watch-time rule is the presenter's hasTenMinutes check.
     */
    @Override
    public void setHasEvalaute(boolean hasEvaluate) {
        if (!hasEvaluate){
            if (mPresenter.hasTenMinutes(recordId)){
                // Marking the state as 后台播放 makes onPause skip stopping the player and onResume
                // skip resuming it while the feedback page covers this screen. onResume then
                // resets the state to 重置.
                mPresenter.setEvaluateState(VedioPlayTypeEnum.后台播放.ordinal());
                // The feedback page is a Flutter route opened through the MainKjService provider.
                // Its parameters carry the video type, the record id and the video title.
                MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
                Map<String, Object> param = new HashMap<>();
                param.put("ClassFeedback_type", VedioTypeEnum.POLYV.getType());
                param.put("ClassFeedback_Id", recordId);
                // The title comes from downloadInfoPolyvBean. The evaluate view is only made
                // visible in onPrepared, after a record has been chosen, so the bean is filled by
                // the time this runs.
                param.put("ClassFeedback_title", downloadInfoPolyvBean.getVedioTitle());
                mainKjService.jumpToFlutter("flutter://study_center_class_feedback", param);
            }else {
                showToast("观看时长少于10分钟，晚点再评吧");
            }



        }else {
            showToast("您已评价");
        }
    }

    @Override
    protected void initView() {
        // The status bar takes the same background color that initVideoView gives the player.
        SystemBarUtils.setStatusBarBgColor(this, ContextCompat.getColor(this, R.color.base_bg_13));
        manager = getSupportFragmentManager();
        // Fetched once and reused. showNoteList only adds it, and hideNoteList removes it again.
        vedioNoteFragment = (Fragment) ARouter.getInstance().build("/base/VedioNoteFragment").navigation();
        recordTvSubjectTitle.setText(getIntent().getStringExtra("title"));
        // The intent's "record_courseId" decides the first subject page. initFragmentViewPager
        // replaces an empty value with the presenter's fallback.
        currentCourseId = getIntent().getStringExtra("record_courseId");

        recordId = getIntent().getStringExtra("record_id");
        // The loading dialog covers the screen until refreshSubjectData reports a normal, empty or
        // failed result.
        loadingDialog = new LoadingDialog(this, getString(R.string.base_loading_text));
        loadingDialog.show();

        // Cached for saving and restoring positions and for download entries. getDownloadCourse
        // and initVideoView read the same SSO id again.
        user_id = AppUtils.getAppComponent(this).getUserInfoHelper().getSSO_id();

        fragmentList = new ArrayList<>();
        orderId = getIntent().getStringExtra("orderId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The subject list scrolls horizontally, one tab per subject.
        recordRcvSubject.setLayoutManager(linearLayoutManager);
        // Filled with the empty-state content in advance. refreshSubjectData swaps in the error
        // content when loading fails.
        emptyViewRecord.setData(R.mipmap.base_empty, getString(R.string.playing_chat_empty), getString(R.string.playing_chat_emptydes),null);
        initFragment();
    }
    /**
     * Each overlay is found by tag or created and added to fl_record_fragment_root, then hidden in
     * a separate transaction. Because transactions run in commit order, the hide always follows
     * the add. All four start hidden so that showFragment can reveal them on demand.
     */
    private void initFragment() {
        definitionFragment = (DefinitionFragment) getSupportFragmentManager().findFragmentByTag(TAG_DEFINITION);
        if (definitionFragment == null) {
            definitionFragment = new DefinitionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_record_fragment_root, definitionFragment, TAG_DEFINITION).commit();
        }
        // Hidden right away, so a fragment restored after recreation also starts hidden.
        getSupportFragmentManager().beginTransaction().hide(definitionFragment).commit();
        multipleFragment = (MultipleFragment) getSupportFragmentManager().findFragmentByTag(TAG_MULTIPLE);
        if (multipleFragment == null) {
            multipleFragment = new MultipleFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_record_fragment_root, multipleFragment, TAG_MULTIPLE).commit();
        }
        getSupportFragmentManager().beginTransaction().hide(multipleFragment).commit();
        // The background-play and auto-play panels follow the same find-or-create-then-hide
        // pattern as the two panels above.
        bgPlayFragment = (RecordBgPlayFragment) getSupportFragmentManager().findFragmentByTag(TAG_BGPLAY);
        if (bgPlayFragment == null) {
            bgPlayFragment = new RecordBgPlayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_record_fragment_root, bgPlayFragment, TAG_BGPLAY).commit();
        }
        getSupportFragmentManager().beginTransaction().hide(bgPlayFragment).commit();
        autoPlayFragment = (RecordAutoPlayFragment) getSupportFragmentManager().findFragmentByTag(TAG_AUTUPLAY);
        if (autoPlayFragment == null) {
            autoPlayFragment = new RecordAutoPlayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_record_fragment_root, autoPlayFragment, TAG_AUTUPLAY).commit();
        }
        getSupportFragmentManager().beginTransaction().hide(autoPlayFragment).commit();
    }


    private SampleDialog errorDialog;
    /**
     * Builds a new two-button dialog each time. Retry dismisses it and calls initPlay again with
     * the current downloadInfoPolyvBean, while cancel only dismisses it.
     */
    private void showErrorDiglog(String des) {
        errorDialog = new SampleDialog(mContext, des,
                getString(R.string.record_agin_play),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                        initPlay();
                    }
                }, getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
        errorDialog.show();
    }


    @Override
    public void showFragment(String flag) {
        // The definition and multiple panels are mutually exclusive: showing one hides the other.
        // The bgplay and autoplay panels are shown on top without hiding anything. Any other flag
        // does nothing, and the flag must be non-null because equals is called on it.
        if (flag.equals("definition")){
            getSupportFragmentManager().beginTransaction().hide(multipleFragment).commit();
            getSupportFragmentManager().beginTransaction().show(definitionFragment).commit();
        }else if (flag.equals("multiple")){
            getSupportFragmentManager().beginTransaction().hide(definitionFragment).commit();
            getSupportFragmentManager().beginTransaction().show(multipleFragment).commit();
        }else if (flag.equals("bgplay")){
            getSupportFragmentManager().beginTransaction().show(bgPlayFragment).commit();
            // Refreshes the panel's buttons so they reflect the current setting as the panel
            // appears.
            bgPlayFragment.refreshBtnState();
        }else if (flag.equals("autoplay")){
            getSupportFragmentManager().beginTransaction().show(autoPlayFragment).commit();
            autoPlayFragment.refreshBtnState();
        }
    }

    /**
     * Hides only the panels that are currently visible. checkNetWork calls it so that no panel
     * stays open across a change of record.
     */
    @Override
    public void hideAllFragment() {
        if (definitionFragment.isVisible()){

            getSupportFragmentManager().beginTransaction().hide(definitionFragment).commit();
        }
        if (multipleFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().hide(multipleFragment).commit();
        }
        if (bgPlayFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().hide(bgPlayFragment).commit();
        }
        if (autoPlayFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().hide(autoPlayFragment).commit();
        }
    }

    @Override
    protected void rxbus() {
        // Delegates event subscription to the presenter.
        mPresenter.rxManageOn();
    }

    @Override
    protected void initData() {
        // The "downloadCourse" extra must hold DownloadCourse JSON. Its picture is shown as the
        // cover, and initPlay hides the cover once playback starts.
        course = JsonUtils.jsonToBean(getIntent().getExtras().getString("downloadCourse"), DownloadCourse.class);
        imageLoader.loadImg(mContext, recordIvOriginPic, course.getPic());
        // refreshSubjectData and initFragmentViewPager call recorddSubjectAdapter, which only
        // gotoBindSubjectData creates. Binding is therefore requested before the subjects are
        // loaded.
        mPresenter.bindSubjectData();
        mPresenter.loadSubjectData(orderId);

        // Sets up the player and its listeners. No video is loaded until a record is chosen.
        initVideoView();

    }


    @Override
    public void gotoBindSubjectData(List<RecordSubjectBean> recordSubjectBeanList) {
        // The adapter wraps the presenter's list. expandAll opens all of its sections.
        recorddSubjectAdapter = new RecordSubjectAdapter(R.layout.base_item_subject, recordSubjectBeanList);
        recordRcvSubject.setAdapter(recorddSubjectAdapter);
        recorddSubjectAdapter.expandAll();
        recordRcvSubject.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap updates the position and highlight and then moves the pager. The pager's
                // own listener then reloads that page's data.
                currentSubjectPos = position;
                recorddSubjectAdapter.setcurrentSubject(currentSubjectPos);
                recorddSubjectAdapter.notifyDataSetChanged();
                recordViewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * isNormal is compared with RefreshDataEnum ordinals. A normal result shows the list and
     * builds the pager, an empty result shows the empty page, and an initial-load failure shows
     * the error page with a retry. Any other value only dismisses the loading dialog.
     */
    @Override
    public void refreshSubjectData(int isNormal, List<RecordSubjectBean> data, String bgCourseId) {
        loadingDialog.dismiss();
        if (RefreshDataEnum.普通.ordinal()==isNormal){
            emptyViewRecord.setVisibility(View.GONE);
            recordRelativeLayout.setVisibility(View.VISIBLE);
            // Shows the subject count, for example 3 for a list of three subjects.
            recordTvSubjectCount.setText(data.size() + "");
            initFragmentViewPager(data, bgCourseId);
            recorddSubjectAdapter.notifyDataSetChanged();
        }else if (RefreshDataEnum.为空页.ordinal()==isNormal){
            recordRelativeLayout.setVisibility(View.GONE);
            emptyViewRecord.setData(R.mipmap.base_empty, getString(R.string.playing_chat_empty), getString(R.string.playing_chat_emptydes),null);
            emptyViewRecord.setVisibility(View.VISIBLE);
        }else if (RefreshDataEnum.初始化加载失败.ordinal()==isNormal){
            recordRelativeLayout.setVisibility(View.GONE);
            emptyViewRecord.setData(R.mipmap.base_net_error, getString(R.string.base_net_error_title), getString(R.string.base_net_error_introduce), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry repeats the same load with the same orderId.
                    mPresenter.loadSubjectData(orderId);
                }
            });
            emptyViewRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the per-subject course entry from the activity's course plus the subject's id and
     * name, stamped with the current time and the user's SSO id. A null subject yields a bare
     * DownloadCourse with none of these fields set.
     */
    private DownloadCourse getDownloadCourse(RecordSubjectBean subjectBean) {
        DownloadCourse downloadCourse = new DownloadCourse();
        if (subjectBean!=null){
            downloadCourse.setCourseType(CourseTypeEnum.录播课.ordinal());
            downloadCourse.setCommodityId(course.getCommodityId());
            downloadCourse.setSubjectName(subjectBean.getCourseName());
            downloadCourse.setSubjectId(subjectBean.getCourseId());
            downloadCourse.setUpdateTime(System.currentTimeMillis());
            downloadCourse.setPic(course.getPic());
            downloadCourse.setOrderId(course.getOrderId());
            downloadCourse.setCourseTitle(course.getCourseTitle());
            downloadCourse.setOwnerId(String.valueOf(AppUtils.getAppComponent(this).getUserInfoHelper().getSSO_id()));
        }
        return downloadCourse;
    }

    private void initFragmentViewPager(final List<RecordSubjectBean> data, String bgCourseId) {
        // If the intent gave no course id, the presenter's course id decides the start page.
        if (TextUtils.isEmpty(currentCourseId)) currentCourseId = bgCourseId;
        // Creates one fragment per subject, each carrying its own DownloadCourse and
        // "record_courseId". A null subject gets an empty course id, so it can never match.
        for (int i = 0; i < data.size(); i++) {
            RecordSubjectBean recordSubjectBean = data.get(i);
            RecordListFragment listFragment = new RecordListFragment();
            listFragment.setCourse(getDownloadCourse(recordSubjectBean));
            fragmentList.add(listFragment);
            String cid = "";
            if (recordSubjectBean != null) {
                cid = recordSubjectBean.getCourseId();
            }
            Bundle bundle = new Bundle();
            bundle.putString("record_courseId", cid);
            // Only the matching subject's page receives "record_id". For subjects [A, B, C] with
            // currentCourseId B, currentSubjectPos becomes 1 and only B's bundle carries the
            // record id. With no match, the position keeps its earlier value, which is 0 on the
            // first load.
            if (cid.equals(currentCourseId)) {
                currentSubjectPos = i;
                bundle.putString("record_id", recordId);
            }
            listFragment.setArguments(bundle);
        }
        fragmentAdapter = new RecordListFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        recordViewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every subject page stays in memory instead
        // of being recreated when it scrolls away.
        recordViewPager.setOffscreenPageLimit(data.size());
        recordRcvSubject.scrollToPosition(currentSubjectPos);
        recorddSubjectAdapter.setcurrentSubject(currentSubjectPos);
        recordViewPager.setCurrentItem(currentSubjectPos);
        // Loaded explicitly because the page listener is attached only after setCurrentItem, so
        // the initial page never goes through onPageSelected.
        fragmentList.get(currentSubjectPos).loadData();

        recordViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe mirrors the tap path in reverse: it updates the shared index, asks the
                // page for its data and syncs the subject strip.
                currentSubjectPos = position;
                fragmentList.get(position).getData();
                recordRcvSubject.scrollToPosition(position);
                recorddSubjectAdapter.setcurrentSubject(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passes the topic id and class type as arguments before adding the fragment. setArguments is
     * only accepted while the fragment is not added, so hideNoteList must remove it before the
     * next call.
     */
    @Override
    public void showNoteList(String courId,int classType) {
        LogUtils.e("showNoteList： " + recordId);
        Bundle bundle = new Bundle();
        bundle.putString("topicId", courId);
        bundle.putInt("type",  classType);
        vedioNoteFragment.setArguments(bundle);
        transaction = manager.beginTransaction();
        // Animates the enter only, with no exit animation in this transaction.
        transaction.setCustomAnimations(R.anim.base_anim_bottom_enter, 0);
        transaction.add(R.id.fl_record_noteList, vedioNoteFragment, "VedioNoteFragment");
        // commitAllowingStateLoss lets this run even after the activity state has been saved. The
        // change is then not restored if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideNoteList() {
        LogUtils.e("hideNoteList");
        // Animates the exit only, mirroring showNoteList.
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(0, R.anim.base_anim_bottom_exit);
        transaction.remove(vedioNoteFragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Builds the download and playback descriptor for a chosen record and then checks whether it
     * is already downloaded. The subject is taken from currentSubjectPos, not from the courseId
     * argument, which is passed on unchanged.
     */
    public void isHaveDownloadSuccess(RecordListAdapter adapter, String courseId, DownloadRecord downloadRecord,boolean isSave) {
        DownloadCourse downloadCourse = getDownloadCourse(recorddSubjectAdapter.getData().get(currentSubjectPos));
        downloadRecord.setCourse(downloadCourse);
        downloadRecord.setCourseId(downloadCourse.getSubjectId());
        //被下载的视频对应的信息放入downloadInfoBean
        downloadInfoPolyvBean = new DownloadInfoPolyvBean();
        downloadInfoPolyvBean.setUid(user_id);
        // Starts at the liuChang bitrate. downloadVod overwrites it with the definition the user
        // picks.
        downloadInfoPolyvBean.setBitrate(PolyvBitRate.liuChang.getNum());
        downloadInfoPolyvBean.setClassName(downloadRecord.getCourse().getCourseTitle());
        // The class id is the commodity id followed by the 录播 enum name, for example "123录播" for
        // commodity 123. The lookup below builds the same key.
        downloadInfoPolyvBean.setClassId(downloadRecord.getCourse().getCommodityId() + DownClassTypeEnum.录播.name());
        downloadInfoPolyvBean.setClassLabel(DownClassTypeEnum.录播.name());
        downloadInfoPolyvBean.setClassPic(!TextUtils.isEmpty(downloadCourse.getPic()) ? downloadCourse.getPic() : "");
        downloadInfoPolyvBean.setVedioType(2);
        downloadInfoPolyvBean.setVedioState(DownloadStatusNew.DEFAULT.ordinal());
        downloadInfoPolyvBean.setVedioTitle(downloadRecord.getTitle());
        downloadInfoPolyvBean.setVedioSizeAll(0l);
        downloadInfoPolyvBean.setVedioSizeDownload(0l);
        downloadInfoPolyvBean.setVedioDuration(0l);
        // The whole DownloadRecord is serialized here. initPlay parses it back, so the vid,
        // bitrate and log params used for playback come from this JSON.
        downloadInfoPolyvBean.setVedioJson(JsonUtils.BeanTojson(downloadRecord, DownloadRecord.class));
        downloadInfoPolyvBean.setVodId(downloadRecord.getVid());
        downloadInfoPolyvBean.setVodLocalPath("");
        downloadInfoPolyvBean.setClassPackageID("");
        downloadInfoPolyvBean.setClassPackageName("");
        

        // Asynchronous lookup by vod id and class id. A non-empty result marks the record as
        // available offline, while an error or empty result means online playback. Both paths
        // continue into checkNetWork with the same arguments.
        DownloadMethodCall.getInstance().isHaveDownloadSuccess(
                downloadInfoPolyvBean.getVodId(),
                downloadCourse.getCommodityId() + DownClassTypeEnum.录播.name(),
                new IBaseResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        isOffline = !TextUtils.isEmpty(data);
                        checkNetWork(adapter, courseId,downloadRecord.getRecordId(),isSave);
                    }
                    @Override
                    public void onError(String err) {
                        isOffline = false;
                        checkNetWork(adapter, courseId,downloadRecord.getRecordId(),isSave);
                    }
                });
    }

    @Override
    public void checkNetWork(RecordListAdapter recordListAdapter, String courseId,String recordId,boolean isSave) {
        // Registers the record with the presenter before anything else. The evaluate view stays
        // hidden until the new video is prepared.
        mPresenter.putRecordId(courseId,recordId,isSave);
        recordDvEvaluate.setVisibility(View.GONE);
        // Speed resets to 1 for every newly chosen record.
        currentMultiple = 1;
        hideAllFragment();
        // Saves the position of the video being left. On the very first selection the player has
        // no vid, so nothing is saved.
        if (!TextUtils.isEmpty(polyvVideoView.getCurrentVideoId())) {
            mPresenter.putCurrentPosition(user_id,polyvVideoView);
        }
        this.recordListAdapter = recordListAdapter;
        // The vod id, the record id and the adapter are replaced only after the old position is
        // saved.
        currentVid = downloadInfoPolyvBean.getVodId();
        this.recordId = recordId;
        // Offline copies play at once. Online playback checks the network type: none shows a toast
        // only, mobile asks for confirmation first, and Wi-Fi plays directly. Any other value does
        // nothing.
        if (isOffline) {
            initPlay();
        } else {
            int netType = NetWorkUtils.checkNetworkState(this);
            if (NetWorkStateEnum.没有网络.ordinal()==netType) {

                showToast(getString(R.string.no_network));
            }  else if (NetWorkStateEnum.手机网络.ordinal()==netType ) {

                // Confirming calls initPlay, and cancelling just closes the dialog, leaving the
                // previous video released or unchanged.
                sampleDialog = new SampleDialog(this, getString(R.string.no_wifi), getString(R.string.continue_play), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sampleDialog.dismiss();
                        initPlay();
                    }
                }, getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sampleDialog.dismiss();
                    }
                });
                sampleDialog.show();
            } else if (NetWorkStateEnum.无线网络.ordinal()==netType ) {
                initPlay();
            }
        }
    }

    private void initVideoView() {
        // Sets the player height to 202/360 of the screen width, for example 1080 px wide gives a
        // height of 606 px.
        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) recordViewLayout.getLayoutParams();
        videoLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = new Double(DensityUtils.getWidthPx(mContext) * 202 / 360).intValue();
        recordViewLayout.setLayoutParams(videoLayoutParams);

        // The controller is configured against the player container and given the big start button
        // to toggle.
        polyvPlayerMediaController.initConfig(recordViewLayout);

        polyvPlayerMediaController.setStartImageBigView(recordIvStartBtnBig);

        // The question and auxiliary views each need a reference to the main player.
        polyvPlayerQuestionView.setPolyvVideoView(polyvVideoView);

        polyvAuxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);

        polyvPlayerAuxiliaryView.setPolyvVideoView(polyvVideoView);
        polyvVideoView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_bg_13));
        polyvVideoView.setMediaController(polyvPlayerMediaController);
        polyvVideoView.setAuxiliaryVideoView(polyvAuxiliaryVideoView);
        polyvVideoView.setPlayerBufferingIndicator(recordLoadingProgress);
        // Enables ads, teasers, questions, subtitles, preloading and auto-continue on the player
        // itself, before any vid is set.
        polyvVideoView.setOpenAd(true);
        polyvVideoView.setOpenTeaser(true);
        polyvVideoView.setOpenQuestion(true);
        polyvVideoView.setOpenSRT(true);
        polyvVideoView.setOpenPreload(true, 2);
        polyvVideoView.setAutoContinue(true);
        // 设置需要视频手势操作
        polyvVideoView.setNeedGestureDetector(true);
        // 设置viewerId
        polyvVideoView.setViewerId(AppUtils.getAppComponent(this).getUserInfoHelper().getSSO_id() + "");

        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onPrepared() {
                // The prepared callback can arrive after the activity has started closing. In that
                // case it does nothing.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                definitionDialog = new ChooseDefinitionDialog(mContext,polyvVideoView);
                if (polyvPlayerMediaController != null) {
                    recordIvBackUnplay.setVisibility(View.GONE);
                    polyvPlayerMediaController.preparedView();
                    // Resumes from the saved position unless it is within the last second. For
                    // example, with a duration of 600000 ms and a saved position of 599500 ms,
                    // playback restarts at 0.
                    lastPostion = mPresenter.getLastPosition(user_id,polyvVideoView);
                    if (lastPostion >= polyvVideoView.getDuration() - 1000) {
                        lastPostion = 0;
                    }
                    polyvVideoView.seekTo(lastPostion);
                    // Reapplies the chosen speed, because each prepared video starts at its
                    // default speed.
                    polyvVideoView.setSpeed(currentMultiple);
                    // The definition and speed panels are rebuilt from the newly prepared video.
                    definitionFragment.initDefinitionView(polyvVideoView);
                    multipleFragment.initMultipleView(polyvVideoView);
                    mPresenter.setStartTime();
                    // The evaluate button appears only once a video is prepared, which guarantees
                    // a filled downloadInfoPolyvBean for setHasEvalaute.
                    recordDvEvaluate.setVisibility(View.VISIBLE);
                } else {
                    showToast(getString(R.string.net_error_overtime));
                }
            }
        });

        polyvVideoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {

            }
        });

        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Only logs code 701. Code 702, which the log text labels the end of buffering,
                // also reports a play flag for the current record. The listener returns true for
                // every code.
                switch (what) {
                    case 701:
                        LogUtils.e("onInfo", "缓冲开始");
                        break;
                    case 702:
                        LogUtils.e("onInfo", "缓冲结束");
                        mPresenter.sendPlayFlag(recordId);
                        break;
                }
                return true;
            }
        });
        // Local playback only: play and pause events are written to the database through the
        // presenter with the current position, and on play with the duration as well.
        polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                if(polyvVideoView!=null&&polyvVideoView.isLocalPlay()){
                    mPresenter.insertOffLineVodResumeToDB(recordId, polyvVideoView.getCurrentPosition(),polyvVideoView.getDuration());
                }
            }

            @Override
            public void onPause() {
                if(polyvVideoView!=null&&polyvVideoView.isLocalPlay()){
                    mPresenter.insertOffLineVodPauseToDB(polyvVideoView.getCurrentPosition());
                }
            }

            @Override
            public void onCompletion() {

            }
        });

        polyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as a toast, while the rest are only
                // logged.
                if (status < 60) {
                    showToast(String.format("状态错误 %d", status));
                } else {
                    LogUtils.e("setOnVideoStatusListener", String.format("状态正常 %d", status));
                }
            }
        });

        polyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int what) {
                // Maps each error code to a user message, and unlisted codes get a generic
                // message. Codes 30013 and 30016 keep the initial message. Every code ends in the
                // retry dialog.
                String des = "播放地址异常，无法播放";
                switch (what) {
                    case 20003:
                        des = "无法连接网络，请连接网络后播放";
                        break;
                    case 20004:
                        des = "流量超标";
                        break;
                    case 20005:
                        des = "账号过期";
                        break;
                    case 20007:
                        des = "本地视频文件损坏，请重新下载";
                        break;
                    case 20008:
                        des = "播放异常，请重新播放";
                        break;
                    case 20009:
                        des = "非法播放";
                        break;
                    case 20010:
                        ((RecordService) ARouter.getInstance().build("/record/RecordService").navigation()).initPolyvCilent();
                        des = "正在初始化，请3秒后点击重新播放";
                        break;
                    case 20011:
                        des = "视频状态异常，无法播放";
                        break;
                    case 20014:
                        des = "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    case 20015:
                        des = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;
                    case 20016:
                        des = "视频信息加载失败，请重新播放";
                        break;
                    case 20017:
                        des = "MP4 播放地址服务器数据错误";
                        break;
                    case 20018:
                        des = "HLS 播放地址服务器数据错误";
                        break;
                    case 30001:
                        des = "请设置播放速度";
                        break;
                    case 30002:
                        des = "没有下载该视频，或者不支持该分辨率播放。";
                        break;
                    case 30003:
                        des = "视频不支持1.5倍自动清晰度播放";
                        break;
                    case 30004:
                        des = "视频不支持1.5倍当前清晰度播放";
                        break;
                    case 30005:
                        des = "1.5倍当前清晰度视频正在编码中";
                        break;
                    case 30006:
                        des = "HLS 1.5倍播放地址服务器数据错误";
                        break;
                    case 30007:
                        des = "切换清晰度相同，请选择其它清晰度";
                        break;
                    case 30008:
                        des = "切换播放速度相同，请选择其它播放速度";
                        break;
                    case 30009:
                        des = "未开始播放视频不能切换清晰度，请先播放视频";
                        break;
                    case 30010:
                        des = "未开始播放视频不能切换播放速度，请先播放视频";
                        break;
                    case 30011:
                        des = "视频信息加载中出现异常，请重新播放";
                        break;
                    case 30012:
                        des = "视频问答数据加载失败，请重新播放";
                        break;
                    case 30013:
                    case 30016:
                        break;
                    case 30014:
                        des = "视频没有这个清晰度，请切换其它清晰度";
                        break;
                    case 30015:
                        des = "播放授权获取失败，请重新播放";
                        break;
                    case 30017:
                        des = "视频异常结束，请重新播放";
                        break;
                    case 30018:
                        des = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;
                    default:
                        des = "播放异常，请联系管理员或者客服";
                        break;
                }
                LogUtils.e("(error code " + what + ")");
                showErrorDiglog(des);
                return true;
            }
        });

        polyvVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // Generic player errors also open the retry dialog, with the text depending on
                // whether any network is present.
                int netType = NetWorkUtils.checkNetworkState(mContext);
                if (NetWorkStateEnum.没有网络.ordinal() == netType) {
                    showErrorDiglog(getString(R.string.no_network));
                } else {
                    showErrorDiglog(getString(R.string.record_play_error));
                }
                return true;
            }
        });
        polyvVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO polyvADMatterVO) {
                // The ad overlay shows the ad material, and the countdown's onEnd hides it again.
                polyvPlayerAuxiliaryView.show(polyvADMatterVO);
            }

        });
        polyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // Shows the remaining ad seconds, for example 5 is rendered into the text as "5秒".
                recordCountDown.setText(String.format("广告也精彩：%d秒", time));
                recordCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                recordCountDown.setVisibility(View.GONE);
                polyvPlayerAuxiliaryView.hide();
            }

        });
        polyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO video) {
                LogUtils.e("setOnAdvertisementEventListener", "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO video) {

                // The ad link opens in an external viewer only if it parses as a java.net.URL. A
                // malformed link is logged and ignored.
                if (!TextUtils.isEmpty(video.getAddrUrl())) {
                    try {
                        new URL(video.getAddrUrl());
                    } catch (MalformedURLException e) {
                        LogUtils.e("setOnAdvertisementEventListener", PolyvSDKUtil.getExceptionFullMessage(e,
                                -1));
                        return;
                    }

                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(video.getAddrUrl()));
                    startActivity(it);
                }
            }

        });

        polyvVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(@NonNull PolyvQuestionVO polyvQuestionVO) {
                // Only questions whose getType() is 0 are shown.
                if (polyvQuestionVO.getType() == 0) {
                    polyvPlayerQuestionView.show(polyvQuestionVO);
                }
            }

        });

        polyvVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String advertTitle) {
                // Teasers share the auxiliary overlay with ads, and the teaser countdown's onEnd
                // hides it.
                polyvPlayerAuxiliaryView.show(advertTitle);
            }
        });

        polyvVideoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                polyvPlayerAuxiliaryView.hide();
            }
        });

        // Both callback forms show the same tips text, and the time variant ignores currentTime.
        polyvVideoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(@NonNull String tipsVO, int currentTime) {
                polyvPlayerQuestionView.showAnswerTips(tipsVO);
            }

            @Override
            public void onTips(@NonNull String tipsVO) {
                polyvPlayerQuestionView.showAnswerTips(tipsVO);
            }
        });

        // 播放完成的监听器
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                    // The finish is reported only when auto-play is enabled in the presenter. The
                    // report uses the current record id.
                    if (mPresenter.getAutoPlaySate()){
                        mPresenter.postPlayFinish(recordId);
                    }
            }
        });

        // 设置字幕显示监听器来显示字幕
        polyvVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable PolyvSRTItemVO itemVO) {
                // A null item clears the text but keeps the view visible. initPlay hides the view
                // when the next video loads.
                if (itemVO == null) {
                    recordSrtTv.setText("");
                } else {
                    recordSrtTv.setText(itemVO.getSubTitle());
                }
                recordSrtTv.setVisibility(View.VISIBLE);
            }
        });
        // 设置亮度调节的手势
        polyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean down, boolean up) {
                // Each left-side upward gesture step raises brightness by 5, capped at 100, so 98
                // becomes 100. The light view reflects the new value, and the up flag marks the
                // end of the gesture.
                int MAX_VALUE = 100;
                int nowVolume = polyvVideoView.getBrightness(RecordActivity.this) + 5;
                if (nowVolume > MAX_VALUE) {
                    nowVolume = MAX_VALUE;
                }
                polyvVideoView.setBrightness(RecordActivity.this, nowVolume);
                polyvPlayerLightView.setViewLightValue(nowVolume, up);
            }
        });
        polyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean down, boolean up) {
                // Each left-side downward step lowers brightness by 5, floored at 0, so 3 becomes
                // 0.
                int MIN_VALUE = 0;
                int nowVolume = polyvVideoView.getBrightness(RecordActivity.this) - 5;
                if (nowVolume < MIN_VALUE) {
                    nowVolume = MIN_VALUE;
                }
                polyvVideoView.setBrightness(RecordActivity.this, nowVolume);
                polyvPlayerLightView.setViewLightValue(nowVolume, up);
            }
        });
        // 设置音量调节的手势
        polyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean down, boolean up) {
                LogUtils.e("setOnGestureRightUpListener", String.format("RightUp %b %b volume %d", down, up,
                        polyvVideoView.getVolume()));
                // Each right-side upward step raises the volume by 10, capped at 100, so 95
                // becomes 100.
                int MAX_VALUE = 100;
                int nowVolume = polyvVideoView.getVolume() + 10;
                if (nowVolume > MAX_VALUE) {
                    nowVolume = MAX_VALUE;
                }
                polyvVideoView.setVolume(nowVolume);
                polyvPlayerVolumeView.setViewVolumeValue(nowVolume, up);
            }
        });
        polyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean down, boolean up) {
                LogUtils.e("setOnGestureRightDownListener", String.format("RightDown %b %b volume %d", down, up,
                        polyvVideoView.getVolume()));
                // Each right-side downward step lowers the volume by 10, floored at 0, so 6
                // becomes 0.
                int MIN_VALUE = 0;
                int nowVolume = polyvVideoView.getVolume() - 10;
                if (nowVolume < MIN_VALUE) {
                    nowVolume = MIN_VALUE;
                }
                polyvVideoView.setVolume(nowVolume);
                polyvPlayerVolumeView.setViewVolumeValue(nowVolume, up);
            }
        });
        // 设置左滑快退的手势
        polyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean down, boolean up) {
                LogUtils.e("setOnGestureSwipeLeftListener", String.format("SwipeLeft %b %b", down, up));
                // fastForwardPos 0 means no swipe is in progress, so the first event reads the
                // current position. Each further event steps back 10000 ms. When the target
                // reaches 0 or below it is stored as -1, so the next event does not mistake it for
                // "unset" and reread the position. For example, from 25000 the steps are 15000,
                // 5000 and -1, and lifting the finger seeks to 0.
                int offset = 10000;
                if (fastForwardPos == 0) {
                    fastForwardPos = polyvVideoView.getCurrentPosition();
                }
                // On release the target is clamped to 0, the player seeks there, playback restarts
                // if it had completed, and the shared target is reset for the next gesture.
                if (up) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    polyvVideoView.seekTo(fastForwardPos);
                    if (polyvVideoView.isCompletedState()) {
                        polyvVideoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= offset;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, polyvVideoView.getDuration(), up, false);
            }
        });
        // 设置右滑快进的手势
        polyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean down, boolean up) {
                LogUtils.e("setOnGestureSwipeRightListener", String.format("SwipeRight %b %b", down, up));
                // Mirrors the left swipe, stepping forward 10000 ms per event and clamping to the
                // duration. For example, with a duration of 60000 starting at 45000, the steps are
                // 55000 and 60000, and release seeks to 60000.
                int offset = 10000;
                if (fastForwardPos == 0) {
                    fastForwardPos = polyvVideoView.getCurrentPosition();
                }
                if (up) {
                    if (fastForwardPos > polyvVideoView.getDuration()) {
                        fastForwardPos = polyvVideoView.getDuration();
                    }
                    polyvVideoView.seekTo(fastForwardPos);
                    if (polyvVideoView.isCompletedState()) {
                        polyvVideoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += offset;
                    if (fastForwardPos > polyvVideoView.getDuration()) {
                        fastForwardPos = polyvVideoView.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, polyvVideoView.getDuration(), up, true);
            }
        });
        // 设置单击的手势
        polyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean down, boolean up) {
                // Taps toggle the controller only while the player is in a playback state. Before
                // a video is prepared, taps are ignored.
                if (!polyvVideoView.isInPlaybackState()) {
                    return;
                }
                if (polyvPlayerMediaController != null) {
                    if (polyvPlayerMediaController.isShowing()) {
                        polyvPlayerMediaController.hide();
                    } else {
                        polyvPlayerMediaController.show();
                    }
                }
            }
        });

        // The lookup is given the portrait code, so the controller starts in portrait. The null
        // check covers codes the enum does not know.
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.portrait.getCode());
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:
                polyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:
                polyvPlayerMediaController.changeToPortrait();
                break;
        }

    }

    /**
     * Starts playback of the record held in downloadInfoPolyvBean, so isHaveDownloadSuccess and
     * checkNetWork must already have set it and recordListAdapter. An empty vid stops with a toast
     * before any state changes.
     */
    private void initPlay() {

        DownloadRecord downloadRecord = JsonUtils.jsonToBean(downloadInfoPolyvBean.getVedioJson(), DownloadRecord.class);
        LogUtils.e("initPlay", "videoId: " + downloadRecord.getVid());
        if (TextUtils.isEmpty(downloadRecord.getVid())) {
            showToast("暂无该视频");
            return;
        }
        isPlaying = true;
        // The big start button and the cover picture give way to the player.
        if (recordIvStartBtnBig.getVisibility() == View.VISIBLE) recordIvStartBtnBig.setVisibility(View.GONE);
        if (recordIvOriginPic.getVisibility() == View.VISIBLE) recordIvOriginPic.setVisibility(View.GONE);
        // Marks the new record by its unique id. If it belongs to the same list as before, or this
        // is the first play, that list is refreshed. Otherwise the old list's mark is cleared with
        // an empty id.
        recordListAdapter.setCurrentPos(downloadRecord.getUniqueId());
        if (lastAdapter == null || lastAdapter == recordListAdapter) {
            recordListAdapter.notifyDataSetChanged();
        } else {
            lastAdapter.setCurrentPos("");
        }
        lastAdapter = recordListAdapter;

        // The record's five log params are passed to the player before the vid is set.
        polyvVideoView.setViewLogParam1(downloadRecord.getParam1());
        polyvVideoView.setViewLogParam2(downloadRecord.getParam2());
        polyvVideoView.setViewLogParam3(downloadRecord.getParam3());
        polyvVideoView.setViewLogParam4(downloadRecord.getParam4());
        polyvVideoView.setViewLogParam5(downloadRecord.getParam5());


        // Releases the previous video and resets every overlay, indicator and subtitle so nothing
        // from the last video shows on the new one.
        polyvVideoView.release();
        recordSrtTv.setVisibility(View.GONE);
        polyvPlayerMediaController.hide();
        recordLoadingProgress.setVisibility(View.GONE);
        polyvPlayerQuestionView.hide();
        polyvAuxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        polyvPlayerAuxiliaryView.hide();
        recordCountDown.setVisibility(View.GONE);
        polyvPlayerFirstStartView.hide();
        int currentBitrate;
        // With no bitrate stored in the presenter (-1) and online playback, the chaoQing bitrate
        // is used. Otherwise the record's own bitrate is used, including every offline play.
        if (mPresenter.getBitrate() == -1 && !isOffline) {
            currentBitrate = PolyvBitRate.chaoQing.getNum();
        } else {
            currentBitrate = downloadRecord.getPolyvBitrate();
        }
        polyvVideoView.setVid(downloadRecord.getVid(), currentBitrate, false);
    }


    @Override
    public void definitionPlay(int currentBitrate){
        // Saves the position first. The stored bitrate also becomes the choice in later initPlay
        // calls, because getBitrate no longer returns -1.
        mPresenter.putCurrentPosition(user_id,polyvVideoView);
        mPresenter.setBitrate(currentBitrate);
        polyvVideoView.changeBitRate(currentBitrate,false);
    }

    @Override
    public void multiplePlay(float currentMultiple) {
        // The speed is kept in currentMultiple as well, so onPrepared can reapply it after a
        // bitrate change or re-preparation.
        if (polyvVideoView!=null){
            this.currentMultiple = currentMultiple;
            polyvVideoView.setSpeed(currentMultiple);
        }

    }

    /**
     * Screen orientation with numeric codes 3 and 4. getPlayMode maps a code back to its constant
     * and returns null for any other code.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return PlayMode.landScape;
                case 4:
                    return PlayMode.portrait;
            }
            return null;
        }
    }
    /**
     * Jumps forward 15000 ms, or to the end if less than that remains. For example, at 50000 of
     * 60000 it seeks to 60000. Playback restarts if it had completed.
     */
    public void forWardPlay(){
        if (polyvVideoView == null)
            return;
        if (polyvVideoView.getCurrentPosition() + 15000 >= polyvVideoView.getDuration())
            polyvVideoView.seekTo(polyvVideoView.getDuration());
        else
            polyvVideoView.seekTo(polyvVideoView.getCurrentPosition() + 15000);
        if (polyvVideoView.isCompletedState())
            polyvVideoView.start();
    }
    /**
     * Jumps back 15000 ms, stopping at 0. For example, at 9000 it seeks to 0. Playback restarts if
     * it had completed.
     */
    public void backWardPlay(){
        if (polyvVideoView == null)
            return;
        if (polyvVideoView.getCurrentPosition() - 15000 <= 0)
            polyvVideoView.seekTo(0);
        else
            polyvVideoView.seekTo(polyvVideoView.getCurrentPosition() - 15000);
        if (polyvVideoView.isCompletedState())
            polyvVideoView.start();
    }

    @Override
    public void showDefinitionDialog() {
        // The dialog exists only after the first video is prepared, so earlier calls do nothing.
        if (definitionDialog != null) {
            definitionDialog.show();
        }
    }

    @Override
    public void cancelDefinitionDialog() {
        if (definitionDialog != null) {
            if (definitionDialog.isShowing()) {
                definitionDialog.cancel();
            }
        }
    }


    @Override
    public void downloadVod(Integer definitionIndex) {
        // Does nothing until a record has been chosen. Otherwise the chosen definition overwrites
        // the default bitrate set in isHaveDownloadSuccess, and the storage permission check
        // follows.
        if (downloadInfoPolyvBean != null) {
            downloadInfoPolyvBean.setBitrate(definitionIndex);
            cancelDefinitionDialog();
            getStoragePermissions();
        }
    }

    private RecordAddDownLoadTipsDialog addDownLoadDialog;

    @Override
    public void showAddDownLoadDialog(boolean isSuccess) {
        // The dialog's button opens the Flutter download page through MainKjService. After showing
        // the dialog, the presenter starts its countdown.
        addDownLoadDialog = new RecordAddDownLoadTipsDialog(RecordActivity.this, isSuccess, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
                mainKjService.jumpToFlutter("flutter://download_loading", new HashMap<>());
            }
        });
        addDownLoadDialog.show();
        mPresenter.startThreeCountDown();
    }

    @Override
    public void dismissAddDownloadDialog() {
        // Assumes showAddDownLoadDialog has already created the dialog.
        if (addDownLoadDialog.isShowing()) {
            addDownLoadDialog.dismiss();
        }
    }


    /**
     * EasyPermissions calls this method again once request code 5 is granted, so readyDownload
     * runs after the user allows access. The same code must be passed to requestPermissions below.
     */
    @AfterPermissionGranted(5)
    private void getStoragePermissions() {

        //先判断有没有读取SDCard的权限
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(RecordActivity.this, perms)) {
            readyDownload();
        } else {
            //申请存储读写权限
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.download_permissions_storage), 5, perms);
        }
    }

    public void readyDownload() {
        // Hands the descriptor to the presenter, which continues the download flow.
        mPresenter.getDownloadInfo(downloadInfoPolyvBean);
    }

    @Override
    public void checkNetWorkForDownLoad() {
        // Applies the same network rules as playback: no network shows a toast, mobile data asks
        // for confirmation, and Wi-Fi downloads directly.
        int netType = NetWorkUtils.checkNetworkState(RecordActivity.this);
        if (NetWorkStateEnum.没有网络.ordinal()==netType) {
            showToast(getString(R.string.no_network));
        } else if (NetWorkStateEnum.手机网络.ordinal()==netType) {

            sampleDownLoadDialog = new SampleDialog(RecordActivity.this, getString(R.string.download_not_wifi), "继续下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sampleDownLoadDialog.dismiss();
                    startDownload();
                }
            }, getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sampleDownLoadDialog.dismiss();
                }
            });
            sampleDownLoadDialog.show();
        } else if (NetWorkStateEnum.无线网络.ordinal()==netType) {
            startDownload();
        }
    }

    public void startDownload() {
        // Starts the download of the current descriptor and then shows the added-to-downloads
        // dialog with isSuccess false.
        LogUtils.w("ktkt-startDownload=" + downloadInfoPolyvBean.toString());
        mPresenter.startDownload(downloadInfoPolyvBean);
        showAddDownLoadDialog(false);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen and hides the subject list and notes. Portrait restores both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

            recordRelativeLayout.setVisibility(View.GONE);
            recordFlNoteList.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            recordRelativeLayout.setVisibility(View.VISIBLE);
            recordFlNoteList.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After the feedback page, which was marked 后台播放 in setHasEvalaute, nothing is resumed
        // because onPause did not stop anything. In every case the state is reset to 重置
        // afterwards.
        if(mPresenter.getEvaluateState()==VedioPlayTypeEnum.后台播放.ordinal()){

        }else {
            // Resumes only if the player was playing when paused, and hides a pause ad that is
            // still showing.
            if (isPlay) {
                polyvVideoView.onActivityResume();
                //隐藏
                if (polyvPlayerAuxiliaryView.isPauseAdvert() && isPlay) {
                    polyvPlayerAuxiliaryView.hide();
                }
            }
            polyvPlayerMediaController.resume();
        }
        mPresenter.setEvaluateState(VedioPlayTypeEnum.重置.ordinal());
    }

    @Override
    protected void onPause() {
        // With background play enabled, or while the feedback page is on top, the player keeps
        // running. Otherwise it stops, records whether it was playing, saves the position and
        // hides the gesture indicators.
        if (!mPresenter.getBgPlaySate()){
            if (polyvVideoView != null&&mPresenter.getEvaluateState()!=VedioPlayTypeEnum.后台播放.ordinal()) {
                isPlay = polyvVideoView.onActivityStop();
                mPresenter.putCurrentPosition(user_id,polyvVideoView);
                polyvVideoView.clearGestureInfo();
                polyvPlayerProgressView.hide();
                polyvPlayerVolumeView.hide();
                polyvPlayerLightView.hide();
                polyvPlayerMediaController.pause();
            }
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Saves the position before destroying the player, so the next visit can resume there.
        loadingDialog.dismiss();
        if (polyvVideoView != null) {
            mPresenter.putCurrentPosition(user_id,polyvVideoView);
            polyvVideoView.destroy();
            polyvPlayerQuestionView.hide();
            polyvPlayerAuxiliaryView.hide();
            polyvPlayerFirstStartView.hide();
            polyvPlayerMediaController.disable();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {

        // In landscape, Back first returns to portrait and only a second Back leaves the screen.
        if (PolyvScreenUtils.isLandscape(this)) {
            if (polyvPlayerMediaController != null) {
                polyvPlayerMediaController.changeToPortrait();
                return;
            }
        }
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK on to the caller when a 视频播放 request returns OK.
        if (requestCode == RequestCodeEnum.视频播放.ordinal() && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
        }

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    /**
     * Views are bound by ButterKnife to the record_act_record layout. Most of the bindings below
     * use numeric resource ids.
     */
    @BindView(R.id.dv_record_evaluate)
    EvaluateDragView recordDvEvaluate;
    @BindView(2131427698)
    ImageView recordIvBackUnplay;
    @BindView(2131427961)
    ImageView recordIvOriginPic;
    @BindView(2131428295)
    TextView recordTvSubjectTitle;
    @BindView(2131428002)
    RelativeLayout recordViewLayout;
    /**
     * The player that all listeners, gestures and lifecycle methods above operate on.
     */
    @BindView(2131427949)
    PolyvVideoView polyvVideoView;
    @BindView(2131427700)
    ImageView recordIvStartBtnBig;
    @BindView(2131428290)
    TextView recordCountDown;
    @BindView(2131427873)
    PolyvPlayerMediaController polyvPlayerMediaController;
    /**
     * Hidden in initPlay and onDestroy.
     */
    @BindView(2131427892)
    PolyvPlayerPreviewView polyvPlayerFirstStartView;
    @BindView(2131427952)
    ProgressWheel recordLoadingProgress;
    @BindView(2131427699)
    ImageView recordLogo;
    @BindView(2131427894)
    PolyvPlayerQuestionView polyvPlayerQuestionView;
    @BindView(2131427850)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(2131428293)
    TextView recordSrtTv;
    @BindView(2131427847)
    PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;
    @BindView(2131427848)
    PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;
    @BindView(2131427872)
    PolyvPlayerLightView polyvPlayerLightView;
    @BindView(2131427950)
    PolyvPlayerVolumeView polyvPlayerVolumeView;
    @BindView(2131427893)
    PolyvPlayerProgressView polyvPlayerProgressView;
    @BindView(2131427846)
    PolyvPlayerAuditionView polyvPlayerAuditionView;
    /**
     * Container for the note-list fragment, hidden in landscape.
     */
    @BindView(2131427588)
    FrameLayout recordFlNoteList;
    /**
     * Holds the subject strip and pager. It is hidden on the empty and error pages and in
     * landscape.
     */
    @BindView(2131428001)
    RelativeLayout recordRelativeLayout;
    @BindView(2131428294)
    TextView recordTvSubjectCount;
    @BindView(2131428041)
    RecyclerView recordRcvSubject;
    /**
     * One page per subject, backed by fragmentList and kept in step with recordRcvSubject.
     */
    @BindView(2131428369)
    ViewPager recordViewPager;
}
