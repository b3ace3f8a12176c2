/*
 * The constructor looks up the fragment's four @BindView fields by id and assigns them, and unbind
 * sets them back to null. The binding keeps the target only so that unbind can reach it.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class LiveListFragment_ViewBinding<T extends LiveListFragment> implements Unbinder {
    protected T target;

    public LiveListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails during binding if the id is missing or the view is of
        // another type; the quoted field name is used in that error message.
        target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
        target.topBarRvBack = finder.findRequiredViewAsType(source, R.id.top_bar_rv_back, "field 'topBarRvBack'", RelativeLayout.class);
        target.rcvLivelist = finder.findRequiredViewAsType(source, R.id.rcv_livelist, "field 'rcvLivelist'", RecyclerView.class);
        target.swipeLayout_livelist = finder.findRequiredViewAsType(source, R.id.swipeLayout_livelist, "field 'swipeLayout_livelist'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBarTvTitle = null;
        target.topBarRvBack = null;
        target.rcvLivelist = null;
        target.swipeLayout_livelist = null;

        // Dropping the reference stops the binding from holding on to the fragment after unbind.
        this.target = null;
    }
}
