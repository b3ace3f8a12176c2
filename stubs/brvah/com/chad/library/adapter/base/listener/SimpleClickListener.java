// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which Maven Central does not serve.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the touches of a RecyclerView with a BaseQuickAdapter (added with
 * addOnItemTouchListener) and reports taps and long presses on rows by data position. A tap on a
 * view registered with BaseViewHolder.addOnClickListener is a child click. Header and load-more rows
 * report nothing. The touches themselves go on to the rows unchanged.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * The library's SimpleClickListener also declares onItemChildLongClick for long presses on
     * registered child views; this stub has no such case, so a long press anywhere on a data row
     * reaches onItemLongClick.
     */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            RecyclerView.ViewHolder holder = findRow(e);
            if (holder == null) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
            if (holder instanceof BaseViewHolder) {
                for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                    View child = holder.itemView.findViewById(id);
                    if (child != null && child.isEnabled() && isUnder(child, e)) {
                        onItemChildClick(adapter, child, position);
                        return true;
                    }
                }
            }
            onItemClick(adapter, holder.itemView, position);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            RecyclerView.ViewHolder holder = findRow(e);
            if (holder == null) {
                return;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            onItemLongClick(adapter, holder.itemView, holder.getAdapterPosition() - adapter.getHeaderLayoutCount());
        }
    }

    /**
     * The holder of the data row under the touch, or null.
     */
    private RecyclerView.ViewHolder findRow(MotionEvent e) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return null;
        }
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return null;
        }
        return holder;
    }

    private boolean isUnder(View child, MotionEvent e) {
        if (!child.isShown()) {
            return false;
        }
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        recyclerView.offsetDescendantRectToMyCoords(child, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
