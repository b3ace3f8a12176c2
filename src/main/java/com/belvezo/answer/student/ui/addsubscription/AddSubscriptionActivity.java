/*
 * Shows a list of SubscriptionBean rows taken from the launching Intent and lets the user
 * subscribe to a row or open its SubscriptionListActivity. initInject builds the Dagger component
 * that fills mPresenter. processView asks the presenter to read the Intent, and the presenter
 * calls back loadDataFirst to build the adapter and shouNull to toggle the empty-state panel. A
 * row click either starts SubscriptionListActivity with request code 7 or asks the presenter to
 * subscribe. The result for code 7 goes to the presenter's refresh, which edits the bean flags and
 * then calls refreshData.
 */
package com.belvezo.answer.student.ui.addsubscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.ui.subscriptionlist.SubscriptionListActivity;

import java.util.List;

public class AddSubscriptionActivity extends AutoBaseActivity<AddSubscriptionPresenterImpl> implements AddSubscriptionContract.View {
    /**
     * Assigned only in loadDataFirst, and refreshData dereferences it, so the list must be loaded
     * before any refresh.
     */
    private AddSubscriptionAdapter addsubscriptionAdapter;
    private AddSubscriptionComponent addSubscriptionComponent;

    @BindView(R.id.rcv_addsubs)
    RecyclerView rcv_addsubs;

    /**
     * Empty-state panel that shouNull fills with a message and an image, with its action button
     * hidden.
     */
    @BindView(R.id.error_or_null)
    LinearLayout error_or_null;
    @BindView(R.id.tv_error_why)
    TextView tv_error_why;
    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.bt_error_go)
    Button bt_error_go;

    @BindView(R.id.top_bar_v_xian)
    View top_bar_v_xian;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_addsubscription);
    }

    /**
     * The top-bar back area only finishes the activity and sets no result.
     */
    @OnClick(R.id.top_bar_rv_back)
    public void top_bar_iv_backOnClick(View view) {
        finish();
    }

    /**
     * The presenter calls loadDataFirst and shouNull from inside getIntentData, so the list and
     * the empty panel are ready when this returns.
     */
    @Override
    protected void processView() {
        top_bar_tv_title.setText(getString(R.string.addsubscription_title));
        mPresenter.getIntentData();
    }

    /**
     * Request code 7 is the one both click paths use to start SubscriptionListActivity. On
     * RESULT_OK the returned tip_id and is_select update the matching row; for example, tip_id 12
     * with is_select false marks item 12 as not subscribed. Missing extras default to 0 and false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7://返回的数据
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.refresh(data.getIntExtra("tip_id", 0), data.getBooleanExtra("is_select", false));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void rxbus() {
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return AddSubscriptionActivity.this;
    }

    /**
     * Combines the application-wide component, the activity module and a module holding this
     * activity, then inject sets mPresenter through the members injector.
     */
    @Override
    protected void initInject() {
        addSubscriptionComponent = DaggerAddSubscriptionComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .addSubscriptionMoudle(new AddSubscriptionMoudle(this))
                .build();
        addSubscriptionComponent.inject(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void refreshData() {
        addsubscriptionAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter later changes is_select on these same bean objects and calls refreshData, so
     * the rows redraw from the updated beans.
     */
    @Override
    public void loadDataFirst(final List<SubscriptionBean> subscriptionBeanList1) {
        rcv_addsubs.setLayoutManager(new LinearLayoutManager(mContext));
        addsubscriptionAdapter = new AddSubscriptionAdapter(R.layout.item_addsubscription, subscriptionBeanList1, mContext);
        rcv_addsubs.setAdapter(addsubscriptionAdapter);
        // Receives clicks on the child views the adapter registered in convert, which are the go
        // and subscribe buttons, and tells them apart by view id.
        rcv_addsubs.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An already subscribed row behaves like the go button and opens the list screen.
                // An unsubscribed row asks the presenter to subscribe by the item's id.
                if (view.getId() == R.id.rv_addsubs_dy) {//点击订阅按钮
                    if (((SubscriptionBean) adapter.getItem(position)).isIs_select()) {//已经订阅就
                        Intent intent = new Intent(mContext, SubscriptionListActivity.class);
                        intent.putExtra("pic", ((SubscriptionBean) adapter.getItem(position)).getBigpic());
                        intent.putExtra("tip_name", ((SubscriptionBean) adapter.getItem(position)).getTip_name());
                        intent.putExtra("tip_id", ((SubscriptionBean) adapter.getItem(position)).get_id());
                        intent.putExtra("is_select", ((SubscriptionBean) adapter.getItem(position)).isIs_select());

                        // Code 7 routes the returned tip_id and is_select back through
                        // onActivityResult.
                        startActivityForResult(intent, 7);
                    } else {
                        mPresenter.loadDingyuechoose(((SubscriptionBean) adapter.getItem(position)).get_id());
                    }
                } else if (view.getId() == R.id.rv_addsubs_go) {
                    Intent intent = new Intent(mContext, SubscriptionListActivity.class);
                    intent.putExtra("pic", ((SubscriptionBean) adapter.getItem(position)).getBigpic());
                    intent.putExtra("tip_name", ((SubscriptionBean) adapter.getItem(position)).getTip_name());
                    intent.putExtra("tip_id", ((SubscriptionBean) adapter.getItem(position)).get_id());
                    intent.putExtra("is_select", ((SubscriptionBean) adapter.getItem(position)).isIs_select());

                    startActivityForResult(intent, 7);
                }
            }
        });
    }

    /**
     * The presenter passes VISIBLE when its list is null or empty and GONE otherwise. The text and
     * image are set again on every call, and the action button is always hidden.
     */
    @Override
    public void shouNull(int visOrGone) {
        error_or_null.setVisibility(visOrGone);
        tv_error_why.setText(getString(R.string.addsubscription_all));
        iv_error.setImageResource(R.mipmap.weikong_null);
        bt_error_go.setVisibility(View.GONE);
    }
}
