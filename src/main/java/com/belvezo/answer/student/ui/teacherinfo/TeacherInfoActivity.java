/*
 * Shows one teacher's profile header and a paged list of that teacher's topics, and lets the
 * student follow or unfollow the teacher. initInject builds the component that supplies the
 * presenter; processView reads the teacher id, sets up the list and asks the presenter to load.
 * The presenter answers through the contract's View methods: showData builds a new adapter with
 * the shared header view, reFreshBtn updates the follow button, and stopRefresh, notifyAdapter and
 * stopLoadMore end the swipe and paging states.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.belvezo.answer.student.modelbean.TeacherInfoBean;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.Utils;
import com.belvezo.answer.student.view.ItemDecor;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 明师 -item 详情activity
 */

public class TeacherInfoActivity extends AutoBaseActivity<TeacherInfoPresenter> implements TeacherInfoContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_why)
    TextView tvErrorWhy;
    @BindView(R.id.tv_error_why2)
    TextView tvErrorWhy2;
    @BindView(R.id.bt_error_go)
    Button btErrorGo;
    @BindView(R.id.rcv_teacherinfo)
    RecyclerView rcvTeacherinfo;
    @BindView(R.id.swipeLayout_teacherinfo)
    SwipeRefreshLayout swipeLayoutTeacherinfo;

    private TeacherInfoComponent teacherInfoComponent;
    /**
     * Inflated once in processView and reused as the header of each adapter that showData creates.
     */
    private View headView;
    /**
     * These four header widgets stay null until initHeadViewUiData runs inside showData, and
     * reFreshBtn relies on them, so it must not run before the first showData.
     */
    private TextView tvFensiNum;
    private TextView tvAttentionBtn;
    private ImageView ivAttentionBtn;
    private RelativeLayout rvAttentionBtn;

    private TeacherInfoAdapter teacherInfoAdapter;
    /**
     * False until the first onResume, which only sets it, so the data processView already asked
     * for is not fetched twice; every later resume reloads.
     */
    private boolean flag;//should reload data

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_teacherinfo);
    }

    @Override
    protected void initInject() {
        // Must run before any use of mPresenter, since the inject call is what supplies it; the
        // TeacherInfoMoudle passed here is discarded by the builder.
        teacherInfoComponent = DaggerTeacherInfoComponent.builder().
                appComponent(StudentApplication.getAppComponent()).
                activityModule(getActivityModule()).
                teacherInfoMoudle(new TeacherInfoMoudle(this)).
                build();
        teacherInfoComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        // A missing teacher_id extra yields 0; the id has to be set before the loadData call
        // below.
        mPresenter.setTeacherId(getIntent().getIntExtra("teacher_id", 0));
        topBarTvTitle.setText(getResources().getString(R.string.mingshixiangqing));
        swipeLayoutTeacherinfo.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
        swipeLayoutTeacherinfo.setOnRefreshListener(this);
        // Shows the spinner for the first load; stopRefresh clears it.
        swipeLayoutTeacherinfo.setRefreshing(true);
        rcvTeacherinfo.setLayoutManager(new LinearLayoutManager(this));
        rcvTeacherinfo.addItemDecoration(new ItemDecor(2, ContextCompat.getColor(mContext, R.color.rcv_fengexian)));
        // Inflated with no parent; the adapter attaches it later as its header.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_teacherinfo_headview, null);
        mPresenter.loadData();
        rcvTeacherinfo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext,"android会答","问题-教师详情");
                TeacherInfoBean.TopicList bean = (TeacherInfoBean.TopicList) adapter.getData().get(position);
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("topic_id", bean.get_id());
                intent.putExtra("type", TopicType.他人问题.ordinal());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flag) {
            topBarTvTitle.setText(getString(R.string.mingshixiangqing));
            mPresenter.loadData();
        }
        flag = true;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showData(TeacherInfoBean teacherInfoBean, List<TeacherInfoBean.TopicList> topicList) {
        // Each call replaces the adapter with a new one over the given list, so earlier list state
        // such as paging progress is dropped.
        teacherInfoAdapter = new TeacherInfoAdapter(this, R.layout.item_teacherinfo, topicList);
        // A View can have only one parent, so the header is detached from the previous list before
        // being added again; without this the add would throw an IllegalStateException.
        if (headView.getParent() != null) {
            ((ViewGroup) headView.getParent()).removeView(headView);
        }
        teacherInfoAdapter.addHeaderView(headView);
        rcvTeacherinfo.setAdapter(teacherInfoAdapter);
        swipeLayoutTeacherinfo.setOnRefreshListener(this);
        // The load-more listener belongs to the adapter, so it has to be set again on every new
        // one.
        teacherInfoAdapter.setOnLoadMoreListener(this);
        initHeadViewUiData(teacherInfoBean.getTeacherInfo());
    }

    private void initHeadViewUiData(TeacherInfoBean.TeacherInfo teacherInfo) {
        ImageView iv_teacher_pic = (ImageView) headView.findViewById(R.id.iv_teacher_pic);
        TextView tv_name = (TextView) headView.findViewById(R.id.tv_name);
        TextView tv_evaluation = (TextView) headView.findViewById(R.id.tv_evaluation);
        TextView tv_attention = (TextView) headView.findViewById(R.id.tv_attention);
        TextView tvTips = (TextView) headView.findViewById(R.id.tv_tips);
        tvFensiNum = (TextView) headView.findViewById(R.id.tv_fensi_num);
        tvAttentionBtn = (TextView) headView.findViewById(R.id.tv_attention_btn);
        ivAttentionBtn = (ImageView) headView.findViewById(R.id.iv_attention_btn);
        rvAttentionBtn = (RelativeLayout) headView.findViewById(R.id.rv_attention_btn);
        ImgManager.loader(this,
                teacherInfo.getPic(),
                R.mipmap.teacher,
                R.mipmap.teacher,
                iv_teacher_pic,
                0);

        // Concatenating with an empty string turns numbers into text and turns a null into the
        // text null instead of throwing.
        tv_name.setText("" + teacherInfo.getNick_name());
        tv_evaluation.setText("" + teacherInfo.getEvaluation_num());
        tv_attention.setText("" + teacherInfo.getQiangda_num());
        tvFensiNum.setText("" + teacherInfo.getTarget_num());
        // A followed teacher gets green text, a hidden icon and the _y background; otherwise the
        // text is white with a leading space, the icon is shown and the plain background is used.
        if (teacherInfo.isIsAttention()) {
            tvAttentionBtn.setText(getResources().getString(R.string.attention_text));
            tvAttentionBtn.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            ivAttentionBtn.setVisibility(View.GONE);
            rvAttentionBtn.setBackgroundResource(R.mipmap.teacher_guanzhu_y);
        } else {
            tvAttentionBtn.setText(" " + getResources().getString(R.string.unattention_text));
            tvAttentionBtn.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            ivAttentionBtn.setVisibility(View.VISIBLE);
            rvAttentionBtn.setBackgroundResource(R.mipmap.teacher_guanzhu);
        }
        // replaceAll takes a regex, but this pattern holds no special characters, so it strips
        // each literal 、null; for example A、null、B becomes A、B.
        String tip = teacherInfo.getTips().replaceAll("、null", "");
        tvTips.setText("" + tip);
        tvAttentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.attention();
            }
        });
    }

    @Override
    public void reFreshBtn(TeacherInfoBean.TeacherInfo bean, boolean isAttention) {
        if (isAttention) {
            tvFensiNum.setText("" + bean.getTarget_num());
            tvAttentionBtn.setText(" " + getString(R.string.attention_text));
            tvAttentionBtn.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            ivAttentionBtn.setVisibility(View.GONE);
            rvAttentionBtn.setBackgroundResource(R.mipmap.teacher_guanzhu_y);
            Utils.showToast(this, getString(R.string.attention_success), 0);
        } else {
            tvFensiNum.setText("" + bean.getTarget_num());
            tvAttentionBtn.setText(" " + getString(R.string.unattention_text));
            tvAttentionBtn.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            ivAttentionBtn.setVisibility(View.VISIBLE);
            rvAttentionBtn.setBackgroundResource(R.mipmap.teacher_guanzhu);
            Utils.showToast(this, getString(R.string.cencel_attention), 0);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    public void stopRefresh() {
        swipeLayoutTeacherinfo.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void notifyAdapter() {
        // Does nothing before showData has created the adapter; otherwise ends the load-more
        // spinner and redraws the list.
        if (teacherInfoAdapter!=null) {
            teacherInfoAdapter.loadMoreComplete();
            teacherInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoadMore(boolean isLastPage) {
        if (teacherInfoAdapter!=null) {
            // A last page ends paging through loadMoreEnd(false); any other stop is reported to
            // the adapter as a failed load.
            if (isLastPage) {
                teacherInfoAdapter.loadMoreEnd(false);
            } else {
                teacherInfoAdapter.loadMoreFail();
            }
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
