/*
 * Screen listing teachers. initInject builds the component and injects mPresenter. processView
 * sets up the title, swipe-to-refresh and layout manager, then starts the first load, and the
 * presenter answers through the TeacherListContract.View methods. Pulling down calls reFresh, the
 * adapter's load-more request calls loadMore, and tapping a row opens TeacherInfoActivity for that
 * teacher.
 */
package com.belvezo.answer.student.ui.teacherlist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.TeacherListBean;
import com.belvezo.answer.student.ui.teacherinfo.TeacherInfoActivity;
import com.belvezo.answer.student.view.ItemDecor;

import java.util.List;

public class TeacherListAcitvity extends AutoBaseActivity<TeacherListPresenter> implements TeacherListContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Kept after injection so the component lives as long as the activity.
     */
    private TeacherListComponent teacherListComponent;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.rcv_teacherlist)
    RecyclerView rcvTeacherlist;
    private TeacherListAdapter teacherListAdapter;

    @OnClick(R.id.top_bar_rv_back)
    public void back(){
        finish();
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_teacherlist);
    }

    @Override
    protected void initInject() {
        // build throws unless the AppComponent is set; the two module calls only reject null
        // arguments.
        teacherListComponent = DaggerTeacherListComponent.builder().appComponent(StudentApplication.getAppComponent()).activityModule(getActivityModule())
                .teacherListMoudle(new TeacherListMoudle(this)).build();
        teacherListComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(getString(R.string.mingshi));
        swipeLayoutTeacherlist.setColorSchemeColors(ContextCompat.getColor(this,R.color.colorGreen));
        swipeLayoutTeacherlist.setOnRefreshListener(this);
        rcvTeacherlist.setLayoutManager(new LinearLayoutManager(this));
        // The spinner is turned on as the first load starts and stays visible until stopRefresh
        // clears it.
        mPresenter.loadData();
        swipeLayoutTeacherlist.setRefreshing(true);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * The adapter and listeners are created here. Until the first data arrives, notifyAdapter and
     * stopLoadMore do nothing. The decoration and click
     * listener are added, not replaced, on every call.
     */
    @Override
    public void showData(List<TeacherListBean> list) {
        teacherListAdapter = new TeacherListAdapter(R.layout.item_teacherlist,list);
        rcvTeacherlist.setAdapter(teacherListAdapter);
        rcvTeacherlist.addItemDecoration(new ItemDecor(2, ContextCompat.getColor(mContext,R.color.colorMainTabFenGeXian)));
        swipeLayoutTeacherlist.setOnRefreshListener(this);
        teacherListAdapter.setOnLoadMoreListener(this);
        rcvTeacherlist.addOnItemTouchListener(new OnItemClickListener(){

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter, so the position indexes the adapter's
                // current data.
                TeacherListBean bean = (TeacherListBean) adapter.getItem(position);
                Intent intent = new Intent(TeacherListAcitvity.this,TeacherInfoActivity.class);
                // The teacher's teach_id goes under the "teacher_id" extra for the detail screen.
                intent.putExtra("teacher_id",bean.getTeach_id());
                startActivity(intent);
            }
        });
    }
    @BindView(R.id.swipeLayout_teacherlist)
    SwipeRefreshLayout swipeLayoutTeacherlist;

    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    public void notifyAdapter() {
        if (teacherListAdapter != null){
            // Ends the adapter's loading state before redrawing, so the next load-more request can
            // fire.
            teacherListAdapter.loadMoreComplete();
            teacherListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoadMore(boolean b) {
        if (teacherListAdapter != null){
            if (b){
                // true means there are no more pages, and loadMoreEnd(false) keeps the end footer
                // visible; false marks the load as failed instead.
                teacherListAdapter.loadMoreEnd(false);
            }else {
                teacherListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner that processView or a pull turned on.
        swipeLayoutTeacherlist.setRefreshing(false);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
