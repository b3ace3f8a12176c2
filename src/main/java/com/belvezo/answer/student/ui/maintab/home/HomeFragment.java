/*
 * Shows the home tab: a rotating banner, five stacked lists of LiveEntity, CourseEntity,
 * VodEntity, RadioEntity and ArticleEntity items, a pull-to-refresh wrapper and a top bar avatar.
 * The fragment asks HomePresenter for cached data on every resume and for fresh data on each pull,
 * and its overriding view methods (loadDataFirst, refreshData, stopPullRefresh and others) update
 * the screen. initEventAndData sets up the layout managers and click listeners once. loadDataFirst
 * builds the banner pages and all five adapters, and refreshData then only redraws them, so it
 * needs loadDataFirst to have run first. Clicks open other activities, most of them through
 * WebViewLibActivity with url and share extras, and several log a TCAgent event first.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.ui.diantai.DianTaiActivity;
import com.belvezo.answer.student.ui.haowen.HaoWenActivity;
import com.belvezo.answer.student.ui.jingyanxuetang.MediaPlayActivity;
import com.belvezo.answer.student.ui.studycenter.StudyCenterActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.weike.WeiKeActivity;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.view.FullyGridLayoutManager;
import com.belvezo.answer.student.view.FullyLinearLayoutManager;
import com.belvezo.answer.student.view.VpSwipeRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.scv_home)
    ScrollView scv_home;
    @BindView(R.id.convenientBanner_home)
    ConvenientBanner convenientBanner_home;

    @BindView(R.id.rcv_home_zhibo)
    RecyclerView rcv_home_zhibo;
    @BindView(R.id.rcv_home_kecheng)
    RecyclerView rcv_home_kecheng;
    @BindView(R.id.rcv_home_lubo)
    RecyclerView rcv_home_lubo;
    @BindView(R.id.rcv_home_diantai)
    RecyclerView rcv_home_diantai;
    @BindView(R.id.rcv_home_haowen)
    RecyclerView rcv_home_haowen;
    @BindView(R.id.top_bar_left_heard)
    ImageView top_bar_left_heard;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;

    /**
     * The adapters are null until loadDataFirst creates them, so refreshData and vidioProgress
     * must only run after it; vidioAnim checks for null itself.
     */
    private HomeZhiBoAdapter homeZhiBoAdapter;
    private HomeKeChengAdapter homeKeChengAdapter;
    private HomeLuBoAdapter homeLuBoAdapter;
    private HomeDianTaiAdapter homeDianTaiAdapter;
    private HomeHaoWenAdapter homeHaoWenAdapter;

    @BindView(R.id.swipeLayout_home)
    VpSwipeRefreshLayout swipeLayout_home;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.top_bar_left_heard)
    public void openMenu() {
        mPresenter.openMenu();
    }

    @OnClick(R.id.rv_home_l_study)
    public void getOldStudyUrl() {
        // Does not navigate by itself; goStudyCenter below takes a url and opens the study center.
        mPresenter.getOldStudyUrl();
    }

    @Override
    public void goStudyCenter(String url) {
        // The url is the only data passed, under the key oldStudyCenterUrl, so the receiving
        // activity must read that exact key.
        Intent intent = new Intent(mActivity, StudyCenterActivity.class);
        intent.putExtra("oldStudyCenterUrl", url);
        startActivity(intent);
    }

    @OnClick(R.id.rv_home_l_weike)
    public void goWeiKe() {
        Intent intent = new Intent(mActivity, WeiKeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rv_home_zhibo_more)
    public void goZhiBo() {
        TCAgent.onEvent(mContext, "android每日推送", "直播列表");
        mPresenter.goZhiBo();
    }

    @OnClick(R.id.rv_home_kecheng_more)
    public void goKeCheng() {
        TCAgent.onEvent(mContext, "android每日推送", "课程列表");
        // The presenter returns the address synchronously; a path that fails isNotEmpty shows a
        // toast instead of opening a web page.
        String path = mPresenter.goKeCheng();
        if (StringUtils.isNotEmpty(path)) {
            Intent intent = new Intent(mActivity, WebViewLibActivity.class);
            intent.putExtra("url", path);
            intent.putExtra("webview_share", false);
            mActivity.startActivity(intent);
        } else {
            showToast(getString(R.string.ac_feedback_btn_text_null_qq), 0);
        }
    }

    /**
     * Bound to two views, the row entry and the section's more link, so both open DianTaiActivity.
     */
    @OnClick({R.id.rv_home_l_diantai, R.id.rv_home_diantai_more})
    public void goDianTai() {
        Intent intent = new Intent(mActivity, DianTaiActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * As with goDianTai, the row entry and the more link both lead here.
     */
    @OnClick({R.id.rv_home_l_haowen, R.id.rv_home_haowen_more})
    public void goHaoWen() {
        Intent intent = new Intent(mActivity, HaoWenActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Only the more link is bound here; tapping any row in rcv_home_lubo opens the same
     * MediaPlayActivity.
     */
    @OnClick({R.id.rv_home_lubo_more})
    public void goJingYanXueTang() {
        Intent intent = new Intent(mActivity, MediaPlayActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {

        //设置头像
        ImgManager.loader(mContext, mPresenter.getHeadUrl(), R.mipmap.student, R.mipmap.student, top_bar_left_heard, 0);
        // Registers this fragment's onRefresh for pull gestures and shows the spinner at once; it
        // stays visible until stopPullRefresh calls setRefreshing(false).
        swipeLayout_home.setOnRefreshListener(this);
        swipeLayout_home.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        swipeLayout_home.setEnabled(true);
        swipeLayout_home.setRefreshing(true);

        // The two upper sections use two-column grids and the other three use single-column lists;
        // each list's own scrolling is then switched off through its layout manager.
        FullyGridLayoutManager managerzhibo = new FullyGridLayoutManager(mContext, 2);
        FullyGridLayoutManager managerkecheng = new FullyGridLayoutManager(mContext, 2);
        FullyLinearLayoutManager fullyLinearLayoutManagerlubo = new FullyLinearLayoutManager(mContext);
        FullyLinearLayoutManager fullyLinearLayoutManagerdiantai = new FullyLinearLayoutManager(mContext);
        FullyLinearLayoutManager fullyLinearLayoutManagerhaowen = new FullyLinearLayoutManager(mContext);

        managerzhibo.setScrollEnabled(false);
        managerkecheng.setScrollEnabled(false);
        fullyLinearLayoutManagerlubo.setScrollEnabled(false);
        fullyLinearLayoutManagerdiantai.setScrollEnabled(false);
        fullyLinearLayoutManagerhaowen.setScrollEnabled(false);

        rcv_home_zhibo.setLayoutManager(managerzhibo);
        rcv_home_kecheng.setLayoutManager(managerkecheng);
        rcv_home_lubo.setLayoutManager(fullyLinearLayoutManagerlubo);
        rcv_home_diantai.setLayoutManager(fullyLinearLayoutManagerdiantai);
        rcv_home_haowen.setLayoutManager(fullyLinearLayoutManagerhaowen);

        // Each listener reads the item from the adapter passed into the callback, the one set on
        // the list at click time, so listeners registered here keep working with the adapters that
        // loadDataFirst sets later.
        rcv_home_zhibo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android每日推送", "直播-h5");
                Intent intent = new Intent(mContext, WebViewLibActivity.class);
                HomeBean.LiveEntity bean = (HomeBean.LiveEntity) adapter.getItem(position);
                // The page url gets the current access token appended as a token parameter, while
                // the share path gets &app=0 instead, so the shared link carries no token. Both
                // appends start with &, so they form a proper query only when the detail url
                // already has one, e.g. page?id=5 becomes page?id=5&token=abc.
                intent.putExtra("url", bean.getLive_detail_url() + "&token=" + StudentApplication.getInstance().getAccess_token());
                intent.putExtra("webview_share", true);
                intent.putExtra("webview_share_path", bean.getLive_detail_url() + "&app=0");
                intent.putExtra("webview_share_title", getString(R.string.share_invite_zhibo_title));
                intent.putExtra("webview_share_text", getString(R.string.share_invite_zhibo_text));
                startActivity(intent);
            }
        });
        rcv_home_kecheng.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android每日推送", "课程-h5");
                Intent intent = new Intent(mActivity, WebViewLibActivity.class);
                HomeBean.CourseEntity entity = (HomeBean.CourseEntity) adapter.getItem(position);
                // Course rows open their own url with sharing turned off, unlike the other web
                // rows.
                intent.putExtra("url", entity.getUrl());
                intent.putExtra("webview_share", false);
                mActivity.startActivity(intent);

            }
        });
        // Position is ignored: every VodEntity row opens MediaPlayActivity with no extras.
        rcv_home_lubo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 录播
                Intent intent = new Intent(mActivity, MediaPlayActivity.class);
                mActivity.startActivity(intent);
            }
        });
        rcv_home_diantai.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android每日推送", "电台-h5");
                Intent intent = new Intent(mActivity, WebViewLibActivity.class);
                HomeBean.RadioEntity bean = (HomeBean.RadioEntity) adapter.getItem(position);
                intent.putExtra("url", bean.getRadio_detail_url());
                intent.putExtra("webview_share", true);
                // The share path gets &t=1 added, while the page itself opens with the plain
                // detail url.
                intent.putExtra("webview_share_path", bean.getRadio_detail_url() + "&t=1");
                // Title and text fall back to string resources when the RadioEntity's own value is
                // empty; for example, an empty summary makes webview_share_text the
                // share_invite_diantai_text string. The share picture is passed as it is.
                if (StringUtils.isNotEmpty(bean.getRecommend_title())) {
                    intent.putExtra("webview_share_title", bean.getRecommend_title());
                } else {
                    intent.putExtra("webview_share_title", getString(R.string.share_invite_diantai_title));
                }
                if (StringUtils.isNotEmpty(bean.getSummary())) {
                    intent.putExtra("webview_share_text", bean.getSummary());
                } else {
                    intent.putExtra("webview_share_text", getString(R.string.share_invite_diantai_text));
                }
                intent.putExtra("webview_share_pic", bean.getRecommend_radio_banner());
                mActivity.startActivity(intent);
            }
        });
        // A second listener on the same list handles taps on child views; only
        // progress_home_diantai reacts, and it asks the presenter to download the row's
        // recommend_infourl together with the row position.
        rcv_home_diantai.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.progress_home_diantai:
                        // 电台
                        HomeBean.RadioEntity entity = homeDianTaiAdapter.getData().get(position);
                        mPresenter.download(entity.getRecommend_infourl(), position);
                        break;
                    default:
                        break;
                }
            }
        });
        // Same pattern as the radio rows: recommend_infourl is both the page and, with &t=1, the
        // share path; title and text fall back to the haowen string resources; recommend_picurl is
        // the share picture.
        rcv_home_haowen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android每日推送", "好文-h5");
                Intent intent = new Intent(mActivity, WebViewLibActivity.class);
                HomeBean.ArticleEntity bean = (HomeBean.ArticleEntity) adapter.getItem(position);
                intent.putExtra("url", bean.getRecommend_infourl());
                intent.putExtra("webview_share", true);
                intent.putExtra("webview_share_path", bean.getRecommend_infourl() + "&t=1");
                if (StringUtils.isNotEmpty(bean.getRecommend_title())) {
                    intent.putExtra("webview_share_title", bean.getRecommend_title());
                } else {
                    intent.putExtra("webview_share_title", getString(R.string.share_invite_haowen_title));
                }
                if (StringUtils.isNotEmpty(bean.getSummary())) {
                    intent.putExtra("webview_share_text", bean.getSummary());
                } else {
                    intent.putExtra("webview_share_text", getString(R.string.share_invite_haowen_text));
                }
                intent.putExtra("webview_share_pic", bean.getRecommend_picurl());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    protected void rxbus() {

    }

    /**
     * Left empty, like loadingDialog below: this view shows no separate indicator for these calls,
     * only the swipe spinner.
     */
    @Override
    public void loading(boolean showOrDissmiss) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String msg) {

    }

    /**
     * Reloads cached home data on every resume and restarts banner turning every 3000 ms; the null
     * check covers a resume while the banner view is not bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getHomeCacheData();
        if (convenientBanner_home != null) {
            convenientBanner_home.startTurning(3000);
        }
    }

    /**
     * Stops banner turning and asks the presenter to stop its media player, so neither keeps
     * running after the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner_home != null) {
            convenientBanner_home.stopTurning();
        }
        mPresenter.mediaPlayerStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public entry point for callers outside the lifecycle methods; it checks mPresenter for null,
     * unlike onPause, so it does nothing before the presenter is set.
     */
    public void mediaPlayerStop() {
        if (mPresenter != null) {
            mPresenter.mediaPlayerStop();
        }
    }

    /**
     * Builds everything from scratch: each call replaces the banner pages and creates all five
     * adapters anew, dropping any earlier ones. The banner shows bannerBeanList through
     * NetworkImageHomeHolderView with two indicator drawables centred, and it starts turning every
     * 3000 ms.
     */
    @Override
    public void loadDataFirst(List<HomeBean.BannerEntity> bannerBeanList,
                              List<HomeBean.LiveEntity> liveEntityList,
                              List<HomeBean.CourseEntity> courseEntityList,
                              List<HomeBean.VodEntity> vodEntityList,
                              List<HomeBean.RadioEntity> radioEntityList,
                              List<HomeBean.ArticleEntity> articleEntities) {
        convenientBanner_home.setPages(
                new CBViewHolderCreator<NetworkImageHomeHolderView>() {
                    @Override
                    public NetworkImageHomeHolderView createHolder() {
                        return new NetworkImageHomeHolderView();
                    }
                }, bannerBeanList)
                .setPageIndicator(new int[]{R.drawable.home_banner_not, R.drawable.home_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);
        convenientBanner_home.startTurning(3000);

        //直播课
        homeZhiBoAdapter = new HomeZhiBoAdapter(R.layout.item_home_zhibo, liveEntityList, mContext);
        rcv_home_zhibo.setAdapter(homeZhiBoAdapter);

        //课程
        homeKeChengAdapter = new HomeKeChengAdapter(R.layout.item_home_kecheng, courseEntityList, mContext);
        rcv_home_kecheng.setAdapter(homeKeChengAdapter);

        //录播
        homeLuBoAdapter = new HomeLuBoAdapter(R.layout.item_home_lubo, vodEntityList, mContext);
        rcv_home_lubo.setAdapter(homeLuBoAdapter);

        //电台
        homeDianTaiAdapter = new HomeDianTaiAdapter(R.layout.item_home_diantai, radioEntityList, mContext);
        rcv_home_diantai.setAdapter(homeDianTaiAdapter);

        // Unlike the other four adapters, this one takes no item layout id.
        homeHaoWenAdapter = new HomeHaoWenAdapter(articleEntities, mContext);
        rcv_home_haowen.setAdapter(homeHaoWenAdapter);

        //取消自动获取焦点
        top_bar_tv_title.setFocusableInTouchMode(true);
        top_bar_tv_title.requestFocus();

    }

    /**
     * Takes no new lists, so new content appears only if the list objects given to loadDataFirst
     * were changed in place.
     */
    @Override
    public void refreshData() {
        convenientBanner_home.notifyDataSetChanged();
        homeZhiBoAdapter.notifyDataSetChanged();
        homeKeChengAdapter.notifyDataSetChanged();
        homeLuBoAdapter.notifyDataSetChanged();
        homeDianTaiAdapter.notifyDataSetChanged();
        homeHaoWenAdapter.notifyDataSetChanged();
    }


    /**
     * A pull fetches fresh home data with getHomeData, not the cache used on resume, refreshes the
     * unread count and stops playback.
     */
    @Override
    public void onRefresh() {
        mPresenter.getHomeData();
        mPresenter.getUnReadCount();
        mPresenter.mediaPlayerStop();
    }

    /**
     * Ends the spinner that initEventAndData turned on or that a pull started.
     */
    @Override
    public void stopPullRefresh() {
        swipeLayout_home.setRefreshing(false);
    }

    /**
     * Passes index to the radio adapter through setRecord, then redraws every row, not only that
     * one; skipped while the adapter does not yet exist.
     */
    @Override
    public void vidioAnim(int index) {
        if (homeDianTaiAdapter != null) {
            homeDianTaiAdapter.setRecord(index);
            homeDianTaiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs loadDataFirst to have created the adapter; this method does not call
     * notifyDataSetChanged itself.
     */
    @Override
    public void vidioProgress(int progress) {
        homeDianTaiAdapter.setProgress(progress);
    }

    @Override
    public void setHeardPic(String url) {
        // The same placeholder is used while loading and on error. The user info can arrive before
        // this tab's view exists; initEventAndData then loads the picture.
        if (top_bar_left_heard != null)
            ImgManager.loader(mContext, url, R.mipmap.student, R.mipmap.student, top_bar_left_heard, 0);
    }
}
