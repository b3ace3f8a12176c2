/*
 * Runs a live lesson room with the Gensee Player. initView reads the lesson from the intent and
 * fills an unset uid or nickname from the signed-in user; initData checks the network, and on a
 * non-mobile connection, or after the mobile-data dialog, initPlayer joins the room. The player's
 * callbacks are posted with runOnUiThread into the chat and question fragments, the line list and
 * the two mute flags. The one input box sends to whichever page the pager shows, and refreshInput
 * keeps its hint and enabled state matched to that page's mute flag. Back calls player.leave while
 * joined and onLeave finishes the screen; onDestroy releases the player.
 */
package com.mirenor.librarys.live.ui.liveplay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.PingEntity;
import com.gensee.entity.QAMsg;
import com.gensee.entity.SendText;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.OnQaListener;
import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.google.gson.Gson;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.base.BaseActivity;
import com.mirenor.librarys.base.bean.em.NetWorkStateEnum;
import com.mirenor.librarys.base.bean.em.VedioTypeEnum;
import com.mirenor.librarys.base.bean.em.VideoEnterTypeEnum;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.ui.view.dialog.SampleDialog;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.IndicatorViewPager;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.ScrollIndicatorView;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.slidebar.ColorBar;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.transition.OnTransitionTextListener;
import com.mirenor.librarys.base.ui.view.indicator.view.viewpager.SViewPager;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.NetWorkUtils;
import com.mirenor.librarys.base.utils.ScreenUtils;
import com.mirenor.librarys.genseelive.view.EvaluateDragView;
import com.mirenor.librarys.live.bean.QaBean;
import com.mirenor.librarys.live.bean.http.LiveInfoBean;
import com.mirenor.librarys.live.view.LivePlayDragView;
import com.mirenor.librarys.playback.ui.playback.PlayBackIndicationAdapter;
import com.mirenor.librarys.playback.ui.playback.chatlogfragment.PlayBackChatLogFragment;
import com.mirenor.librarys.playback.ui.playback.qafragment.PlayBackQaFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播课：展视互动（Gensee）的直播间。文档在上方，老师的视频在可拖动的小窗里（两者可互换），下方是聊天和问答，
 * 输入框发到当前的那一页。extra：LiveInfoJSON（LiveInfoBean：直播域名、直播间号、口令、昵称、用户id、课次id、禁言）、
 * video_enter_type（VideoEnterTypeEnum，原生进入的课次可评价）。
 */
@Route(path = "/base/LivePlayActivity")
public class LivePlayActivity extends BaseActivity<LivePlayPresenter> implements LivePlayContract.View, OnPlayListener {
    /**
     * The chat fragment is added first in initIndicatorTabView, so page 0 is chat and any other
     * page is the questions.
     */
    private static final int PAGE_CHAT = 0;

    @BindView(R.id.gs_liveplay_video)
    GSVideoView liveplayGsVideo;
    @BindView(R.id.iv_liveplay_video_swicth)
    ImageView liveplayIvVideoSwicth;
    @BindView(R.id.iv_liveplay_doc_swicth)
    ImageView liveplayIvDocSwicth;
    @BindView(R.id.dragview_liveplay_video)
    LivePlayDragView liveplayDragViewVideo;
    @BindView(R.id.dragview_liveplay_doc)
    LivePlayDragView liveplayDragViewDoc;
    @BindView(R.id.gs_liveplay_doc)
    GSDocViewGx liveplayGsDoc;
    @BindView(R.id.siv_liveplay_indicator)
    ScrollIndicatorView livePlayIndicator;
    @BindView(R.id.vp_liveplay)
    SViewPager viewPagerChatView;
    @BindView(R.id.fl_liveplay_more_btns)
    FrameLayout flLivePlayMoreBtns;
    @BindView(R.id.fl_liveplay_more)
    FrameLayout liveplayFltMore;
    @BindView(R.id.rl_liveplay_indicator_root)
    RelativeLayout rlIndicatorRoot;
    @BindView(R.id.fl_liveplay_keyboard)
    FrameLayout liveplayFltKeyBoard;
    @BindView(R.id.iv_liveplay_full)
    ImageView liveplayIvFull;
    @BindView(R.id.dv_liveplay_evaluate)
    EvaluateDragView liveplayDvEvaluate;
    @BindView(R.id.tv_liveplay_title)
    TextView liveplayTvTitle;

    /**
     * Never null after initView, which falls back to an empty bean.
     */
    private LiveInfoBean liveInfo;
    /**
     * A VideoEnterTypeEnum ordinal; only the 原生 entry can show the rating button.
     */
    private int enterType;
    /**
     * Made in initPlayer; null before that and after onDestroy, so sending and the video toggles
     * check it first.
     */
    private Player player;
    private PlayBackChatLogFragment chatFragment;
    private PlayBackQaFragment qaFragment;
    /** The room's questions by id: an update of one (its answer, or its cancellation) replaces or removes it. */
    private final Map<String, QAMsg> questions = new LinkedHashMap<>();
    /**
     * Filled by onIdcList, replaced whole on each report; the line dialog picks from it by
     * position.
     */
    private final List<PingEntity> lines = new ArrayList<>();
    private EditText etInput;
    private TextView tvVideo;
    private SampleDialog netDialog;
    /**
     * Set from the lesson at start and then by the room's own and room-wide chat mute callbacks.
     */
    private boolean chatMute;
    /**
     * The same for questions, from the ban-asking field and the question mute callbacks.
     */
    private boolean qaMute;
    /**
     * Changes only when the player accepts videoSet, and decides which way the video button
     * toggles.
     */
    private boolean videoClosed;
    /**
     * Set on a successful join, cleared on leave; back uses it to choose between leaving the room
     * and closing at once.
     */
    private boolean joined;
    /** false: the document is large and the video floats small; true: the reverse. */
    private boolean isSwitch;

    @Override
    protected void initInject() {
        // Must run before initPlayer, onJoin and the rating checks, which all call mPresenter.
        DaggerLivePlayComponent.builder()
                .appComponent(AppUtils.getAppComponent(this))
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadViewLayout() {
        // The screen stays lit for the whole lesson.
        ScreenUtils.keepScreenOn(this);
        setContentView(R.layout.liveplay_act_liveplay);
    }

    @Override
    protected void rxbus() {
    }

    @Override
    protected void initView() {
        // Gson gives null for a null or empty extra, so the lesson falls back to an empty bean and
        // later reads see defaults.
        liveInfo = new Gson().fromJson(getIntent().getStringExtra("LiveInfoJSON"), LiveInfoBean.class);
        if (liveInfo == null) {
            liveInfo = new LiveInfoBean();
        }
        enterType = getIntent().getIntExtra("video_enter_type", VideoEnterTypeEnum.原生.ordinal());
        UserInfoHelper userInfoHelper = AppUtils.getAppComponent(this).getUserInfoHelper();
        // A uid of 0 counts as unset and takes the user's SSO id; genseeUserId is built from it.
        if (liveInfo.getUid() == 0) {
            liveInfo.setUid(userInfoHelper.getSSO_id());
        }
        if (TextUtils.isEmpty(liveInfo.getNickname())) {
            // No user info or no nickname falls back to "someone", so the room is never joined
            // without a name.
            String name = userInfoHelper.getUserInfo() == null ? null : userInfoHelper.getUserInfo().getNickName();
            liveInfo.setNickname(TextUtils.isEmpty(name) ? "someone" : name);
        }
        liveplayTvTitle.setText(R.string.liveplay_title);
        // The document view takes no touches; its drag view starts disabled since the video floats
        // first (isSwitch false).
        liveplayGsDoc.setTouchforbidden(true);
        liveplayDragViewDoc.setEnabled(false);
        etInput = findViewById(R.id.et_liveplay_input);
        // A tap on the box opens the keyboard panel.
        etInput.setOnClickListener(v -> showKeyBoardFragment());
        // The raw text goes to sendMsg, which filters it and picks the page's target.
        findViewById(R.id.tv_liveplay_send).setOnClickListener(v -> sendMsg(new SendText(etInput.getText().toString())));
        initMoreButtons();
        initIndicatorTabView();
        initViewPageListener();
        initDialog();
        // 1 means banned; these run last because refreshInput reads etInput and the pager set up
        // above.
        refreshChatMute(liveInfo.getBanSpeaking() == 1);
        refreshQaMute(liveInfo.getBanAsking() == 1);
    }

    @Override
    protected void initData() {
        // Joining waits on the network check; with no network only a toast shows and the room is
        // never joined.
        checkNetWork();
    }

    /** The "more" panel: video on or off, and the room's lines. */
    private void initMoreButtons() {
        // Two equal-width buttons in a row, built in code and laid into the more panel that
        // onViewClick opens and closes.
        LinearLayout panel = new LinearLayout(this);
        panel.setBackgroundResource(R.color.base_bg_13);
        tvVideo = new TextView(this);
        tvVideo.setText(R.string.liveplay_audio_only);
        // The same button toggles: closeVideo while the video plays, openVideo once it is closed.
        tvVideo.setOnClickListener(v -> {
            if (videoClosed) {
                openVideo();
            } else {
                closeVideo();
            }
        });
        panel.addView(tvVideo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView line = new TextView(this);
        line.setText(R.string.liveplay_choose_line);
        line.setOnClickListener(v -> showChooseLine());
        panel.addView(line, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        liveplayFltMore.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initIndicatorTabView() {
        chatFragment = new PlayBackChatLogFragment();
        qaFragment = new PlayBackQaFragment();
        Bundle bundle = new Bundle();
        // The question page gets the same room user id the player joins with.
        bundle.putLong("genseeUserid", genseeUserId());
        qaFragment.setArguments(bundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(chatFragment);
        fragments.add(qaFragment);
        ColorBar colorBar = new ColorBar(mContext, ContextCompat.getColor(mContext, R.color.base_theme), 5);
        colorBar.setReduceWidth(getResources().getDimensionPixelSize(R.dimen.tab_playBack_paddingLeftAndRight) * 2);
        livePlayIndicator.setScrollBar(colorBar);
        livePlayIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.base_theme),
                ContextCompat.getColor(mContext, R.color.base_text_2)));
        // A limit of two keeps both pages and their fragments alive while the other page is shown.
        viewPagerChatView.setOffscreenPageLimit(fragments.size());
        new IndicatorViewPager(livePlayIndicator, viewPagerChatView)
                .setAdapter(new PlayBackIndicationAdapter(getSupportFragmentManager(), mContext, fragments));
    }

    @Override
    public void initViewPageListener() {
        viewPagerChatView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change closes the keyboard and resets the input to the new page's mute
                // flag.
                hideAllKeyboards();
                refreshInput();
            }
        });
    }

    @Override
    public void initDialog() {
        // Shown on mobile data: continue joins the room, cancel closes the screen.
        netDialog = new SampleDialog(this, getString(R.string.no_wifi), getString(R.string.continue_play), v -> {
            netDialog.dismiss();
            initPlayer(false);
        }, getString(R.string.cencel), v -> {
            netDialog.dismiss();
            finish();
        });
    }

    @Override
    public void checkNetWork() {
        // The state is compared by NetWorkStateEnum ordinal.
        int netState = NetWorkUtils.checkNetworkState(this);
        if (NetWorkStateEnum.没有网络.ordinal() == netState) {
            showToast(getString(R.string.no_network));
        } else if (NetWorkStateEnum.手机网络.ordinal() == netState) {
            netDialog.show();
        } else {
            initPlayer(false);
        }
    }

    /** Joins the room of the lesson. */
    @Override
    public void initPlayer(boolean isFullScreen) {
        // Only true forces landscape; both shown callers pass false and keep the current
        // orientation.
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // A new player each time; the views and listeners are attached before join so they are in
        // place for the room's first callbacks.
        player = new Player();
        player.setGSVideoView(liveplayGsVideo);
        player.setGSDocViewGx(liveplayGsDoc);
        initOnChatListener();
        initOnQaListener();
        // The presenter is given the same player.
        mPresenter.setPlayer(player);
        InitParam param = new InitParam();
        param.setDomain(liveInfo.getGenseeDomainName());
        param.setNumber(liveInfo.getLivenum());
        // Empty account and password; the room is entered with the domain, number, nickname,
        // getK() and the room user id.
        param.setLoginAccount("");
        param.setLoginPwd("");
        param.setNickName(liveInfo.getNickname());
        param.setServiceType(ServiceType.WEBCAST);
        param.setK(liveInfo.getK());
        param.setUserId(genseeUserId());
        // The join's outcome and later events come back through this activity's OnPlayListener
        // methods.
        player.join(this, param, this);
    }

    /** The user's id in the room: the uid offset by 1000000000, as in the replay. */
    private long genseeUserId() {
        // Adding a long keeps the sum in long arithmetic; e.g. uid 123 gives 1000000123.
        return liveInfo.getUid() + 1000000000L;
    }

    @Override
    public void onJoin(int result) {
        // View changes are posted to the UI thread with runOnUiThread.
        runOnUiThread(() -> {
            if (result == OnPlayListener.JOIN_OK) {
                joined = true;
                // Starts the watched-time count for the ten-minute rating check; a failed join
                // never sets it.
                mPresenter.setStartTime();
                // The rating button shows only for the 原生 entry with a lesson id to rate.
                if (enterType == VideoEnterTypeEnum.原生.ordinal() && !TextUtils.isEmpty(liveInfo.getClassplanLiveId())) {
                    liveplayDvEvaluate.setVisibility(View.VISIBLE);
                }
            } else {
                showToast(getString(R.string.liveplay_join_failed));
            }
        });
    }

    @Override
    public void onErr(int errCode) {
        // The error code is shown in brackets after the join-failed text.
        runOnUiThread(() -> showToast(getString(R.string.liveplay_join_failed) + "（" + errCode + "）"));
    }

    @Override
    public void onLeave(int reason) {
        // Cleared first, so back during closing no longer calls leave.
        joined = false;
        runOnUiThread(this::finish);
    }

    @Override
    public void onIdcList(List<PingEntity> idcs) {
        // The list is replaced on the UI thread, the same thread showChooseLine reads it on.
        runOnUiThread(() -> {
            lines.clear();
            lines.addAll(idcs);
        });
    }

    @Override
    public void initOnChatListener() {
        player.setOnChatListener(new OnChatListener() {
            @Override
            public void onChatWithPublic(ChatMsg msg) {
                // Each public message goes to the chat fragment on its own as a one-element list,
                // with the room number.
                runOnUiThread(() -> chatFragment.addChatMsg(null, liveInfo.getLivenum(), Collections.singletonList(msg), false));
            }

            @Override
            public void onMute(boolean isMute) {
                // The user's own mute and the room-wide mute set the same flag; the last callback
                // wins.
                runOnUiThread(() -> refreshChatMute(isMute));
            }

            @Override
            public void onRoomMute(boolean isMute) {
                runOnUiThread(() -> refreshChatMute(isMute));
            }
        });
    }

    @Override
    public void initOnQaListener() {
        player.setOnQaListener(new OnQaListener() {
            @Override
            public void onQa(String questionId, String question, String questionOwner, String answerId, String answer,
                             String answerOwner, int questionTimestamp, int answerTimestamp, long questionOwnerId, boolean isCanceled) {
                runOnUiThread(() -> {
                    // A cancelled question is dropped; any other update replaces its entry by id,
                    // and LinkedHashMap keeps a re-put id in its first place.
                    if (isCanceled) {
                        questions.remove(questionId);
                    } else {
                        questions.put(questionId, new QAMsg(question, questionOwnerId, questionOwner));
                    }
                    // The fragment gets a fresh copy of every question held, not just the changed
                    // one.
                    qaFragment.setQaBean(null, liveInfo.getLivenum(), new ArrayList<>(questions.values()), false);
                });
            }

            @Override
            public void onQaMute(boolean isMute) {
                runOnUiThread(() -> refreshQaMute(isMute));
            }

            @Override
            public void onRoomMute(boolean isMute) {
                runOnUiThread(() -> refreshQaMute(isMute));
            }
        });
    }

    /**
     * 发送文本: to the chat on the chat page, else as a question (through the presenter).
     */
    @Override
    public void sendMsg(SendText sendText) {
        // E.g. " a\nb " becomes "a b"; blank text, or no player yet, sends nothing.
        String text = textFilter(sendText.getText());
        if (TextUtils.isEmpty(text) || player == null) {
            return;
        }
        if (viewPagerChatView.getCurrentItem() == PAGE_CHAT) {
            // A muted page returns early, so the typed text stays in the box.
            if (chatMute) {
                showToast(getString(R.string.liveplay_mute));
                return;
            }
            // Only a failed send shows a toast, posted to the UI thread from the callback.
            player.chatToPublic(new ChatMsg(liveInfo.getNickname(), text, System.currentTimeMillis()), (success, code, msg) -> {
                if (!success) {
                    runOnUiThread(() -> showToast(getString(R.string.liveplay_send_failed)));
                }
            });
        } else {
            if (qaMute) {
                showToast(getString(R.string.liveplay_mute));
                return;
            }
            // Questions go through the presenter with an empty QaBean and the filtered text.
            mPresenter.getSysUserInfoData(new QaBean(), text);
        }
        // The box is cleared and the keyboard closed only after a message or question was sent.
        etInput.setText("");
        hideAllKeyboards();
    }

    /** The text as sent: without surrounding blanks, on one line. */
    @Override
    public String textFilter(String content) {
        // Runs of CR and LF become one space before trimming; e.g. "hi\r\n\r\nall " becomes "hi
        // all".
        return content == null ? "" : content.replaceAll("[\\r\\n]+", " ").trim();
    }

    @Override
    public void showKeyBoardFragment() {
        // The panel is shown and the box focused before the soft keyboard is asked for.
        liveplayFltKeyBoard.setVisibility(View.VISIBLE);
        etInput.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideAllKeyboards() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        // Dropping focus stops the box from reopening the keyboard.
        etInput.clearFocus();
    }

    @Override
    public void refreshChatMute(boolean mute) {
        chatMute = mute;
        refreshInput();
    }

    @Override
    public void refreshQaMute(boolean mute) {
        qaMute = mute;
        refreshInput();
    }

    /** The input serves the shown page: its hint, and closed while that page is muted. */
    private void refreshInput() {
        boolean chat = viewPagerChatView.getCurrentItem() == PAGE_CHAT;
        boolean mute = chat ? chatMute : qaMute;
        // E.g. on the chat page with chatMute true, the box is disabled and shows the mute hint.
        etInput.setEnabled(!mute);
        etInput.setHint(mute ? R.string.liveplay_mute : chat ? R.string.liveplay_chat_hint : R.string.liveplay_qa_hint);
    }

    @Override
    public void openVideo() {
        // videoSet(false) turns video back on; if the player refuses, the flag, view and label
        // stay as they were.
        if (player != null && player.videoSet(false)) {
            videoClosed = false;
            liveplayGsVideo.setVisibility(View.VISIBLE);
            tvVideo.setText(R.string.liveplay_audio_only);
        }
    }

    @Override
    public void closeVideo() {
        if (player != null && player.videoSet(true)) {
            videoClosed = true;
            // INVISIBLE keeps the video's space in the layout while only sound plays.
            liveplayGsVideo.setVisibility(View.INVISIBLE);
            tvVideo.setText(R.string.liveplay_video_on);
        }
    }

    /** The lines the room offers; the chosen one is watched through. */
    @Override
    public void showChooseLine() {
        // Empty until the room reports its lines after joining.
        if (lines.isEmpty()) {
            showToast(getString(R.string.liveplay_no_line));
            return;
        }
        String[] names = new String[lines.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lines.get(i).getName();
        }
        // The chosen row's position picks the line; a failed switch shows a toast on the UI
        // thread.
        new AlertDialog.Builder(this).setTitle(R.string.liveplay_choose_line).setItems(names, (dialog, which) ->
                player.setIdcId(lines.get(which).getCode(), (success, code, msg) -> {
                    if (!success) {
                        runOnUiThread(() -> showToast(getString(R.string.liveplay_line_failed)));
                    }
                })).show();
    }

    @Override
    public void hideButtonsView() {
        // Hides both switch buttons and the button bar together.
        liveplayIvVideoSwicth.setVisibility(View.GONE);
        liveplayIvDocSwicth.setVisibility(View.GONE);
        flLivePlayMoreBtns.setVisibility(View.GONE);
    }

    @Override
    public void setHasEvalaute(boolean hasEvalaute) {
        // Already rated shows a toast; otherwise the ten-minute check decides between the feedback
        // page and the too-early toast.
        if (hasEvalaute) {
            showToast(getString(R.string.liveplay_evaluated));
        } else if (mPresenter.hasTenMinutes(liveInfo.getClassplanLiveId())) {
            // The feedback page is a Flutter route opened through the MainKjService found by its
            // ARouter path, with the type, lesson id and title.
            MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
            Map<String, Object> map = new HashMap<>();
            map.put("ClassFeedback_type", VedioTypeEnum.GENSEE.getType());
            map.put("ClassFeedback_Id", liveInfo.getClassplanLiveId());
            map.put("ClassFeedback_title", liveplayTvTitle.getText().toString());
            mainKjService.jumpToFlutter("flutter://study_center_class_feedback", map);
        } else {
            showToast(getString(R.string.liveplay_evaluate_too_early));
        }
    }

    @OnClick({R.id.iv_liveplay_video_swicth, R.id.iv_liveplay_doc_swicth, R.id.dragview_liveplay_video, R.id.dragview_liveplay_doc,
            R.id.fl_liveplay_more, R.id.iv_liveplay_full, R.id.dv_liveplay_evaluate, R.id.rl_liveplay_more, R.id.rl_liveplay_back})
    public void onViewClick(View view) {
        // One handler for every bound click, dispatched by view id.
        int viewId = view.getId();
        if (viewId == R.id.rl_liveplay_back) {
            onBackPressed();
        } else if (viewId == R.id.dragview_liveplay_video || viewId == R.id.dragview_liveplay_doc) {
            // a tap on the player shows its buttons, or hides them
            if (flLivePlayMoreBtns.getVisibility() == View.VISIBLE) {
                hideButtonsView();
            } else {
                // Shows the bar with the switch button of the view that floats small: the video's
                // while isSwitch is false.
                flLivePlayMoreBtns.setVisibility(View.VISIBLE);
                (isSwitch ? liveplayIvDocSwicth : liveplayIvVideoSwicth).setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.iv_liveplay_video_swicth || viewId == R.id.iv_liveplay_doc_swicth) {
            // Either switch button swaps the two views.
            switchLargeView();
        } else if (viewId == R.id.rl_liveplay_more) {
            // The more panel opens in place of the player's buttons.
            hideButtonsView();
            liveplayFltMore.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.fl_liveplay_more) {
            liveplayFltMore.setVisibility(View.GONE);
        } else if (viewId == R.id.iv_liveplay_full) {
            // Landscape turns to portrait; any other orientation turns to landscape.
            setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (viewId == R.id.dv_liveplay_evaluate) {
            // Asks with the lesson id and the Gensee type whether the user has already rated it.
            mPresenter.getHasEvaluate(liveInfo.getClassplanLiveId(), VedioTypeEnum.GENSEE.getType());
        }
    }

    /** The video and the document trade places; only the small floating one can be dragged. */
    private void switchLargeView() {
        // Swapping layout params moves each view into the other's place and size.
        ViewGroup.LayoutParams docParams = liveplayDragViewDoc.getLayoutParams();
        liveplayDragViewDoc.setLayoutParams(liveplayDragViewVideo.getLayoutParams());
        liveplayDragViewVideo.setLayoutParams(docParams);
        // Offsets from earlier drags are cleared so the views sit exactly in their new places.
        liveplayDragViewDoc.setTranslationX(0);
        liveplayDragViewDoc.setTranslationY(0);
        liveplayDragViewVideo.setTranslationX(0);
        liveplayDragViewVideo.setTranslationY(0);
        // The flag flips first because the enable and front choices below read it.
        isSwitch = !isSwitch;
        // Only the small floating view stays draggable.
        liveplayDragViewVideo.setEnabled(!isSwitch);
        liveplayDragViewDoc.setEnabled(isSwitch);
        (isSwitch ? liveplayDragViewDoc : liveplayDragViewVideo).bringToFront();
        // The switch buttons hide after a swap, since the shown one no longer matches the small
        // view.
        hideButtonsView();
    }

    /** Leaves the room; the screen closes when the room reports it left. */
    @Override
    public void onBackPressed() {
        // While joined, leaving is asynchronous and onLeave finishes the screen; otherwise back
        // closes it at once.
        if (joined) {
            player.leave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the room's player and clears the field, so later checks see no player.
        if (player != null) {
            player.release(this);
            player = null;
        }
        super.onDestroy();
    }
}
