/*
 * Shows the AttentionBean list with pull-to-refresh and paging, and lets the user select rows to
 * remove. processView starts the presenter's first loadData. The presenter then calls showData
 * with its own list, followed by notifyAdapter, stopRefresh and stopLoadMore as pages arrive or
 * fail. The right top-bar text also serves as the edit-mode state: edit() reads its current string
 * to choose between entering edit mode, cancelling and deleting. Selected rows are kept in the
 * adapter's positionList as position strings, and removeItems passes them to the presenter with
 * the adapter's data list.
 */
package com.belvezo.answer.student.ui.attention;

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
import com.belvezo.answer.student.modelbean.AttentionBean;
import com.belvezo.answer.student.ui.teacherinfo.TeacherInfoActivity;
import com.belvezo.answer.student.ui.teacherlist.TeacherListAcitvity;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends AutoBaseActivity<AttentionPresenter> implements AttentionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built in initInject; its inject call fills mPresenter, which processView, onResume and the
     * callbacks below use.
     */
    private AttentionComponent attentionComponent;

    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.top_bar_tv_right)
    TextView topBarTvRight;
    @BindView(R.id.error_or_null)
    LinearLayout errorNullLlt;
    @BindView(R.id.tv_error_why)
    TextView tvErrorWhy;
    @BindView(R.id.bt_error_go)
    Button btErrorGo;
    @BindView(R.id.rcv_attention)
    RecyclerView rcvAttention;
    @BindView(R.id.swipeLayout_attention)
    SwipeRefreshLayout swipeLayoutAttention;
    @BindView(R.id.iv_error)
    ImageView ivError;
    /**
     * False until the first onResume has run, so that resume skips the refresh; each later resume,
     * such as coming back from TeacherInfoActivity, sets the views up again and refreshes from
     * page 1.
     */
    private boolean flag;
    private AttentionAdapter attentionAdapter;
    /**
     * True while rows are selectable; the item click listener reads it to toggle a selection
     * instead of opening the teacher page.
     */
    private boolean isEdit;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_attention);
    }

    @Override
    protected void initInject() {
        // The component needs the app component and activity module so that the presenter's
        // StudentApplication, Activity and HttpMethods can be provided.
        attentionComponent = DaggerAttentionComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .attentionMoudle(new AttentionMoudle(this))
                .build();
        attentionComponent.inject(this);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(getString(R.string.guanzhu));
        swipeLayoutAttention.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
        rcvAttention.setLayoutManager(new LinearLayoutManager(this));
        // Requests the first page; the result returns through showData or notifyAdapter(false).
        mPresenter.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (flag) {
            topBarTvTitle.setText(getString(R.string.guanzhu));
            swipeLayoutAttention.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
            rcvAttention.setLayoutManager(new LinearLayoutManager(this));
            // reFresh sets the presenter back to page 1 and clears load-more mode before loading.
            mPresenter.reFresh();
        }
        flag = true;
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @Override
    public void showData(ArrayList<AttentionBean> list) {
        // The presenter calls this only while its first load has not yet returned rows, so the
        // adapter and its listeners are set up here, and later pages only change the same list and
        // call notifyAdapter.
        topBarTvRight.setVisibility(View.VISIBLE);
        topBarTvRight.setText(getString(R.string.bianji));
        isEdit = false;
        // The adapter wraps the presenter's list directly, so rows the presenter adds or removes
        // appear after notifyDataSetChanged.
        attentionAdapter = new AttentionAdapter(this, R.layout.item_attention, list);
        rcvAttention.setAdapter(attentionAdapter);
        swipeLayoutAttention.setOnRefreshListener(this);
        attentionAdapter.setOnLoadMoreListener(this);

        // In edit mode a tap toggles the position string, so tapping row 2 twice adds and then
        // removes "2". The button then shows del when anything is selected and cencel when nothing
        // is, and edit() depends on that text.
        rcvAttention.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionBean bean = (AttentionBean) adapter.getItem(position);
                if (isEdit) {
                    if (attentionAdapter.positionList.indexOf("" + position) == -1) {
                        attentionAdapter.positionList.add("" + position);
                    } else {
                        attentionAdapter.positionList.remove("" + position);
                    }

                    attentionAdapter.notifyDataSetChanged();
                    //有选中项时按钮为删除,否则为取消

                    if (attentionAdapter.positionList.size() != 0) {
                        topBarTvRight.setText(getString(R.string.del));
                    } else {
                        topBarTvRight.setText(getString(R.string.cencel));
                    }
                } else {
                    //点击后进入老师首页
                    Intent intent = new Intent(AttentionActivity.this, TeacherInfoActivity.class);
                    // The teacher page receives the row's teach_id under the key "teacher_id".
                    intent.putExtra("teacher_id", bean.getTeach_id());
                    startActivity(intent);
                }

            }
        });


    }

    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Switches the presenter into append mode before it requests the next page.
        mPresenter.loadMore();
    }

    @Override
    public void stopRefresh() {
        // Called after both successful and failed loads to hide the refresh spinner.
        swipeLayoutAttention.setRefreshing(false);
    }

    @Override
    public void notifyAdapter(boolean b) {

        // True means the list has rows. False shows the empty panel with the gotoattention button
        // text, which goToTeacherListAcitvity checks, and hides the edit button so edit mode
        // cannot start on an empty list.
        if (b) {
            errorNullLlt.setVisibility(View.GONE);
            topBarTvRight.setVisibility(View.VISIBLE);
        } else {
            errorNullLlt.setVisibility(View.VISIBLE);
            topBarTvRight.setVisibility(View.GONE);
            ivError.setImageResource(R.mipmap.no_attention);
            tvErrorWhy.setText(getResources().getString(R.string.errorwhy));
            btErrorGo.setText(getResources().getString(R.string.gotoattention));
        }

        // The adapter is null until showData runs; loadMoreComplete lets it request another page
        // on the next scroll to the end.
        if (attentionAdapter != null) {
            attentionAdapter.loadMoreComplete();
            attentionAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void stopLoadMore(boolean b) {
        if (attentionAdapter != null) {
            // True means the last page came back shorter than the page size, so paging ends; false
            // means the request failed.
            if (b) {
                attentionAdapter.loadMoreEnd(false);
            } else {
                attentionAdapter.loadMoreFail();
            }
        }
    }


    @OnClick(R.id.top_bar_tv_right)
    public void edit() {

        //编辑
        if (topBarTvRight.getText().equals(getString(R.string.bianji))) {
            isEdit = true;
            topBarTvRight.setText(getString(R.string.cencel));
            if (attentionAdapter != null) {
                attentionAdapter.upDate();
            }

        } else if (topBarTvRight.getText().equals(getString(R.string.cencel))) {
            isEdit = false;
            topBarTvRight.setText(getString(R.string.bianji));
            if (attentionAdapter != null) {
                attentionAdapter.cancle();
            }

        } else if (topBarTvRight.getText().equals(getString(R.string.del))) {
            isEdit = false;
            topBarTvRight.setText(getString(R.string.bianji));
            if (attentionAdapter != null) {
                // Hands positionList and the adapter's data to removeItems below; rows leave the
                // list only after the server accepts.
                attentionAdapter.reMoveData();
            }

        }


    }

    /**
     * Called by the adapter's reMoveData; the presenter reads the positions and then clears the
     * list.
     */
    public void removeItems(ArrayList<String> positionList, List<AttentionBean> data) {
        mPresenter.removeItems(positionList, data);
    }

    @OnClick(R.id.bt_error_go)
    public void goToTeacherListAcitvity() {
        // The empty-panel button text chooses the action: gotoattention opens the teacher list,
        // and any other text retries loadData and hides the panel.
        if (getResources().getString(R.string.gotoattention).equals(btErrorGo.getText())) {
            Intent inetnt = new Intent(this, TeacherListAcitvity.class);
            startActivity(inetnt);
        } else {
            mPresenter.loadData();
            errorNullLlt.setVisibility(View.GONE);

        }

    }
}
