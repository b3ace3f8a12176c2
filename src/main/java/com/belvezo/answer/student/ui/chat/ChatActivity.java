/*
 * Shows the chat screen for one topic: a message list, text entry, hold-to-record voice, picture
 * sending, collect/uncollect, and end-and-evaluate dialogs. initInject builds the ChatPresenter.
 * processView sets up the dialogs and reads type and topic_id from the Intent, then processLogic
 * starts the refresh spinner and asks the presenter to load that topic. The presenter reports back
 * through the ChatContract.View methods: loadDataFirst creates the adapter, refreshData scrolls or
 * shows an unseen-message badge, and the others toggle the bottom bar, collection icon and error
 * view. lastItemPosition is shared state that getPostion refreshes before each scroll decision.
 */
package com.belvezo.answer.student.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.ui.dialog.ChatEvaluateDialog;
import com.belvezo.answer.student.ui.dialog.ChoosePicDialog;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.fansinfo.FansInfoActivity;
import com.belvezo.answer.student.ui.showpic.ImageViewShowActivity;
import com.belvezo.answer.student.ui.teacherinfo.TeacherInfoActivity;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.LayoutUtil;
import com.belvezo.answer.student.utils.StringUtils;

import java.util.List;

public class ChatActivity extends AutoBaseActivity<ChatPresenter> implements ChatContract.View {
    @BindView(R.id.rcv_chat)
    RecyclerView rcv_chat;
    @BindView(R.id.rv_chat_text)
    RelativeLayout rv_chat_text;
    @BindView(R.id.rv_chat_video)
    RelativeLayout rv_chat_video;
    @BindView(R.id.ll_chat_anim)
    LinearLayout ll_chat_anim;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;
    @BindView(R.id.top_bar_rv_collection)
    RelativeLayout top_bar_rv_collection;
    @BindView(R.id.top_bar_iv_collection)
    ImageView top_bar_iv_collection;
    @BindView(R.id.ll_chat_bottom)
    LinearLayout ll_chat_bottom;
    @BindView(R.id.iv_chat_bottom_voice)
    ImageView iv_chat_bottom_voice;
    @BindView(R.id.ed_chat_text)
    EditText ed_chat_text;
    @BindView(R.id.btn_chat_text_send)
    Button btn_chat_text_send;
    @BindView(R.id.ibtn_chat_video)
    ImageButton ibtn_chat_video;
    @BindView(R.id.tv_chat_video_sound_time)
    TextView tv_chat_video_sound_time;
    @BindView(R.id.iv_chat_video_show)
    ImageView iv_chat_video_show;
    @BindView(R.id.iv_chat_bottom_photo)
    ImageView iv_chat_bottom_photo;
    @BindView(R.id.tv_chat_video_speak_tips)
    TextView tv_chat_video_speak_tips;
    @BindView(R.id.iv_chat_anim)
    ImageView iv_chat_anim;
    @BindView(R.id.tv_chat_anim)
    TextView tv_chat_anim;
    @BindView(R.id.rv_chat_nosee)
    RelativeLayout rv_chat_nosee;
    @BindView(R.id.tv_chat_nosee)
    TextView tv_chat_nosee;
    @BindView(R.id.swipeLayout_chat)
    SwipeRefreshLayout swipeLayout_chat;
    @BindView(R.id.error_or_null)
    LinearLayout error_or_null;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    @BindView(R.id.iv_error)
    ImageView iv_error;

    private ChatComponent chatComponent;
    protected AnimationDrawable lvYinDrawable;
    private ChatAdapter chatAdapter;

    /**
     * Holds a TopicType ordinal taken from the Intent, defaulting to the 待抢答 ordinal. It is
     * compared with TopicType ordinals and, in loadDataFirst, with the literal 2.
     */
    private int type;
    private String topic_id;
    /**
     * True while the voice-record panel is expanded; onBackPressed collapses the panel instead of
     * leaving while this is set.
     */
    private boolean soundIsVis = false;
    private ChoosePicDialog choosePicDialog;
    /**
     * Expanded height handed to LayoutUtil.setParamsLL for the record panel; goneSound passes 0 to
     * collapse it.
     */
    private static final int LUYINHEIGHT = 232;
    private SampleDialog sampleDialog;
    private ChatEvaluateDialog chatEvaluateDialog;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_chat);
    }

    /**
     * Hides the error view, shows the spinner and reloads the same topic_id. loadDataFirst or
     * loadDataError later ends the spinner.
     */
    @OnClick(R.id.bt_error_go)
    public void errorRefreshData() {
        if (error_or_null.getVisibility() == View.VISIBLE) {
            error_or_null.setVisibility(View.GONE);
        }
        swipeLayout_chat.setRefreshing(true);
        mPresenter.loadChatData(topic_id);
    }

    @OnClick(R.id.top_bar_iv_back)
    public void top_bar_iv_backOnClick(View view) {
        finish();
    }

    @OnClick(R.id.top_bar_tv_right)
    public void top_bar_tv_rightOnClick(View view) {
        sampleDialog.show();
    }

    /**
     * The icon's selected state mirrors the collected status set by
     * showCollection/showUnCollection, so a click asks the presenter for the opposite state.
     */
    @OnClick(R.id.top_bar_rv_collection)
    public void collection(View view) {
        if (top_bar_iv_collection.isSelected()) {
            mPresenter.uncollectionTopic();
        } else {
            mPresenter.collectionTopic();
        }
    }

    @OnClick(R.id.btn_chat_text_send)
    public void btn_chat_text_sendOnClick(View view) {
        // Sends the trimmed text with 0 and an empty string as the other arguments. The box is
        // cleared at once whatever the upload outcome, and clearing it fires onTextChanged, which
        // shrinks it back to one-line height.
        mPresenter.uploadMess(ed_chat_text.getText().toString().trim(), 0, "");
        ed_chat_text.setText("");
    }

    @OnClick(R.id.tv_chat_nosee)
    public void SeeNewMessOnClick(View view) {
        // Scrolls to the last item and hides the unseen badge, since those messages are now in
        // view.
        rcv_chat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        rv_chat_nosee.setVisibility(View.GONE);
    }

    @OnTouch(R.id.ed_chat_text)
    public boolean edChatTextOnTouch() {
        // Collapses the voice panel but returns false, so the EditText still handles the touch
        // itself (focus, cursor).
        goneSound();
        return false;
    }

    /**
     * Handles hold-to-record; without permissions, every event is consumed and nothing happens. On
     * DOWN, recording starts only when the presenter reports an SD card, and recordStart's result
     * is returned. On UP, the animation stops and recordStop gets the finger's Y, which falls to
     * the final return true. On MOVE, a Y below 0 means the finger is above the button's top edge,
     * so the hint switches to release-to-cancel; moving back down restores it.
     */
    @OnTouch(R.id.ibtn_chat_video)
    boolean videoOnTouch(View v, MotionEvent event) {
        if (mPresenter.getPermissions()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mPresenter.haveSDcard()) {
                    v.setPressed(true);
                    ll_chat_anim.setVisibility(View.VISIBLE);
                    tv_chat_anim.setText(getString(R.string.chat_move_up_to_cancel));
                    tv_chat_anim.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                    lvYinDrawable.start();
                    return mPresenter.recordStart();
                }
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (lvYinDrawable.isRunning()) {
                    lvYinDrawable.stop();
                }
                mPresenter.recordStop(event.getY());
                v.setPressed(false);
                ll_chat_anim.setVisibility(View.GONE);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (event.getY() < 0) {
                    tv_chat_anim.setText(getString(R.string.chat_release_to_cancel));
                    tv_chat_anim.setBackgroundResource(R.drawable.chat_anim_tv_background);
                } else {
                    tv_chat_anim.setText(getString(R.string.chat_move_up_to_cancel));
                    tv_chat_anim.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                }
                return true;
            }
        }
        return true;
    }

    @OnClick({R.id.iv_chat_bottom_voice, R.id.iv_chat_bottom_photo})
    public void ivBottomOnClick(View view) {
        // Voice hides the keyboard and expands the record panel to LUYINHEIGHT. Photo collapses
        // that panel and opens the picker only when getPermissions returns true.
        switch (view.getId()) {
            case R.id.iv_chat_bottom_voice:
                hideSoftInputView();
                LayoutUtil.setParamsLL(rv_chat_video, LUYINHEIGHT, mContext);
                iv_chat_bottom_voice.setSelected(true);
                soundIsVis = true;
                break;
            case R.id.iv_chat_bottom_photo:
                goneSound();
                if (mPresenter.getPermissions())
                    choosePicDialog.show();
                break;
        }
    }

    @OnTextChanged(value = R.id.ed_chat_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // Sizes the input by line count, with the container always 5 taller than the box: 0–1
        // lines give 35/40, 2 give 50/55, 3 give 70/75, and 4 or more stay at 105/110. For
        // example, typing into a third line sets 70 and 75.
        if (ed_chat_text.getLineCount() <= 1) {
            LayoutUtil.setParamsRV(ed_chat_text, 35, mContext);
            LayoutUtil.setParamsLL(rv_chat_text, 40, mContext);
        } else if (ed_chat_text.getLineCount() == 2) {
            LayoutUtil.setParamsRV(ed_chat_text, 50, mContext);
            LayoutUtil.setParamsLL(rv_chat_text, 55, mContext);
        } else if (ed_chat_text.getLineCount() == 3) {
            LayoutUtil.setParamsRV(ed_chat_text, 70, mContext);
            LayoutUtil.setParamsLL(rv_chat_text, 75, mContext);
        } else {
            LayoutUtil.setParamsRV(ed_chat_text, 105, mContext);
            LayoutUtil.setParamsLL(rv_chat_text, 110, mContext);

        }
    }

    @Override
    protected void processView() {
        mPresenter.cleanPicData();
        // The first button only dismisses; the second dismisses and opens the evaluation dialog
        // with the presenter's list. chatEvaluateDialog is assigned just below, before either
        // button can be tapped.
        sampleDialog = new SampleDialog(mContext, getString(R.string.chat_finish_jianjie),
                getString(R.string.again), getString(R.string.chat_finish_finish), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
                chatEvaluateDialog.show(mPresenter.getChatEvalutionBumanyiBeanList());
            }
        });

        chatEvaluateDialog = new ChatEvaluateDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the dialog's text and score; evalutae later dismisses the dialog and
                // shows the returned message.
                String eval_contents = chatEvaluateDialog.getEval_contents();
                String score = chatEvaluateDialog.getScore();
                mPresenter.upEvaluation(eval_contents,score);
            }
        });

        type = getIntent().getIntExtra("type", TopicType.待抢答.ordinal());
        // The Intent is read only when topic_id is empty, because onNewIntent has already set it
        // before calling here.
        if (StringUtils.isEmpty(topic_id)) {
            topic_id = getIntent().getStringExtra("topic_id");
        }
        // The end-chat button appears only for the 抢答成功 type; endUIdo hides it again.
        if (type == TopicType.抢答成功.ordinal()) {
            top_bar_tv_right.setVisibility(View.VISIBLE);
            top_bar_tv_right.setText(getString(R.string.chat_end));
        }
        // The ImageView's background must be an AnimationDrawable or this cast throws. Not
        // one-shot means it loops until ACTION_UP stops it.
        lvYinDrawable = (AnimationDrawable) iv_chat_anim.getBackground();
        lvYinDrawable.setOneShot(false);

        choosePicDialog = new ChoosePicDialog(mContext);
        choosePicDialog.setSize(1);
        swipeLayout_chat.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        // Pulling to refresh is disabled; the SwipeRefreshLayout only serves as a loading
        // indicator driven by setRefreshing.
        swipeLayout_chat.setEnabled(false);
        // Called for its side effect; the boolean result is ignored here.
        mPresenter.getPermissions();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The instance is reused, so the new Intent becomes getIntent() and topic_id is replaced
        // first; setup plus loading then run again for the new topic and its type.
        setIntent(intent);
        topic_id = intent.getStringExtra("topic_id");
        processView();
        processLogic();
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processLogic() {
        // setType runs before loadChatData, so the presenter has the topic type when the load
        // request starts.
        swipeLayout_chat.setRefreshing(true);
        mPresenter.setType(type);
        mPresenter.loadChatData(topic_id);
        mPresenter.rxManagePost(topic_id);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    protected void initInject() {
        // Needs the app component, an activity module and a ChatMoudle wrapping this view; inject
        // then fills mPresenter.
        chatComponent = DaggerChatComponent.builder().appComponent(StudentApplication.getAppComponent()).activityModule(getActivityModule()).chatMoudle(new ChatMoudle(this)).build();
        chatComponent.inject(this);
    }

    /**
     * Rebinds everything, refreshes lastItemPosition, then scrolls to the end when the user sent
     * the message (isMe) or is within two items of the bottom. Example: 20 items with last visible
     * 18 gives 20-18=2, not above 2, so it scrolls to 19. With last visible 10 it does not scroll,
     * and a badge shows the unseen count (or the max text above 9), but only while the bottom bar
     * is visible. Relies on loadDataFirst having created chatAdapter.
     */
    @Override
    public void refreshData(boolean isMe) {
        chatAdapter.notifyDataSetChanged();
        getPostion();
        if (!(chatAdapter.getItemCount() - lastItemPosition > 2) || isMe) {
            rcv_chat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        } else {
            if (chatAdapter.getNoSeePostion() > 0 && ll_chat_bottom.getVisibility() == View.VISIBLE) {
                if (chatAdapter.getNoSeePostion() > 9) {
                    rv_chat_nosee.setVisibility(View.VISIBLE);
                    tv_chat_nosee.setText(getString(R.string.home_mess_max));
                } else {
                    rv_chat_nosee.setVisibility(View.VISIBLE);
                    tv_chat_nosee.setText("" + chatAdapter.getNoSeePostion());
                }
            }
        }
    }

    @Override
    public void loadDataFirst(List<ChatBean> chatBeanList) {
        // A new adapter and new RecyclerView listeners are created on each call.
        chatAdapter = new ChatAdapter(chatBeanList, mContext);
        rcv_chat.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_chat.setAdapter(chatAdapter);
        rcv_chat.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Left-side avatars open TeacherInfoActivity and right-side avatars open
                // FansInfoActivity, both with the item's user id. Picture bubbles open the viewer
                // at the index the presenter finds for that content. Voice bubbles ask the
                // presenter to download and play by position.
                switch (view.getId()) {
                    case R.id.iv_item_chat_text:
                    case R.id.iv_item_chat_pic:
                    case R.id.iv_item_chat_yuyin:
                        Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                        intent.putExtra("teacher_id", ((ChatBean) adapter.getItem(position)).getUser_id());
                        startActivity(intent);
                        break;
                    case R.id.iv_item_chat_text_right:
                    case R.id.iv_item_chat_pic_right:
                        Intent intent1 = new Intent(mContext, FansInfoActivity.class);
                        intent1.putExtra("userId", ((ChatBean) adapter.getItem(position)).getUser_id());
                        startActivity(intent1);
                        break;
                    case R.id.iv_item_chat_pic_pic_right:
                    case R.id.iv_item_chat_pic_pic:
                        Intent intent2 = new Intent(mContext, ImageViewShowActivity.class);
                        intent2.putExtra("selectIndex", mPresenter.getPicDataPostion(((ChatBean) adapter.getItem(position)).getReply_content()));
                        intent2.putExtra("type", 1);
                        mContext.startActivity(intent2);
                        break;
                    case R.id.ll_item_chat_yuyin:
                    case R.id.ll_item_chat_yuyin_right:
                        mPresenter.download(((ChatBean) adapter.getItem(position)).getReply_content(), position);
                        break;
                }
            }
        });
        // Jumps straight to the last message without animation only when type equals 2.
        if (type == 2) {
            rcv_chat.scrollToPosition(chatBeanList.size() - 1);
        }
        rcv_chat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                getPostion();
                if (lastItemPosition == chatAdapter.getItemCount() - 1) {
                    rv_chat_nosee.setVisibility(View.GONE);
                    tv_chat_nosee.setText("");
                }
            }
        });
        // Ends the spinner started by processLogic or errorRefreshData.
        swipeLayout_chat.setRefreshing(false);

    }

    @Override
    public void refeshTitle(String teachName) {
        // The 他人问题 type shows a fixed title; every other type shows the teacher name passed in.
        if (type == TopicType.他人问题.ordinal()) {
            top_bar_tv_title.setText(getString(R.string.chat_title));
        } else {
            top_bar_tv_title.setText(teachName);
        }
    }

    @Override
    public void goneSound() {
        soundIsVis = false;
        LayoutUtil.setParamsLL(rv_chat_video, 0, mContext);
        iv_chat_bottom_voice.setSelected(false);
    }

    @Override
    public void refeshiVideoShow(int imgId) {
        iv_chat_video_show.setImageResource(imgId);
    }

    @Override
    public void vidioFail() {
        ibtn_chat_video.setPressed(false);
        ll_chat_anim.setVisibility(View.GONE);
    }

    @Override
    public void evalutae(boolean ok, String why) {
        chatEvaluateDialog.dismiss();
        showToast(why,1);
    }

    @Override
    public void showBottom(int visOrGone) {
        ll_chat_bottom.setVisibility(visOrGone);
    }

    @Override
    public void endUIdo() {
        top_bar_tv_right.setVisibility(View.GONE);
        showBottom(View.GONE);
    }

    @Override
    public void vidioAnim(int record) {
        chatAdapter.setRecord(record);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCollection() {
        top_bar_rv_collection.setVisibility(View.VISIBLE);
        top_bar_iv_collection.setSelected(true);
    }

    @Override
    public void showUnCollection() {
        top_bar_rv_collection.setVisibility(View.VISIBLE);
        top_bar_iv_collection.setSelected(false);
    }

    @Override
    public void loadDataError() {
        swipeLayout_chat.setRefreshing(false);
        error_or_null.setVisibility(View.VISIBLE);
        tv_error_why.setText(getString(R.string.error_net));
        iv_error.setImageResource(R.mipmap.net_error);
        bt_error_go.setVisibility(View.VISIBLE);
        bt_error_go.setText(getString(R.string.error_net_refurbish));
    }

    @Override
    public void showtEvaluateDialog() {
        chatEvaluateDialog.show(mPresenter.getChatEvalutionBumanyiBeanList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.cleanPicData();
        choosePicDialog.unbind();
        sampleDialog.unbind();
        chatEvaluateDialog.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (FileUtils.isFileExist(choosePicDialog.getPath())) {
                    mPresenter.compressPic(choosePicDialog.getPath());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    mPresenter.compressPic(path.get(0));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (soundIsVis) {
            goneSound();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.setIsOnResume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.mediaPlayerStop();
    }

    /**
     * Last and first visible adapter positions; they only change when getPostion runs, so they go
     * stale between calls.
     */
    private int lastItemPosition;
    private int firstItemPosition;

    /**
     * Updates the positions only for a LinearLayoutManager; with no visible items,
     * LinearLayoutManager reports -1.
     */
    private void getPostion() {
        RecyclerView.LayoutManager layoutManager = rcv_chat.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            lastItemPosition = linearManager.findLastVisibleItemPosition();
            firstItemPosition = linearManager.findFirstVisibleItemPosition();
        }
    }


}
