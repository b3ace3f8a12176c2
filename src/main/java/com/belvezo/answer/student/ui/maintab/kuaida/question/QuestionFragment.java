/*
 * Shows the student's question list with pull-to-refresh, paging and an empty or network-error
 * panel, and opens chat, waiting or timeout screens according to each topic's type. The presenter
 * drives it through the QuestionContract.View callbacks. The adapter exists only once
 * loadDataFirst has run, so refreshData must not arrive before it, whereas stopPullRefresh checks
 * for null. A long press stores the topic id and opens a confirmation dialog whose buttons come
 * back through onClick, where confirming asks the presenter to remove that topic.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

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
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.TopicListBean;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.topic.timeout.TimeOutActivity;
import com.belvezo.answer.student.ui.topic.wait.WaitActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class QuestionFragment extends BaseFragment<QuestionPresenter> implements QuestionContract.View,
        SwipeRefreshLayout.OnRefreshListener,  BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener{
    @BindView(R.id.swipeLayout_question)
    SwipeRefreshLayout swipeLayout_question;
    @BindView(R.id.rcv_question)
    RecyclerView rcv_question;

    @BindView(R.id.error_or_null)
    LinearLayout error_or_null;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;

    /**
     * Created in loadDataFirst rather than at view setup, so it stays null until the first list
     * arrives.
     */
    private QuestionAdapter questionAdapter;
    private SampleDialog sampleDialog;
    /**
     * Id of the most recently long-pressed topic, read when the dialog's delete button is clicked.
     */
    private String topic_id;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    @Override
    protected int getLayoutId() {return R.layout.fragment_question;}
    @Override
    protected void initEventAndData() {
        // The fragment is passed as both click listeners, so the dialog's two buttons land in
        // onClick below.
        sampleDialog=new SampleDialog(
                mContext,
                getString(R.string.remove_topic_jianjie),
                getString(R.string.remove_topic_cencel),
                getString(R.string.remove_topic_del),
                this,
                this);
        swipeLayout_question.setOnRefreshListener(this);
        swipeLayout_question.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.colorGreen));
        // The spinner is shown before loading starts and stays on until stopPullRefresh turns it
        // off.
        swipeLayout_question.setRefreshing(true);
        mPresenter.loadFirst();
        mPresenter.loadQuestionData(false); // 加载题目
    }

    @OnClick(R.id.bt_error_go)
    public void errorRefreshData(){
        // Hides the panel before retrying, so it can be shown again if this attempt also fails.
        if(error_or_null.getVisibility()==View.VISIBLE){
            error_or_null.setVisibility(View.GONE);
        }
        swipeLayout_question.setRefreshing(true);
        mPresenter.loadQuestionData(false);
    }

    @Override
    protected void rxbus() {mPresenter.rxManageOn(); }
    /**
     * Left empty because this screen shows loading through the swipe spinner.
     */
    @Override
    public void loading(boolean visibilityOrGone) {}
    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {}

    @Override
    public void onRefresh() {
        // Pull-to-refresh only asks the presenter to clean; reloading the list and stopping the
        // spinner are left to later View callbacks.
        mPresenter.clean();
    }

    @Override
    public void refreshData(boolean isNext, boolean isRemove) {
        // A removal changes the list without touching the load-more footer. Otherwise, isNext true
        // shows the end-of-list footer and false marks the current page as done.
        if(!isRemove){
            if(isNext){
                questionAdapter.loadMoreEnd(false);
            }else{
                questionAdapter.loadMoreComplete();
            }
        }
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing an empty string marks no chat as open while the list is visible.
        mPresenter.setChatTopicId("");
        //重新加载数据
        if(error_or_null.getVisibility()==View.VISIBLE){
            error_or_null.setVisibility(View.GONE);
            swipeLayout_question.setRefreshing(true);
            mPresenter.loadQuestionData(false);
        }
    }

    @Override
    public void refreshData() {
        questionAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadDataFirst(List<TopicListBean> topicListBeanList) {
        rcv_question.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps the presenter's list object, so later changes the presenter makes to
        // that list appear after a refreshData call.
        questionAdapter=new QuestionAdapter(R.layout.item_question,topicListBeanList,mActivity);
        questionAdapter.setOnLoadMoreListener(this);
        // Starts with the end-of-list footer; stopPullRefresh(true) turns paging on again.
        questionAdapter.loadMoreEnd(false);
        rcv_question.setAdapter(questionAdapter);
        rcv_question.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicListBean topicListBean=(TopicListBean)adapter.getItem(position);
                // Chat and ended topics open ChatActivity with the id, type and evaluation type.
                // The presenter then clears that topic's red dot with a zero message count.
                if(topicListBean.getType()==TopicType.抢答成功.ordinal() || topicListBean.getType()==TopicType.问题已结束.ordinal()){ //进入聊天界面
                    TCAgent.onEvent(mContext, "android会答", "问题-私人");
                    Intent intent=new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("topic_id",topicListBean.get_id());
                    intent.putExtra("type",topicListBean.getType());
                    intent.putExtra("evaluation_type",topicListBean.getEvaluation_type());
                    mActivity.startActivity(intent);
                    //设置消息红点为无
                    mPresenter.setHongDian(topicListBean.get_id(),0,true, 0);
                }else if(topicListBean.getType()==TopicType.待抢答.ordinal()){ //进入抢答界面
                    // Topics waiting for an answer open WaitActivity, and timed-out topics open
                    // TimeOutActivity; both receive the id and the getDa_shang value.
                    Intent intent=new Intent(mActivity, WaitActivity.class);
                    intent.putExtra("topic_id",topicListBean.get_id());
                    intent.putExtra("dashangTopic",topicListBean.getDa_shang());
                    mActivity.startActivity(intent);
                }else if(topicListBean.getType()==TopicType.抢答失败.ordinal()){//进入超时界面
                    Intent intent=new Intent(mActivity, TimeOutActivity.class);
                    intent.putExtra("topic_id",topicListBean.get_id());
                    intent.putExtra("dashangTopic",topicListBean.getDa_shang());
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TopicListBean topicListBean=(TopicListBean)adapter.getItem(position);
                // Only items whose type equals 1 react to a long press; for all others nothing
                // happens.
                if(topicListBean.getType()==1){topic_id=topicListBean.get_id(); sampleDialog.show();}
            }
        });
    }

    @Override
    public void loadDataNull() {
        // For an empty result, the panel shows the no-topic text and image and hides the retry
        // button, while onResume still retries whenever the panel is visible.
        error_or_null.setVisibility(View.VISIBLE);
        tv_error_why.setText(getString(R.string.question_tipnone));
        iv_error.setImageResource(R.mipmap.weikong_null);
        bt_error_go.setVisibility(View.GONE);
    }

    @Override
    public void loadDataError() {
        // For a network failure, the same panel shows the error image with a visible retry button
        // bound to errorRefreshData.
        error_or_null.setVisibility(View.VISIBLE);
        tv_error_why.setText(getString(R.string.error_net));
        iv_error.setImageResource(R.mipmap.net_error);
        bt_error_go.setVisibility(View.VISIBLE);
        bt_error_go.setText(getString(R.string.error_net_refurbish));
    }

    @Override
    public void stopPullRefresh(boolean isNext) {
        swipeLayout_question.setRefreshing(false);
        if(questionAdapter!=null){
            if(isNext) questionAdapter.setEnableLoadMore(true);
            else this.questionAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Which page to fetch is left to the presenter; the fragment passes false here, as it does
        // on the first load and on retry.
        mPresenter.loadQuestionData(false);
    }
    //弹框的操作
    @Override
    public void onClick(View view) {
        // tv_sample_again only closes the dialog, while tv_sample_finish closes it and removes the
        // topic stored by the last long press.
        switch (view.getId()){
            case R.id.tv_sample_again:
                sampleDialog.dismiss();
                break;
            case R.id.tv_sample_finish:
                sampleDialog.dismiss();
                mPresenter.removeQuestionData(topic_id);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
