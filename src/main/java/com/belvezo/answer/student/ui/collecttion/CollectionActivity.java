/*
 * Shows the user's collected questions in a pull-to-refresh list with paging, and an edit mode for
 * deleting several at once. initInject builds the component and fills mPresenter, then processView
 * asks it to load. The presenter answers through showData, notifyAdapter, stopRefresh and
 * stopLoadMore. Edit state is split across isEdit, the adapter's positionList of picked row
 * indexes as strings, and the right top-bar label, which edit reads to choose between entering
 * edit mode, cancelling and deleting. Deletion runs from adapter.reMoveData to removeItems to the
 * presenter, and a tap outside edit mode opens the chat screen for that topic.
 */
package com.belvezo.answer.student.ui.collecttion;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.CollectionBean;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AutoBaseActivity<CollectionPresenter> implements CollectionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_bar_tv_right)
    TextView topBarTvRight;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.error_or_null)
    LinearLayout errorNullLlt;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_why)
    TextView tvErrorWhy;
    @BindView(R.id.tv_error_why2)
    TextView tvErrorWhy2;
    @BindView(R.id.bt_error_go)
    Button btErrorGo;
    @BindView(R.id.rcv_collection)
    RecyclerView rcvCollection;
    @BindView(R.id.swipeLayout_collection)
    SwipeRefreshLayout swipeLayoutCollection;
    private CollectionComponent collectionComponent;
    /**
     * True while row taps toggle selection instead of opening a chat.
     */
    private boolean isEdit;
    private CollectionAdapter collectionAdapter;
    /**
     * Stays false until the first onResume has finished, so that first resume skips the reload
     * processView already started.
     */
    private boolean flag;

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void initInject() {
        // The module receives this activity; inject then sets mPresenter, which every later
        // presenter call depends on.
        collectionComponent = DaggerCollectionComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .collectionMoudle(new CollectionMoudle(this))
                .build();
        collectionComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(getResources().getString(R.string.mycollection));
        swipeLayoutCollection.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
        rcvCollection.setLayoutManager(new LinearLayoutManager(this));
        // The spinner is shown before the first load and is hidden when the presenter calls
        // stopRefresh.
        swipeLayoutCollection.setRefreshing(true);
        mPresenter.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume after the first, the list is reloaded with reFresh rather than loadData.
        if (flag) {
            topBarTvTitle.setText(getResources().getString(R.string.mycollection));
            swipeLayoutCollection.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
            rcvCollection.setLayoutManager(new LinearLayoutManager(this));
            mPresenter.reFresh();
        }
        flag = true;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showData(List<CollectionBean> list) {
        topBarTvRight.setVisibility(View.VISIBLE);
        topBarTvRight.setText(getString(R.string.bianji));
        // A new list always starts outside edit mode with the edit label, because edit() decides
        // its action from that label.
        isEdit = false;
        // A fresh adapter is built for each result, so any picks held in the old positionList are
        // dropped.
        collectionAdapter = new CollectionAdapter(this, R.layout.item_collection, list);
        rcvCollection.setAdapter(collectionAdapter);
        swipeLayoutCollection.setOnRefreshListener(this);
        collectionAdapter.setOnLoadMoreListener(this);
        //条目点击
        rcvCollection.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionBean collectionBean = (CollectionBean) adapter.getItem(position);
                if (isEdit) {
                    // Picks are stored as strings, so the index is turned into a string for both
                    // lookup and remove(Object); tapping row 3 twice adds "3", then removes "3".
                    if (collectionAdapter.positionList.indexOf("" + position) == -1) {
                        collectionAdapter.positionList.add("" + position);
                    } else {
                        collectionAdapter.positionList.remove("" + position);
                    }
                    collectionAdapter.notifyDataSetChanged();
                    // With at least one pick the button reads delete, otherwise cancel, which is
                    // what the next edit() call will act on.
                    if (collectionAdapter.positionList.size() != 0) {
                        topBarTvRight.setText(CollectionActivity.this.getString(R.string.del));
                    } else {
                        topBarTvRight.setText(CollectionActivity.this.getString(R.string.cencel));
                    }
                } else {
                    // Records an analytics event before opening the chat.
                    TCAgent.onEvent(mContext, "android会答", "问题-收藏");
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("topic_id", collectionBean.getTopics_id());
                    // The type travels as an ordinal, so the receiving screen must map the int
                    // back using the same TopicType order.
                    intent.putExtra("type", TopicType.他人问题.ordinal());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void stopLoadMore(boolean isEnd) {
        // This may be called before any showData has built the adapter. isEnd true ends paging and
        // keeps the end footer shown; false shows the load-failed footer.
        if (collectionAdapter != null) {
            if (isEnd) {
                collectionAdapter.loadMoreEnd(false);
            } else {
                collectionAdapter.loadMoreFail();
            }
        }
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void stopRefresh() {
        swipeLayoutCollection.setRefreshing(false);
    }

    @OnClick(R.id.top_bar_tv_right)
    public void edit() {
        // The button text is the state: the edit label enters edit mode, cancel leaves it and
        // clears picks, and delete leaves it and hands the picks over. This relies on the three
        // strings being distinct.
        if (topBarTvRight.getText().equals(getString(R.string.bianji))) {
            isEdit = true;
            topBarTvRight.setText(getString(R.string.cencel));
            if (collectionAdapter != null) {
                collectionAdapter.upDate();
            }
        } else if (topBarTvRight.getText().equals(getString(R.string.cencel))) {
            isEdit = false;
            topBarTvRight.setText(getString(R.string.bianji));
            if (collectionAdapter != null) {
                collectionAdapter.cancle();
            }
        } else if (topBarTvRight.getText().equals(getString(R.string.del))) {
            isEdit = false;
            topBarTvRight.setText(getString(R.string.bianji));
            if (collectionAdapter != null) {
                collectionAdapter.reMoveData();
            }
        }

    }

    /**
     * Called by the adapter when delete is chosen; the list holds row indexes as strings.
     */
    public void removeItems(ArrayList<String> positionList) {
        mPresenter.removeItems(positionList);
    }

    @Override
    public void notifyAdapter(boolean hasData) {
        // For an empty list the edit button is hidden and the placeholder is shown; its button
        // label is what goToChatAcitvity later checks.
        if (hasData) {
            errorNullLlt.setVisibility(View.GONE);
            topBarTvRight.setVisibility(View.VISIBLE);
        } else {
            topBarTvRight.setVisibility(View.GONE);
            errorNullLlt.setVisibility(View.VISIBLE);
            ivError.setImageResource(R.mipmap.no_collection);
            tvErrorWhy.setText(getResources().getString(R.string.coll_kong1));
            btErrorGo.setText(getResources().getString(R.string.gotocollection));
        }
        if (collectionAdapter != null) {
            // Ends the load-more footer after a page arrives, then redraws the rows.
            collectionAdapter.loadMoreComplete();
            collectionAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bt_error_go)
    public void goToChatAcitvity() {
        // The button label picks the action: the empty-list label leaves through the presenter and
        // closes this screen, while any other label retries loading and hides the placeholder.
        if (getResources().getString(R.string.gotocollection).equals(btErrorGo.getText())) {
            mPresenter.goCollection();
            finish();
        } else {
            mPresenter.loadData();
            errorNullLlt.setVisibility(View.GONE);
        }

    }

}
