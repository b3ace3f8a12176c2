package com.belvezo.answer.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.activity.chat.loader.ChatFinishLoader;
import com.belvezo.answer.activity.chat.loader.ChatHistoryLoader;
import com.belvezo.answer.adapter.ChatAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.chat.TopicChat;
import com.belvezo.answer.model.home.TopicEndTeacher;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The older version's chat about one question ("topic_id"), shown by its subclass: the question's replies,
 * and, while a teacher answers it, the finish button. The subclass shows the finish and evaluation popups
 * and gets the teacher's finish info (avatar, name, counts, evaluation options) through loadFinishInfo.
 */
public abstract class ChatActivity extends BaseActivity {
    /** The question's states (type). */
    protected static final int TOPIC_TAKEN = 2, TOPIC_ENDED = 3;

    public Context context;
    public ListView chatListView;
    public View progressView;
    public TextView finishView;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    public String chatId;
    public TopicChat topicChat;
    public String avatarUrl, teacherName, grabCount, satisfaction, fansCount;
    public List<TopicEndTeacher.DataEntity.EvaluationEntity> reviewOptions;
    public int screenWidth, screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_chat);
        context = this;
        chatId = getIntent().getStringExtra("topic_id");
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageLoaderUtil.getListOptions(R.drawable.rooms_third_common_head_portrait);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        chatListView = (ListView) findViewById(R.id.lv_old_chat);
        progressView = findViewById(R.id.pb_old_chat);
        finishView = (TextView) findViewById(R.id.tv_old_chat_finish);
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishPopup(chatListView, View.inflate(context, R.layout.popup_chat_finish, null));
            }
        });
        initAdapter();
    }

    /** Fills the chat list. */
    public void initAdapter() {
        loadHistory(chatListView, new ChatHistoryLoader(context));
    }

    /** Shows the question's replies in the list; a question being answered starts the chat, an ended one stops it. */
    public void loadHistory(final ListView listView, ChatHistoryLoader loader) {
        progressView.setVisibility(View.VISIBLE);
        loader.load(chatId, new ChatHistoryLoader.Listener() {
            @Override
            public void onLoaded(TopicChat topic) {
                progressView.setVisibility(View.GONE);
                if (topic == null) {
                    ToastUtils.show(context, "加载失败");
                    return;
                }
                topicChat = topic;
                listView.setAdapter(new ChatAdapter(context, topic.getTopic_replay(),
                        AnchorApplication.getInstance().getUserInfo().get_id(), listView,
                        topic.getBuns_states() == null ? 0 : topic.getBuns_states(), chatId,
                        topic.getTeach_id(), topic.getAuthor_id()));
                listView.setSelection(topic.getTopic_replay().size() - 1);
                if (topic.getType() != null && topic.getType() == TOPIC_TAKEN) {
                    onChatStart();
                } else if (topic.getType() != null && topic.getType() == TOPIC_ENDED) {
                    onChatStop();
                }
            }
        });
    }

    /**
     * Loads the finish info of the question into the teacher's fields and the evaluation options, then
     * updates the evaluation views. The kind is 1 for the asking student's side, the only one loaded here.
     */
    public void loadFinishInfo(ListView listView, ChatFinishLoader loader, int kind) {
        loader.load(chatId, new ChatFinishLoader.Listener() {
            @Override
            public void onLoaded(TopicEndTeacher.DataEntity info) {
                if (info == null) {
                    return;
                }
                TopicEndTeacher.DataEntity.TeacherEntity teacher = info.getTeacher();
                avatarUrl = teacher.getPic();
                teacherName = teacher.getNick_name();
                grabCount = String.valueOf(teacher.getQiangda_num());
                satisfaction = teacher.getSatisfaction();
                fansCount = String.valueOf(teacher.getTarget_num());
                reviewOptions = info.getEvaluation();
                updateEvaluateViews();
            }
        });
    }

    /** Called when the finish info arrived; the subclass shows it. */
    public void updateEvaluateViews() {
    }

    /** Lets the student finish the question being answered. */
    public void prepareFinish() {
        finishView.setVisibility(View.VISIBLE);
    }

    /** Ends the question on the server; the finish button goes. */
    public void finishChat(String chatId) {
        HttpForRequest.endTopic(AnchorApplication.getInstance().getUserInfo().getAccess_token(), chatId,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        finishView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtils.show(context, "结束失败");
                    }
                });
    }

    /** The question is being answered. */
    protected void onChatStart() {
    }

    /** The question has ended. */
    protected void onChatStop() {
    }

    /** Shows the finish popup's view v over parent. */
    protected void showFinishPopup(View parent, View v) {
    }

    /** Shows the evaluation popup's view v over parent. */
    protected void showEvaluatePopup(View parent, View v, int style) {
    }
}
