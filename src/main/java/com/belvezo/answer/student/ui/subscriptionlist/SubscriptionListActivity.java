/*
 * Shows the question list for one subscription topic, driven by the intent extras tip_id,
 * tip_name, pic and is_select, beneath a header image and a subscribe button. processLogic asks
 * the presenter for the first page, and the presenter answers through the View callbacks:
 * loadDataFirst builds the adapter, while refreshData and stopPullRefresh update paging state.
 * Pull-to-refresh clears presenter state and reloads; reaching the list end requests the next
 * page. A scroll listener fades the top bar from transparent to white as the header scrolls away.
 * The subscribe button toggles the subscription and returns the new state as the activity result.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.SubListBean;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.LayoutUtil;
import com.belvezo.answer.student.utils.SystemUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 问题订阅列表界面
 */
public class SubscriptionListActivity extends AutoBaseActivity<SubscriptionListPresenter> implements  SubscriptionListContract.View,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.rcv_sub_list)
    RecyclerView rcv_sub_list;
    @BindView(R.id.swipeLayout_sub_list)
    SwipeRefreshLayout swipeLayout_sub_list;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_v_xian)
    View top_bar_v_xian;
    @BindView(R.id.sub_list_xitong_bar)
    View sub_list_xitong_bar;
    @BindView(R.id.sub_list_bar)
    RelativeLayout sub_list_bar;

    /**
     * Stays null until loadDataFirst runs; refreshData and the load-more callback need it to be
     * set.
     */
    private SubscriptionListAdapter subscriptionListAdapter;
    private SubscriptionListComponent subscriptionListComponent;
    private View headerView;

    /**
     * Running sum of vertical scroll deltas in pixels, i.e. how far the list has scrolled from its
     * top since the listener was attached.
     */
    private double height;
    /**
     * Scroll offset at which the top bar becomes fully opaque; set in setHeardView from the screen
     * width.
     */
    private double headViewHeight;
    /**
     * Length of the fade zone just before headViewHeight: 30 dp converted to pixels.
     */
    private double startHeight;

    /**
     * Bar state: 0 transparent, 1 fully opaque, 2 fading. It lets the transparent and opaque
     * branches skip rewriting the same colors on every scroll event.
     */
    private int headviewType=0;
    /**
     * Current subscription state; starts from the is_select extra and flips on each button click.
     */
    private boolean isDingyue=false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_subscription_list);
    }

    @OnClick(R.id.top_bar_tv_title)
    public void top_bar_tv_titleOnClick() {

    }

    @OnClick(R.id.top_bar_iv_back)
    public void top_bar_iv_backOnClick() {
        finish();
    }

    @Override
    protected void processView() {
        SystemUtil.setStatusBar(mContext);
        LayoutUtil.setParamsRVMarginPx(sub_list_bar,0,SystemUtil.getStatusBarHeight(mContext),0,0);
        LayoutUtil.setParamsRV(sub_list_xitong_bar, SystemUtil.getStatusBarHeight(mContext));
        setHeardView();
        // The title comes from the launching intent; the bar starts transparent, so the title is
        // hidden until scrolling recolors it.
        top_bar_tv_title.setText(getIntent().getStringExtra("tip_name"));
        swipeLayout_sub_list.setOnRefreshListener(this);
        swipeLayout_sub_list.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        // Shows the spinner up front because processLogic starts the first load without user
        // action; stopPullRefresh hides it.
        swipeLayout_sub_list.setRefreshing(true);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        // Every request for this screen uses the tip_id extra, defaulting to 0 when it is missing.
        mPresenter.loadQuestionData(getIntent().getIntExtra("tip_id",0),false);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initInject() {
        // Builds the component and injects mPresenter; this must finish before processLogic or any
        // click touches the presenter.
        subscriptionListComponent= DaggerSubscriptionListComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .subscriptionListMoudle(new SubscriptionListMoudle(this))
                .build();
        subscriptionListComponent.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void stopPullRefresh(boolean success) {
        swipeLayout_sub_list.setRefreshing(false);
        // The adapter is null if the first load failed before loadDataFirst ran, so only the
        // spinner is stopped then.
        if (subscriptionListAdapter != null) {
            if (success) {
                subscriptionListAdapter.setEnableLoadMore(true);
            } else {
                //异常情况处理
                subscriptionListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void onRefresh() {
        mPresenter.clean();
        mPresenter.loadQuestionData(getIntent().getIntExtra("tip_id",0),true);
    }

    @Override
    public void refreshData(boolean isEnd) {
        if(!isEnd) {
            subscriptionListAdapter.loadMoreComplete();
            subscriptionListAdapter.notifyDataSetChanged();
        }else{
            subscriptionListAdapter.notifyDataSetChanged();
            subscriptionListAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void loadDataFirst(List<SubListBean> subListBeanList) {
        // Called with the first page; the adapter keeps this list object, and later refreshData
        // calls only notify it of changes.
        rcv_sub_list.setLayoutManager(new LinearLayoutManager(mContext));
        subscriptionListAdapter=new SubscriptionListAdapter(R.layout.item_sub_list,subListBeanList,mContext);
        subscriptionListAdapter.setOnLoadMoreListener(this);

        // The header holding the image and subscribe button is adapter position 0, so scroll
        // offsets include its height.
        subscriptionListAdapter.addHeaderView(headerView);
        rcv_sub_list.setAdapter(subscriptionListAdapter);

        rcv_sub_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext,"android会答","问题-订阅");
                // The adapter maps the touched position to its data item, so the header is not
                // treated as a row here.
                SubListBean subListBean= (SubListBean) adapter.getItem(position);
                Intent intentQuestionDetailActivity = new Intent(mContext, ChatActivity.class);
                intentQuestionDetailActivity.putExtra("topic_id",subListBean.get_id());
                // The ordinal of the TopicType constant is sent as an int extra, so ChatActivity
                // must read it back by ordinal.
                intentQuestionDetailActivity.putExtra("type", TopicType.他人问题.ordinal());
                mContext.startActivity(intentQuestionDetailActivity);
            }
        });

        rcv_sub_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up reduces the total and the bar fades back.
                height += dy;

                // headViewHeight - height is the distance left before the bar turns opaque:
                // negative means opaque (state 1), under startHeight means fading (state 2),
                // otherwise transparent (state 0).
                if (headViewHeight -height>= 0){
                    if (headViewHeight -height< startHeight) {
                        // s grows from 0 to startHeight across the fade zone. For example, with
                        // startHeight 60 and headViewHeight 399, a height of 380 leaves 19, so s
                        // is 41: not above 42 but above 36, which selects the colorWhite7 step.
                        double s = startHeight - (headViewHeight - height);

                        // 按已滚过的比例逐级加深标题栏颜色
                        if(s>(startHeight/10*9)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
                            top_bar_v_xian.setVisibility(View.VISIBLE);
                        }else if(s>(startHeight/10*8)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite9));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack9));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack9));
                        }else if(s>(startHeight/10*7)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite8));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack8));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack8));
                        }else if(s>(startHeight/10*6)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite7));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack7));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack7));
                        }else if(s>(startHeight/10*5)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite6));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack6));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack6));
                        }else if(s>(startHeight/10*4)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite5));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack5));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack5));
                        }else if(s>(startHeight/10*3)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite4));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack4));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack4));
                        }else if(s>(startHeight/10*2)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite3));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack3));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack3));
                        }else if(s>(startHeight/10*1)){
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite2));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack2));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack2));
                        }else {
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite1));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorBlack1));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack1));
                        }//最后10
                        // Fading runs on every scroll event in the zone, with no state check, so
                        // each tenth-step is repainted as s changes.
                        top_bar_v_xian.setVisibility(View.GONE);
                        headviewType=2;
                    } else {
                        // Repaints only when coming from another state; leaving the fade zone
                        // upward resets all three views to transparent.
                        if(headviewType!=0) {
                            sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                            sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                            top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                            top_bar_v_xian.setVisibility(View.GONE);
                            headviewType=0;
                        }
                    }
                } else {
                    // Past headViewHeight the bar is fully white with black title and status strip
                    // and a visible divider, applied once per entry.
                    if(headviewType!=1) {
                        sub_list_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                        sub_list_xitong_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        top_bar_tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        top_bar_v_xian.setVisibility(View.VISIBLE);
                        headviewType=1;
                    }
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadQuestionData(getIntent().getIntExtra("tip_id",0),false);
    }

    private void setHeardView() {
        // The header is inflated against the list's parent for layout params but not attached;
        // loadDataFirst adds it to the adapter.
        headerView = getLayoutInflater().inflate(R.layout.head_view_sub_list, (ViewGroup) rcv_sub_list.getParent(), false);
        RelativeLayout rv_sub_head = (RelativeLayout) headerView.findViewById(R.id.rv_sub_head);
        ImageView iv_sub_head = (ImageView) headerView.findViewById(R.id.iv_sub_head);
        final Button bt_sub= (Button) headerView.findViewById(R.id.bt_sub);
        // The button's starting look mirrors the subscription state passed in by the caller.
        isDingyue=getIntent().getBooleanExtra("is_select",false);
        if(isDingyue){
            bt_sub.setBackgroundResource(R.drawable.ripple_huise_bg);
            bt_sub.setText(getString(R.string.addsubscription_dingyue_cencel));
        }else{
            bt_sub.setBackgroundResource(R.drawable.ripple_green_bg);
            bt_sub.setText(getString(R.string.addsubscription_dingyue));
        }
        bt_sub.setOnClickListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv_sub_head.getLayoutParams();
        // Both sizes scale with screen width. On a 1080 px wide screen the header is about 606 px
        // tall and the bar turns opaque after about 399 px of scroll.
        headViewHeight = getMobileWidth()*266/720;
        params.height = getMobileWidth()*404/720;
        rv_sub_head.setLayoutParams(params);
        // dip2px converts with the screen density, so the fade zone spans the same physical
        // distance on any device.
        startHeight = DensityUtil.dip2px(mContext, 30.0F);
        ImgManager.loaderNoAnimate(mContext,getIntent().getStringExtra("pic"), R.mipmap.load_pic_err, R.mipmap.load_pic_err, iv_sub_head);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bt_sub){
            // The presenter call and the button swap happen together, so the button shows the
            // requested state right away.
            if(isDingyue){//isDingyue==true
                mPresenter.deleteDingyuechoose(getIntent().getIntExtra("tip_id",0));
                v.setBackgroundResource(R.drawable.ripple_green_bg);
                ((Button)v).setText(getString(R.string.addsubscription_dingyue));
            }else{//false
                mPresenter.addDingyuechoose(getIntent().getIntExtra("tip_id",0));
                v.setBackgroundResource(R.drawable.ripple_huise_bg);
                ((Button)v).setText(getString(R.string.addsubscription_dingyue_cencel));
            }
            // The flag flips only after the request matching the old state has been issued.
            isDingyue=!isDingyue;
            Intent intent = new Intent();
            intent.putExtra("tip_id", getIntent().getIntExtra("tip_id",0));
            intent.putExtra("is_select", isDingyue);
            // The result is overwritten on each click, so the caller gets the final state and the
            // topic id when this screen closes.
            setResult(RESULT_OK, intent);
        }
    }
}
