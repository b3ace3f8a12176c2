/*
 * Lays tabs out in equal widths inside a horizontal scroll view, marks one as selected, and paints
 * a coloured bar under it. current is the state every step shares. setTabs and taps change it
 * through setCurrentItem, which refreshes each tab's selected flag and colour, and dispatchDraw
 * reads it to place the bar. Taps also report to the package-level OnItemSelectListener.
 */
package com.mirenor.librarys.base.ui.view.indicator.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.mirenor.librarys.base.ui.view.indicator.view.indicator.slidebar.ColorBar;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.transition.OnTransitionTextListener;

/** A scrolling row of tabs with a bar under the selected one; a tap selects a tab. */
public class ScrollIndicatorView extends HorizontalScrollView {
    /**
     * The scroll view's only child, which holds the tab views in order.
     */
    private final LinearLayout tabs;
    private final Paint barPaint = new Paint();
    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * This index can point past the last tab, for example before any tabs are set. In that case no
     * tab is selected and no bar is drawn.
     */
    private int current;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the tabs stretch to the full width when they fit on screen, so the weights at 213
        // split the whole width.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener transitionListener) {
        this.transitionListener = transitionListener;
        // Colours the tabs that already exist right away, without waiting for the next selection.
        setCurrentItem(current);
    }

    void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /** Replaces the tabs. */
    void setTabs(View[] views) {
        tabs.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            final int position = i;
            // Selects the tab first and then notifies the listener; IndicatorViewPager uses that
            // call to move the pager.
            views[i].setOnClickListener(v -> {
                setCurrentItem(position);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(position);
                }
            });
            tabs.addView(views[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the old selection when it still fits. For example, current 4 with 3 new tabs gives
        // 2, and 0 tabs gives 0.
        setCurrentItem(Math.min(current, Math.max(0, views.length - 1)));
    }

    /**
     * There is no range check and no call to onItemSelectListener. A programmatic change therefore
     * never reaches the pager, and an out-of-range item just leaves every tab unselected.
     */
    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == item);
            if (transitionListener != null) {
                transitionListener.onTransition(tabs.getChildAt(i), i == item);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an out-of-range index, which skips the bar.
        View tab = tabs.getChildAt(current);
        if (scrollBar != null && tab != null) {
            barPaint.setColor(scrollBar.getColor());
            // Half the reduction is taken off each side. A tab spanning 0..200 with reduceWidth 20
            // gets a bar from 10 to 190, bar-height pixels tall at the bottom.
            int inset = scrollBar.getReduceWidth() / 2;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - scrollBar.getHeight(), tab.getRight() - inset, getHeight(), barPaint);
        }
    }

    interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
