/*
 * Shows the campus tab: a four-column grid of menu entries under a header that holds an
 * auto-turning picture banner, wrapped in pull-to-refresh. Setup starts the spinner and asks the
 * presenter to load. The presenter answers with loadDataFirst, which builds the header, adapter
 * and click routing, and later with refreshData, which only swaps banner pages; stopPullRefresh
 * ends the spinner. Resume and pause are forwarded to the presenter and also start or stop the
 * banner's turning.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseLazyFragment;
import com.belvezo.answer.student.enumbean.XiaoQuType;
import com.belvezo.answer.student.modelbean.XiaoQuBean;
import com.belvezo.answer.student.ui.fankui.xiaoqu.XIaoQuFanKuiActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.webview.zixun.WebViewZiXunActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class XiaoQuFragment extends BaseLazyFragment<XiaoQuPresenter> implements XiaoQuContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout_xiaoqu)
    SwipeRefreshLayout swipeLayout_xiaoqu;
    @BindView(R.id.rcv_xiaoqu)
    RecyclerView rcv_xiaoqu;
    @BindView(R.id.tv_xiaoqu_name)
    TextView tv_xiaoqu_name;
    @BindView(R.id.top_bar_rv_right)
    RelativeLayout top_bar_rv_right;

    /**
     * Created by loadDataFirst; refreshData calls notifyDataSetChanged on it, so it must not run
     * before that.
     */
    private XiaoQuAdapter xiaoQuAdapter;
    private android.view.View headerView;
    /**
     * Stays null until the first load builds the header, which is why the resume and pause hooks
     * check it.
     */
    private ConvenientBanner convenientBanner_xiaoqu;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaoqu;
    }

    @OnClick(R.id.tv_xiaoqu_name)
    public void chooseXiaoQu() {
        boolean isStudent = mPresenter.isStudent();
        if (!isStudent) {
            //非学員
            TCAgent.onEvent(mContext, "android校区", "筛选校区");
            mPresenter.showPopupWindow();
        }

    }


    @Override
    protected void initEventAndData() {
        swipeLayout_xiaoqu.setOnRefreshListener(this);
        swipeLayout_xiaoqu.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));

        boolean isStudent = mPresenter.isStudent();
        // For students the compound drawables on the campus name are cleared, matching
        // chooseXiaoQu ignoring their taps.
        if (isStudent) {
            tv_xiaoqu_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The spinner is turned on by hand because a programmatic load does not trigger onRefresh;
        // the presenter turns it off through stopPullRefresh.
        swipeLayout_xiaoqu.setRefreshing(true);

        mPresenter.loadData();


    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    public void onRefresh() {

        mPresenter.loadData();

    }

    @Override
    public void stopPullRefresh() {
        swipeLayout_xiaoqu.setRefreshing(false);
    }

    @Override
    public void startPullRefresh() {
        swipeLayout_xiaoqu.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void loadDataFirst(List<XiaoQuBean.MenuListEntity> menu_list, List<XiaoQuBean.PicListEntity> pic_list) {

        setHeardView(pic_list);
        rcv_xiaoqu.setLayoutManager(new GridLayoutManager(mContext, 4));
        xiaoQuAdapter = new XiaoQuAdapter(R.layout.item_xiaoqu, menu_list, mContext);
        xiaoQuAdapter.addHeaderView(headerView);
        rcv_xiaoqu.setAdapter(xiaoQuAdapter);

        rcv_xiaoqu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {

                XiaoQuBean.MenuListEntity entity = (XiaoQuBean.MenuListEntity) adapter.getItem(position);
                TCAgent.onEvent(mContext, "android校区", entity.getMenu_title());
                // Menu types arrive as ints and are matched against enum ordinals, so reordering
                // the constants of XiaoQuType changes which action each code triggers.
                if (entity.getMenu_type() == XiaoQuType.跳转网页.ordinal()) {
                    Intent intent = new Intent(mActivity, WebViewLibActivity.class);
                    intent.putExtra("url", entity.getMenu_action());
                    intent.putExtra("webview_share", false);
                    mActivity.startActivity(intent);
                } else if (entity.getMenu_type() == XiaoQuType.弹出提示.ordinal()) {
                    showToast(entity.getMenu_action(), 1);
                } else if (entity.getMenu_type() == XiaoQuType.前往校区.ordinal()) {
                    mPresenter.goSchool();
                } else if (entity.getMenu_type() == XiaoQuType.在线咨询.ordinal()) {


                    Intent intent = new Intent(mActivity, WebViewZiXunActivity.class);
                    intent.putExtra("url", mPresenter.getZiXunUrl());
                    // Passed as a long, so the receiving screen must read it with the long getter.
                    intent.putExtra("type", 1001L);
                    mActivity.startActivity(intent);
                } else if (entity.getMenu_type() == XiaoQuType.致电校区.ordinal()) {
                    mPresenter.goTel();
                } else if (entity.getMenu_type() == XiaoQuType.投诉反馈.ordinal()) {
                    Intent intent = new Intent(mActivity, XIaoQuFanKuiActivity.class);
                    intent.putExtra("code", mPresenter.getXiaoQuCode());
                    mActivity.startActivity(intent);

                }

            }
        });
    }

    @Override
    public void refreshData(List<XiaoQuBean.PicListEntity> pic_list) {
        convenientBanner_xiaoqu = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner_xiaoqu);
        convenientBanner_xiaoqu.setPages(new CBViewHolderCreator<NetworkImageXiaoQuHolderView>() {
            @Override
            public NetworkImageXiaoQuHolderView createHolder() {
                return new NetworkImageXiaoQuHolderView();
            }
        }, pic_list)
                .setPageIndicator(new int[]{R.drawable.home_banner_not, R.drawable.home_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);
        xiaoQuAdapter.notifyDataSetChanged();
    }

    @Override
    public void jiantou(String xqName, boolean select) {
        tv_xiaoqu_name.setText(xqName);
        tv_xiaoqu_name.setSelected(select);
        mPresenter.jiantouSelect(select);
    }

    /**
     * Same as the other overload but leaves the shown campus name unchanged.
     */
    public void jiantou(boolean select) {

        tv_xiaoqu_name.setSelected(select);
        mPresenter.jiantouSelect(select);
    }

    private void setHeardView(List<XiaoQuBean.PicListEntity> pic_list) {
        headerView = mActivity.getLayoutInflater().inflate(R.layout.head_view_xiaoqu, (ViewGroup) rcv_xiaoqu.getParent(), false);
        convenientBanner_xiaoqu = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner_xiaoqu);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) convenientBanner_xiaoqu.getLayoutParams();
        // Keeps a 720:404 aspect ratio against the screen width, multiplying before dividing so
        // integer division does not truncate early; a 1080-pixel-wide screen gives 1080 * 404 /
        // 720 = 606.
        params.height = getMobileWidth() * 404 / 720;
        convenientBanner_xiaoqu.setLayoutParams(params);
        convenientBanner_xiaoqu.setPages(new CBViewHolderCreator<NetworkImageXiaoQuHolderView>() {
            @Override
            public NetworkImageXiaoQuHolderView createHolder() {
                return new NetworkImageXiaoQuHolderView();
            }
        }, pic_list)
                .setPageIndicator(new int[]{R.drawable.home_banner_not, R.drawable.home_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);

        // Pages advance every 3000 milliseconds.
        convenientBanner_xiaoqu.startTurning(3000);
    }


    @Override
    public void onResumeLazy() {

        mPresenter.isResume(true);
        if (convenientBanner_xiaoqu != null) {
            convenientBanner_xiaoqu.startTurning(3000);
        }

    }

    @Override
    public void onPauseLazy() {

        mPresenter.isResume(false);

        if (convenientBanner_xiaoqu != null) {
            convenientBanner_xiaoqu.stopTurning();
        }
    }




}
