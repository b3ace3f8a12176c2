/*
 * Shows a replay's chat history as a vertical list and adds older messages when the list reaches
 * its end. The host supplies the first page, the VodSite and the replay id through the three
 * setters. initEventAndData then gives that same list object to the adapter, so notifyData can
 * append to the list and refresh the view. Load-more requests go to the presenter, which owns the
 * page counter. notifyData appends a fetched page, and its flag either allows or stops further
 * paging.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;

import java.util.List;

public class PlayBackChatLogFragment extends BaseFragment<PlayBackFragmentPresenter> implements PlayBackFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_playback_chatlog)
    RecyclerView rcvPlaybackChatlog;
    /**
     * The adapter holds this list by reference once initEventAndData runs, so setCourseData has to
     * be called before that for the first page to show; notifyData's appends depend on the two
     * sharing one object.
     */
    private List<ChatMsg> data;
    private PlayBackFragmentAdapter chatLogAdapter;
    private VodSite vodSite;
    private String vodId;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatlog_playback;
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void initEventAndData() {
        rcvPlaybackChatlog.setLayoutManager(new LinearLayoutManager(mContext));
        chatLogAdapter = new PlayBackFragmentAdapter(R.layout.chatlog_item, data);
        // Registering the fragment as listener makes the adapter call onLoadMoreRequested when the
        // list scrolls to its last item.
        chatLogAdapter.setOnLoadMoreListener(this);
        rcvPlaybackChatlog.setAdapter(chatLogAdapter);
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    public void setCourseData(List<ChatMsg> data) {
        this.data = data;
    }

    @Override
    public void setVodSite(VodSite vodSite) {
        this.vodSite = vodSite;
    }

    @Override
    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is tracked in the presenter; this call only passes on the site and id
        // stored earlier by the setters.
        mPresenter.loadMore(vodSite, vodId);
    }

    @Override
    public void notifyData(List<ChatMsg> list, boolean more) {
        data.addAll(list);
        chatLogAdapter.notifyDataSetChanged();
        // true resets the footer so another scroll can load again, while false shows the end state
        // and stops further requests.
        if (more) {
            chatLogAdapter.loadMoreComplete();
        } else {
            chatLogAdapter.loadMoreEnd();
        }
    }
}
