// Stand-in for ViewPagerIndicator 1.x (com.shizhefei), which Maven Central does not serve.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of equal width in one row. A tap selects a tab; the selected tab is set selected, its text
 * coloured by the transition listener, and the scroll bar is drawn under it, following the pages
 * while they scroll.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionTextListener onTransitionListener;
    private ColorBar scrollBar;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> tabViews = new ArrayList<>();

    private int currentItem;
    private int preSelectItem;
    private int scrollPosition;
    private float scrollOffset;

    private final Runnable dataSetObserver = new Runnable() {
        @Override
        public void run() {
            updateTabs();
        }
    };

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unRegistDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registDataSetObserver(dataSetObserver);
        updateTabs();
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        updateSelection();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= tabViews.size()) {
            return;
        }
        if (item != currentItem) {
            preSelectItem = currentItem;
            currentItem = item;
        }
        scrollPosition = item;
        scrollOffset = 0;
        updateSelection();
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public int getPreSelectItem() {
        return preSelectItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    private void updateTabs() {
        List<View> oldViews = new ArrayList<>(tabViews);
        removeAllViews();
        tabViews.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < oldViews.size() ? oldViews.get(i) : null;
            View tab = adapter.getView(i, convertView, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = currentItem;
                    setCurrentItem(position, true);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, position, pre);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
            scrollPosition = currentItem;
            scrollOffset = 0;
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) {
                // Tabs only ever get 1 or 0 here, even while a page is being dragged, so the text
                // colour switches at once instead of blending with the scroll as it does in the
                // library.
                onTransitionListener.onTransition(tab, i, i == currentItem ? 1f : 0f);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || tabViews.isEmpty() || scrollPosition >= tabViews.size()) {
            return;
        }
        View tab = tabViews.get(scrollPosition);
        float left = tab.getLeft();
        float tabWidth = tab.getWidth();
        if (scrollOffset > 0 && scrollPosition + 1 < tabViews.size()) {
            View next = tabViews.get(scrollPosition + 1);
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            tabWidth += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        int barWidth = scrollBar.getWidth((int) tabWidth);
        int barHeight = scrollBar.getHeight(getHeight());
        float barLeft = left + (tabWidth - barWidth) / 2;
        barPaint.setColor(scrollBar.getColor());
        canvas.drawRect(barLeft, getHeight() - barHeight, barLeft + barWidth, getHeight(), barPaint);
    }
}
