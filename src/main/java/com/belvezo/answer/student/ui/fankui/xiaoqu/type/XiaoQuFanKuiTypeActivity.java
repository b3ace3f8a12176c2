/*
 * Shows a pull-to-refresh list of feedback types and returns the one the user taps to the calling
 * screen. initInject() builds the component and receives a presenter. processView() starts the
 * spinner and asks the presenter for data. The presenter calls back loadDataFirst() once with its
 * own list, refreshData() on later loads, and stopPullRefresh() after each request. Tapping a row
 * puts its id and name into a RESULT_OK Intent and closes the screen, while the back button just
 * finishes the activity.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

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
import com.belvezo.answer.student.modelbean.XiaoQuFankuiTypeBean;

import java.util.List;

public class XiaoQuFanKuiTypeActivity extends AutoBaseActivity<XiaoQuFanKuiTypePresenter> implements XiaoQuFanKuiTypeContract.View, SwipeRefreshLayout.OnRefreshListener {

    private XiaoQuFanKuiTypeComponent xiaoQuFanKuiTypeComponent;

    @BindView(R.id.rcv_xq_fk_type)
    RecyclerView rcv_xq_fk_type;
    @BindView(R.id.swipeLayout_xq_fk_type)
    SwipeRefreshLayout swipeLayout_xq_fk_type;

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.top_bar_v_xian)
    View top_bar_v_xian;

    /**
     * Created in loadDataFirst(); refreshData() relies on it existing, which holds because the
     * presenter sends the first successful load to loadDataFirst() before any refreshData() call.
     */
    private XiaoQuFanKuiTypeAdapter addsubscriptionAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_xiaoqu_fankui_type);
    }

    @OnClick({R.id.top_bar_rv_back})
    public void top_bar_iv_backOnClick(View view) {
        finish();
    }

    @Override
    protected void processView() {

        top_bar_tv_title.setText(getString(R.string.xiaoqu_fankui_type_title));
        swipeLayout_xq_fk_type.setOnRefreshListener(this);
        swipeLayout_xq_fk_type.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        // The spinner is shown before the first request so loading is visible; the presenter turns
        // it off on both success and failure through stopPullRefresh().
        swipeLayout_xq_fk_type.setRefreshing(true);
        mPresenter.getData();
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // AppComponent supplies the application and HttpMethods, and getActivityModule() supplies
        // the Activity the presenter receives; build() throws if either of these two is left out.
        xiaoQuFanKuiTypeComponent = DaggerXiaoQuFanKuiTypeComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .xiaoQuFanKuiTypeMoudle(new XiaoQuFanKuiTypeMoudle(this))
                .build();
        xiaoQuFanKuiTypeComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loading(boolean pullToRefresh) {

    }

    @Override
    public void refreshData() {
        // The adapter holds the same list instance that the presenter clears and refills, so a
        // notify call is enough to show the new items.
        addsubscriptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopPullRefresh() {
        swipeLayout_xq_fk_type.setRefreshing(false);
    }

    @Override
    public void loadDataFirst(List<XiaoQuFankuiTypeBean> xiaoQuFankuiTypeBeanList) {

        // The list passed in is the presenter's own field, so the adapter and presenter share one
        // list from here on.
        rcv_xq_fk_type.setLayoutManager(new LinearLayoutManager(mContext));
        addsubscriptionAdapter = new XiaoQuFanKuiTypeAdapter(R.layout.item_xiaoqu_fankui_type, xiaoQuFankuiTypeBeanList, mContext);
        rcv_xq_fk_type.setAdapter(addsubscriptionAdapter);
        rcv_xq_fk_type.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looking the item up through the adapter maps the tapped position onto the
                // presenter's current list contents.
                XiaoQuFankuiTypeBean xiaoQuFankuiTypeBean = (XiaoQuFankuiTypeBean) adapter.getItem(position);
                Intent intent = new Intent();
                // The caller reads these two extras under the keys type_id and type_name from the
                // RESULT_OK intent.
                intent.putExtra("type_id", xiaoQuFankuiTypeBean.get_id());
                intent.putExtra("type_name", xiaoQuFankuiTypeBean.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each pull re-runs the same request; once isFirst is false, the presenter answers with
        // refreshData() instead of building a new adapter.
        mPresenter.getData();
    }
}
