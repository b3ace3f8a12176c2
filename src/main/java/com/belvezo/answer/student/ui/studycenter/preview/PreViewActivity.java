/*
 * Screen that shows a material's preview as a two-level expandable list. processLogic reads the
 * material id from the launching Intent and asks the presenter to load it. The presenter calls
 * back showData for the first display, or notifyAdapter after a pull-to-refresh. The presenter is
 * supplied by initInject's inject call, so that call must come before processLogic. Tapping a
 * detail row comes back here through goToWebView, which opens the row's URL in a web view screen.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;

import java.util.List;

public class PreViewActivity extends AutoBaseActivity<PreViewPresenter>
        implements PreViewContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.rcv_preview)
    RecyclerView rcvPreview;
    @BindView(R.id.swiLayout_preview)
    SwipeRefreshLayout swiLayoutPreview;
    private String materialId;
    private PreViewAdapter preViewAdapter;
    private PreViewComponent preViewComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_preview);
    }

    @Override
    protected void initInject() {
        // The module given to preViewMoudle is only null-checked by the builder; the Activity the
        // presenter receives comes from getActivityModule.
        preViewComponent = DaggerPreViewComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .preViewMoudle(new PreViewMoudle(this))
                .build();
        preViewComponent.inject(this);
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }
    @Override
    protected void processView() {
        swiLayoutPreview.setOnRefreshListener(this);
        swiLayoutPreview.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        rcvPreview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        // A missing "materialId" extra gives null, which is passed on to the presenter unchanged
        // and reused by onRefresh.
        materialId = getIntent().getStringExtra("materialId");
        mPresenter.loadData(materialId);
    }

    @Override
    public void showData(String title, List<MultiItemEntity> list) {
        // Concatenating with an empty string means a null title shows as the text "null" rather
        // than throwing.
        topBarTvTitle.setText("" + title);
        preViewAdapter = new PreViewAdapter(list);
        rcvPreview.setAdapter(preViewAdapter);
        // Walks the adapter's data by index below list.size() and expands each level-0 header it
        // finds, so its detail rows show without a tap.
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity multiItemEntity = preViewAdapter.getData().get(i);
            int itemType = multiItemEntity.getItemType();
            if (itemType == PreViewAdapter.TYPE_LEVEL_0) {
                preViewAdapter.expand(i);
            }
        }
    }

    @Override
    public void notifyAdapter(List<MultiItemEntity> list) {
        // Stops the spinner first, then redraws the adapter created in showData; the presenter
        // calls this only after showData has run once.
        swiLayoutPreview.setRefreshing(false);
        preViewAdapter.notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity multiItemEntity = preViewAdapter.getData().get(i);
            int itemType = multiItemEntity.getItemType();
            if (itemType == PreViewAdapter.TYPE_LEVEL_0) {
                preViewAdapter.expand(i);
            }
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.reFresh(materialId);
    }

    @Override
    public void stopRefresh() {
        swiLayoutPreview.setRefreshing(false);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Called from PreViewAdapter when a detail row is tapped; the address travels under the "url"
     * key.
     */
    @Override
    public void goToWebView(String url) {
        Intent toWebView = new Intent(this, WebViewLibActivity.class);
        toWebView.putExtra("url", url);
        startActivity(toWebView);
    }
}
