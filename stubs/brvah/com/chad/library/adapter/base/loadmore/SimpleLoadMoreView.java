// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which Maven Central does not serve.
package com.chad.library.adapter.base.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The adapter's default load-more row. The library's own layout resource is not available, so the
 * row is built in code: three texts of which one shows at a time.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View onCreateView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        layout.addView(text(layout, loadingId, "正在加载中..."));
        layout.addView(text(layout, failId, "加载失败，请点我重试"));
        layout.addView(text(layout, endId, "没有更多数据"));
        return layout;
    }

    private TextView text(ViewGroup parent, int id, String value) {
        TextView textView = new TextView(parent.getContext());
        textView.setId(id);
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
