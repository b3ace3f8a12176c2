// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which Maven Central does not serve.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Reports a tap on a row to onSimpleItemClick; onItemLongClick may be overridden for long presses.
 * It also listens to an AndroidX RecyclerView (the newer version's): there the adapter is not a
 * BaseQuickAdapter, so a tap reports the row's view and position with a null adapter.
 */
public abstract class OnItemClickListener extends SimpleClickListener implements androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {

    private androidx.recyclerview.widget.RecyclerView androidxView;
    private GestureDetector androidxGestures;

    @Override
    public boolean onInterceptTouchEvent(final androidx.recyclerview.widget.RecyclerView rv, MotionEvent e) {
        if (androidxView != rv) {
            androidxView = rv;
            androidxGestures = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View row = rv.findChildViewUnder(e.getX(), e.getY());
                    int position = row == null ? androidx.recyclerview.widget.RecyclerView.NO_POSITION : rv.getChildAdapterPosition(row);
                    if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                        return false;
                    }
                    onSimpleItemClick(null, row, position);
                    return true;
                }
            });
        }
        androidxGestures.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(androidx.recyclerview.widget.RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
