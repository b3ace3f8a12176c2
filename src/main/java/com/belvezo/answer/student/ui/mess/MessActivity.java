/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and turns each message's
 * action button into navigation. initInject builds the component that sets mPresenter, processView
 * prepares the widgets and starts the refresh spinner, and processLogic asks the presenter for the
 * first page. The presenter calls showData once with its list, and later pages and refreshes
 * arrive through notifyAdapter, stopRefresh and stopLoadMore. A tap on an item's button dispatches
 * on its msg_action string. It either posts a tab index through the presenter and finishes, or
 * starts another screen.
 */
package com.belvezo.answer.student.ui.mess;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.MessBean;
import com.belvezo.answer.student.ui.attention.AttentionActivity;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.collecttion.CollectionActivity;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.ui.setting.SettingActivity;
import com.belvezo.answer.student.ui.setting.personsetting.PersonSettingActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.weike.CcVidioAvtivity;
import com.belvezo.answer.student.utils.StringUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class MessActivity extends AutoBaseActivity<MessPresenter> implements MessContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.rcv_mess)
    RecyclerView rcvMess;
    @BindView(R.id.swipeLayout_mess)
    SwipeRefreshLayout swipeLayoutMess;
    private MessComponent messComponent;
    /**
     * The adapter is null until the first showData, and notifyAdapter and stopLoadMore skip their
     * work until it exists.
     */
    private MessAdapter messAdapter;

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mess);
    }

    @Override
    protected void initInject() {
        // The MessMoudle passed here is only null-checked by the builder. build() throws only when
        // appComponent or activityModule was never set.
        messComponent = DaggerMessComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .messMoudle(new MessMoudle(this))
                .build();
        // mPresenter is set only by this call, so this call must have run before processLogic
        // dereferences it.
        messComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        TCAgent.onEvent(mContext, "android首页", "消息");
        topBarTvTitle.setText(getResources().getString(R.string.tongzhi));
        swipeLayoutMess.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
        rcvMess.setLayoutManager(new LinearLayoutManager(this));
        // The spinner is switched on by hand for the first load. The presenter switches it off
        // through stopRefresh, on success or on error.
        swipeLayoutMess.setRefreshing(true);
    }

    @Override
    protected void processLogic() {
        mPresenter.loadData();
        // When the screen is launched with a non-empty video_name extra, the video screen opens on
        // top at once. video_id and video_name are passed on under the keys videoId and videoName.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("video_name"))) {
            Intent intent = new Intent(mContext, CcVidioAvtivity.class);
            intent.putExtra("videoId", getIntent().getStringExtra("video_id"));
            intent.putExtra("videoName", getIntent().getStringExtra("video_name"));
            intent.putExtra("statisticTimes", true);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this near the end of the list, and the presenter then fetches and
        // appends the next page.
        mPresenter.loadMore();
    }

    @Override
    public void showData(List<MessBean> data) {
        // This runs once, on the first successful load. The adapter is handed the presenter's own
        // list object, so later appends or replacements appear after notifyAdapter without
        // creating a new adapter.
        messAdapter = new MessAdapter(R.layout.item_mess, data);
        rcvMess.setAdapter(messAdapter);
        // The refresh and load-more listeners are attached only once data exists, so neither can
        // start a second request during the initial load.
        swipeLayoutMess.setOnRefreshListener(this);
        messAdapter.setOnLoadMoreListener(this);
        // This receives taps on child views that MessAdapter registered with addOnClickListener,
        // and tv_mess_go is the only one registered there.
        rcvMess.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessBean item = (MessBean) adapter.getItem(position);
                String msg_action = item.getMsg_action();
                switch (view.getId()) {
                    case R.id.tv_mess_go:
                        // defult, mytopices, mytest and mytest_other post the tab indexes 0, 2, 3
                        // and 3 through the presenter, then close this screen. An action string
                        // that matches no constant name does nothing.
                        if (msg_action.equals(PushMsgActionEnum.defult.name())) {
                            mPresenter.gotoFragmant(0);
                            finish();
                        } else if (msg_action.equals(PushMsgActionEnum.mytopices.name())) {
                            mPresenter.gotoFragmant(2);
                            finish();
                        } else if (msg_action.equals(PushMsgActionEnum.mytopices_topic.name())) {
                            TCAgent.onEvent(mContext, "android会答", "问题-消息中心");
                            // Opens the topic chat with define_info as topic_id and the ordinal of
                            // that TopicType constant as type.
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("topic_id", item.getDefine_info());
                            intent.putExtra("type", TopicType.他人问题.ordinal());
                            mContext.startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.mytest.name())) {
                            mPresenter.gotoFragmant(3);
                            finish();
                        } else if (msg_action.equals(PushMsgActionEnum.mytest_other.name())) {
                            mPresenter.gotoFragmant(3);
                            finish();
                        } else if (msg_action.equals(PushMsgActionEnum.myinfo.name())) {
                            Intent intent = new Intent(mContext, PersonSettingActivity.class);
                            startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.myinfo_guanzhu.name())) {
                            Intent intent = new Intent(mContext, AttentionActivity.class);
                            startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.myinfo_shouchang.name())) {
                            Intent intent = new Intent(mContext, CollectionActivity.class);
                            startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.myinfo_yaoqing.name())) {
                            Intent intent = new Intent(mContext, InvitenFriendActivity.class);
                            startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.myinfo_shezhi.name())) {
                            Intent intent = new Intent(mContext, SettingActivity.class);
                            startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.myinfo_shouyi.name())) {

                        } else if (msg_action.equals(PushMsgActionEnum.tourl.name())) {
                            // A null or empty define_info means there is no URL, so the tap is
                            // ignored.
                            if (!TextUtils.isEmpty(item.getDefine_info())) {
                                Intent intent = new Intent(mContext, WebViewLibActivity.class);
                                intent.putExtra("url", item.getDefine_info());
                                mContext.startActivity(intent);
                            }
                        } else if (msg_action.equals(PushMsgActionEnum.live_detail.name())) {
                            goLiveWebView(item);
                        } else if (msg_action.equals(PushMsgActionEnum.video.name())) {
                            // Unlike the launch-extra path in processLogic, this also passes
                            // video_record_id.
                            Intent intent = new Intent(mContext, CcVidioAvtivity.class);
                            intent.putExtra("videoId", item.getVideo_id());
                            intent.putExtra("videoName", item.getVideo_name());
                            intent.putExtra("video_record_id", item.getVideo_record_id());
                            intent.putExtra("statisticTimes", true);
                            mContext.startActivity(intent);
                        } else if (msg_action.equals(PushMsgActionEnum.donothing.name())) {

                        }
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // The presenter restarts at page 1 and replaces the list only if the fresh page is
        // non-empty.
        mPresenter.reFresh();
    }

    @Override
    public void stopRefresh() {
        swipeLayoutMess.setRefreshing(false);
    }

    @Override
    public void notifyAdapter() {
        if (messAdapter != null) {
            // The loading footer is reset first, then the whole list is redrawn, because the
            // presenter changed the shared list in place.
            messAdapter.loadMoreComplete();
            messAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoadMore(boolean isEnd) {
        if (messAdapter != null) {
            // isEnd is true when a page came back shorter than the page size, so load-more is
            // ended. The presenter's error path passes false, which marks load-more as failed.
            if (isEnd) {
                messAdapter.loadMoreEnd(false);
            } else {
                messAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 每日 直播webview
     */
    private void goLiveWebView(MessBean item) {
        TCAgent.onEvent(mContext, "android每日推送", "直播-h5");
        Intent intent = new Intent(mContext, WebViewLibActivity.class);
        // The access token is appended with '&', so define_info must already carry a query string.
        // For example, 'page?id=5' becomes 'page?id=5&token=' followed by the token.
        intent.putExtra("url", item.getDefine_info() + "&token="
                + StudentApplication.getInstance().getAccess_token());
        intent.putExtra("webview_share", true);
        // The share path carries app=0 instead of the token, so the shared link does not include
        // the access token.
        intent.putExtra("webview_share_path", item.getDefine_info() + "&app=0");
        intent.putExtra("webview_share_title", getString(R.string.share_invite_zhibo_title));
        intent.putExtra("webview_share_text", getString(R.string.share_invite_zhibo_text));
        startActivity(intent);
    }
}
