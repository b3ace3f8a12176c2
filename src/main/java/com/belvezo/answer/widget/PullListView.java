/*
 * A paged list that drives its footer row and a load-more trigger from three flags: whether the
 * footer is attached, whether load-more is enabled and whether a refresh is under way. Callers
 * show the footer, then receive onScrollEnd and onLoadMore when scrolling stops with the last row
 * visible. Most refresh and load-more methods are aliases that set the same flags or footer text.
 */
package com.belvezo.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that loads page by page: a footer row shows "loading more" (or a message such as a failure),
 * onScrollEnd / onLoadMore are called when the last row comes into view, and refresh() starts over.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnScrollEndListener {
        void onScrollEnd();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * One TextView is reused for the loading, no-more and error texts. footShown tracks whether it
     * is attached, so it is never added or removed twice.
     */
    private final TextView foot;
    private boolean footShown;
    /**
     * Load-more starts out enabled, and disableLoadMore also detaches the footer.
     */
    private boolean loadMoreEnabled = true;
    /**
     * Set by loading, startRefresh and showRefreshing, this flag blocks the load-more trigger
     * until one of the refresh-ending methods clears it.
     */
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private OnScrollEndListener scrollEndListener;
    private OnLoadMoreListener loadMoreListener;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        foot = new TextView(context);
        foot.setGravity(android.view.Gravity.CENTER);
        // Converts 12 dp of padding to pixels, for example 24 px at density 2.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        foot.setPadding(pad, pad, pad, pad);
        foot.setText("正在加载...");
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnScrollEndListener(OnScrollEndListener listener) {
        scrollEndListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setListAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void bindAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    /** Shows the footer with "loading more". */
    public void addFoot() {
        foot.setText("正在加载...");
        if (!footShown) {
            // The footer is added with no data and as non-selectable, so a tap on it does not
            // count as an item click.
            addFooterView(foot, null, false);
            footShown = true;
        }
    }

    public void removeFoot() {
        if (footShown) {
            removeFooterView(foot);
            footShown = false;
        }
    }

    /** Shows the text in the footer (e.g. that loading failed). */
    public void updateFoot(int resId) {
        // addFoot resets the text to loading, so the resource text must be set after it.
        addFoot();
        foot.setText(resId);
    }

    /** The first load: the footer shows "loading". */
    public void loading() {
        // Because loading also sets refreshing, reaching the end during the first load fires no
        // load-more until the caller ends the refresh.
        refreshing = true;
        addFoot();
    }

    /** Shows the list as refreshing; the caller asks for the first page. */
    public void startRefresh() {
        refreshing = true;
    }

    public void showRefreshing() {
        refreshing = true;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        removeFoot();
    }

    public void showLoadMore() {
        addFoot();
    }

    public void stopLoadMore() {
        removeFoot();
    }

    public void showNoMore() {
        addFoot();
        foot.setText("没有更多了");
    }

    public void showLoadError(String text) {
        addFoot();
        foot.setText(text);
    }

    public void showLoadMoreError(String text) {
        addFoot();
        foot.setText(text);
    }

    public void showLoadError(int textRes) {
        showLoadError(getContext().getString(textRes));
    }

    public void showLoadMoreError(int textRes) {
        showLoadMoreError(getContext().getString(textRes));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops with the last position visible. getCount includes the
        // footer, so with 10 rows the trigger needs position 10, the footer itself, to be visible.
        // The footer must be shown, load-more enabled and no refresh running.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1 && footShown
                && loadMoreEnabled && !refreshing) {
            if (scrollEndListener != null) {
                scrollEndListener.onScrollEnd();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
