/*
 * Joins a Gensee webcast room using the LiveInfoBean extra. processView creates the SDK document
 * and video views and the chat list. processLogic checks the network: on Wi-Fi it calls initPlay
 * at once, on other connections it asks first, and when offline it only shows a toast. initPlay
 * builds the Player with those views and a chat listener, whose public messages go through addChat
 * into three parallel lists behind ChatLVAdapter. Join failures reach the user as a toast through
 * onJoin or onErr, and onDestroy releases the player.
 */
package com.belvezo.answer.student.ui.liveplay;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.dialog.ShareDialog;
import com.belvezo.answer.student.ui.liveplay.adapter.ChatLVAdapter;
import com.belvezo.answer.student.ui.liveplay.view.DragView;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.PingEntity;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 直播课：文档在上方，老师的视频在可拖动的小窗里（点小窗收起，点收起后的小图标再展开），下方是聊天。
 * extra：LiveInfoBean（直播域名、直播间号、口令、用户id）；webview_share为true时可分享，
 * 分享内容为webview_share_path、webview_share_title、webview_share_text、webview_share_pic。
 */
public class LivePlayActivity extends AutoBaseActivity<LivePlayPresenter> implements LivePlayContract.View,
        OnPlayListener {

    @BindView(R.id.top_bar_rv_share)
    RelativeLayout top_bar_rv_share;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.face_dots_container)
    LinearLayout faceDotsContainer;
    @BindView(R.id.chat_face_container)
    RelativeLayout chatFaceContainer;
    @BindView(R.id.fl_zshd_doc)
    FrameLayout fl_zshd_doc;//文档
    @BindView(R.id.dragView)
    DragView dragView;//视频小窗
    @BindView(R.id.gongIv)
    ImageView gongIv;//公告
    @BindView(R.id.visibleDragView)
    DragView visibleDragView;//视频小窗收起后显示

    private LivePlayComponent livePlayComponent;
    private GSVideoView gsVideoView;
    private GSDocViewGx gsDocView;
    /**
     * Null until initPlay runs, which may never happen without the extra, a network or the user's
     * confirmation; sendChat and onDestroy check for null.
     */
    private Player mPlayer;
    private SampleDialog sampleDialog;
    private ShareDialog shareDialog;
    private EditText etChat;
    private ListView lvChat;
    private ChatLVAdapter chatAdapter;
    /**
     * Parallel lists: index i of msgList, nameList and drawableList describes the same chat row,
     * so addChat appends to all three together.
     */
    private ArrayList<String> msgList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<Integer> drawableList = new ArrayList<>();

    @OnClick(R.id.top_bar_rv_share)
    public void share() {
        // The extras are read on every click; the button is only visible when webview_share was
        // true.
        shareDialog.show(getIntent().getStringExtra("webview_share_path"),
                getIntent().getStringExtra("webview_share_title"),
                getIntent().getStringExtra("webview_share_text"),
                getIntent().getStringExtra("webview_share_pic"));
    }

    /**
     * 点视频小窗：收起
     */
    @OnClick(R.id.dragView)
    public void dv_Click() {
        // Reached only on a tap, since DragView cancels the press once a gesture passes the touch
        // slop.
        dragView.setVisibility(View.GONE);
        visibleDragView.setVisibility(View.VISIBLE);
    }

    /**
     * 点收起后的小图标：展开视频小窗
     */
    @OnClick(R.id.visibleDragView)
    public void visible() {
        visibleDragView.setVisibility(View.GONE);
        dragView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.gongIv)
    public void gong() {
        showToast("暂无公告", Toast.LENGTH_SHORT);
    }

    /**
     * 点文档区域：收起表情和键盘
     */
    @OnClick(R.id.fl)
    public void fl_zshd_doc_Click() {
        chatFaceContainer.setVisibility(View.GONE);
        hideSoftInputView();
    }

    @Override
    protected void loadViewLayout() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_liveplay);
    }

    @Override
    protected void initInject() {
        // LivePlayMoudle receives this activity as the view; inject then fills this activity's
        // injected members.
        livePlayComponent = DaggerLivePlayComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .livePlayMoudle(new LivePlayMoudle(this))
                .build();
        livePlayComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        findViewById(R.id.top_bar_rv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareDialog = new ShareDialog(this);
        // The share button's visibility follows the webview_share extra and defaults to hidden.
        top_bar_rv_share.setVisibility(getIntent().getBooleanExtra("webview_share", false) ? View.VISIBLE : View.GONE);

        gsDocView = new GSDocViewGx(this);
        // The document view fills the upper frame, while the video view goes inside dragView so it
        // moves and hides with the small window.
        fl_zshd_doc.addView(gsDocView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gsVideoView = new GSVideoView(this);
        dragView.addView(gsVideoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        etChat = (EditText) findViewById(R.id.et_liveplay_chat);
        lvChat = (ListView) findViewById(R.id.lv_liveplay_chat);
        // The adapter is built on the three chat lists; addChat changes them and then calls
        // notifyDataSetChanged.
        chatAdapter = new ChatLVAdapter(this, msgList, nameList, drawableList);
        lvChat.setAdapter(chatAdapter);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChat();
            }
        });
    }

    @Override
    protected void processLogic() {
        // Declared final so the dialog's confirm listener can call initPlay with it later.
        final LiveInfoBean liveInfoBean = (LiveInfoBean) getIntent().getSerializableExtra("LiveInfoBean");
        if (liveInfoBean == null) {
            // Without the bean no player is created, so the screen stays empty and sending chat
            // does nothing.
            showToast(getString(R.string.webviewliv_getdata_error), Toast.LENGTH_SHORT);
            return;
        }
        // On Wi-Fi the player joins at once; with no network only a toast appears and there is no
        // retry; any other state asks first.
        int status = CheckNetWork.checkNetworkState(this);
        if (status == CheckNetWork.WIFI) {
            initPlay(liveInfoBean);
        } else if (status == CheckNetWork.NONE) {
            showToast(getString(R.string.notnet), Toast.LENGTH_SHORT);
        } else {
            sampleDialog = new SampleDialog(this, getString(R.string.notwifi),
                    getString(R.string.againplay), getString(R.string.cencel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sampleDialog.dismiss();
                            // Confirming dismisses the dialog and joins anyway; cancelling closes
                            // the screen.
                            initPlay(liveInfoBean);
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

    private void initPlay(LiveInfoBean liveInfoBean) {
        InitParam mParam = new InitParam();
        mParam.setDomain(liveInfoBean.getGenseeDomainName());//域名
        mParam.setNumber(liveInfoBean.getLivenum());//直播间号
        // The account and password fields are left empty; entry relies on the domain, the room
        // number and K.
        mParam.setLoginAccount("");
        mParam.setLoginPwd("");
        mParam.setVodPwd("");
        mParam.setNickName(nickName());
        mParam.setServiceType(ServiceType.WEBCAST);
        mParam.setK(liveInfoBean.getK());//口令
        // 没带用户id时用当前登录的用户
        int uid = liveInfoBean.getUid() == 0 ? StudentApplication.getInstance().getUser_id() : liveInfoBean.getUid();
        // The user id is offset by 1000000000, so uid 42 becomes 1000000042.
        mParam.setUserId(1000000000 + uid);

        mPlayer = new Player();
        // Both views must already exist, so initPlay relies on processView having run first.
        mPlayer.setGSVideoView(gsVideoView);
        mPlayer.setGSDocViewGx(gsDocView);
        mPlayer.setOnChatListener(new OnChatListener() {
            @Override
            public void onChatWithPublic(final ChatMsg msg) {
                // runOnUiThread keeps the list and adapter changes on the main thread, where
                // Android requires view updates.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addChat(msg.getSender(), msg.getContent());
                    }
                });
            }

            @Override
            public void onMute(boolean isMute) {

            }

            @Override
            public void onRoomMute(boolean isMute) {

            }
        });
        // 进入直播间，结果在onJoin里
        mPlayer.join(this, mParam, this);
    }

    /**
     * Falls back to someone when no user info or an empty nickname is stored; the same name is
     * used to join the room and to send messages.
     */
    private String nickName() {
        SaveBaseUserInfo userInfo = StudentApplication.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick_name())) {
            return userInfo.getNick_name();
        }
        return "someone";
    }

    /**
     * 把输入框里的文字发到直播间的公共聊天，直播间传回后显示在聊天列表里
     */
    private void sendChat() {
        String text = etChat.getText().toString().trim();
        // Whitespace-only input trims to empty and is ignored, as is sending before the player
        // exists.
        if (TextUtils.isEmpty(text) || mPlayer == null) {
            return;
        }
        mPlayer.chatToPublic(new ChatMsg(nickName(), text, System.currentTimeMillis()), null);
        // The input is cleared and the face panel and keyboard are closed only after the message
        // has been handed to the player.
        etChat.setText("");
        chatFaceContainer.setVisibility(View.GONE);
        hideSoftInputView();
    }

    private void addChat(String name, String content) {
        nameList.add(name);
        msgList.add(content);
        // Every row gets the same student avatar.
        drawableList.add(R.mipmap.student);
        chatAdapter.notifyDataSetChanged();
        // Scrolls to the newest row; after a third message this selects index 2.
        lvChat.setSelection(msgList.size() - 1);
    }

    @Override
    public void onJoin(int result) {
        // Only failures are acted on; a successful join needs no UI change.
        if (result != OnPlayListener.JOIN_OK) {
            onErr(result);
        }
    }

    @Override
    public void onErr(final int errCode) {
        // runOnUiThread makes sure the toast is shown from the main thread, whatever thread
        // reports the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("进入直播间失败（" + errCode + "）", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onLeave(int reason) {

    }

    @Override
    public void onIdcList(List<PingEntity> list) {

    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            // The player is released before super.onDestroy, while the activity is still a valid
            // context; nulling it keeps later null checks from using the released player.
            mPlayer.release(this);
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
