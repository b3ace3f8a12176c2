/*
 * Shows the user's selected subscriptions in a pull-to-refresh list and reacts to the presenter's
 * callbacks. The presenter is injected in initInject. Each onResume and each pull-down ask it to
 * load. It answers with loadDataFirst once and refreshData afterwards, plus loadDataNull when
 * nothing is selected and stopPullRefresh to end the spinner. Tapping the choose area fetches the
 * unselected items and opens the add screen with them, and tapping a row opens that subscription's
 * list screen.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.ui.addsubscription.AddSubscriptionActivity;
import com.belvezo.answer.student.ui.subscriptionlist.SubscriptionListActivity;

import java.io.Serializable;
import java.util.List;

public class SubscriptionFragment extends BaseFragment<SubscriptionPresenter> implements SubscriptionContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout_subs)
    SwipeRefreshLayout swipeLayout_subs;
    @BindView(R.id.rcv_subs)
    RecyclerView rcv_subs;
    @BindView(R.id.error_or_null)
    View error_or_null;
    @BindView(R.id.rv_subs_choose)
    RelativeLayout rv_subs_choose;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;
    @BindView(R.id.tv_error_why2)
    TextView tv_error_why2;

    /**
     * Created only in loadDataFirst; refreshData needs it, and the presenter calls loadDataFirst
     * before any refreshData.
     */
    private SubscriptionAdapter subscriptionAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        swipeLayout_subs.setOnRefreshListener(this);

        swipeLayout_subs.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));

        // 进入页面时先显示刷新状态
        swipeLayout_subs.setRefreshing(true);
    }

    @OnClick(R.id.rv_subs_choose)
    public void rv_subs_chooseOnClick(){
        mPresenter.getDataGo();
    }

    @Override
    public void stopPullRefresh() {
        swipeLayout_subs.setRefreshing(false);
    }

    @Override
    public void refreshData() {
        // The empty-state view is hidden before notifying, so a list that gains items after an
        // empty result becomes visible again.
        if(error_or_null.getVisibility() == View.VISIBLE ){
            error_or_null.setVisibility(View.GONE);
        }
        subscriptionAdapter.notifyDataSetChanged();

    }

    @Override
    public void goAddSubs(List<SubscriptionBean> mylist) {
        Intent intent = new Intent(mActivity, AddSubscriptionActivity.class);
        Bundle bundle = new Bundle();
        // The cast holds because the presenter passes its ArrayList. The list travels under key
        // subscriptionBeanListNo inside a Bundle stored as the extra named bundle.
        bundle.putSerializable("subscriptionBeanListNo", (Serializable) mylist);
        intent.putExtra("bundle",bundle);
        mActivity.startActivity(intent);

    }

    @Override
    public void loadDataFirst(List<SubscriptionBean> mylist) {
        if(error_or_null.getVisibility() == View.VISIBLE){
            error_or_null.setVisibility(View.GONE);
        }
        // Layout manager, adapter and touch listener are set up here rather than in
        // initEventAndData because the presenter calls this only once, when the first data arrives
        // from cache or network.
        rcv_subs.setLayoutManager(new LinearLayoutManager(mContext));

        subscriptionAdapter = new SubscriptionAdapter(R.layout.item_subscription, mylist, mActivity);
        rcv_subs.setAdapter(subscriptionAdapter);
        rcv_subs.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, SubscriptionListActivity.class);
                // Each extra is read from the tapped item: large picture, tip name, id and whether
                // it is selected.
                intent.putExtra("pic",((SubscriptionBean)adapter.getItem(position)).getBigpic());
                intent.putExtra("tip_name",((SubscriptionBean)adapter.getItem(position)).getTip_name());
                intent.putExtra("tip_id",((SubscriptionBean)adapter.getItem(position)).get_id());
                intent.putExtra("is_select",((SubscriptionBean)adapter.getItem(position)).isIs_select());
                mActivity.startActivity(intent);

            }
        });


    }

    @Override
    public void loadDataNull() {
        // Reuses the shared error layout as an empty state: two text lines, the empty image and no
        // action button.
        error_or_null.setVisibility(View.VISIBLE);
        tv_error_why.setText(getString(R.string.addsubscription_tipnone1));
        tv_error_why2.setVisibility(View.VISIBLE);
        tv_error_why2.setText(getString(R.string.addsubscription_tipnone2));
        iv_error.setImageResource(R.mipmap.weikong_null);
        bt_error_go.setVisibility(View.GONE);

    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    protected void rxbus() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume picks up changes made on other screens; the presenter shows
        // cached data only the first time.
        mPresenter.loadSubscriptionData();
    }

    @Override
    public void onRefresh() {
        // Pull-down hides the empty state first; the presenter then calls stopPullRefresh on both
        // success and failure.
        if(error_or_null.getVisibility() == View.VISIBLE){
            error_or_null.setVisibility(View.GONE);
        }
        mPresenter.loadSubscriptionData();
    }


}
