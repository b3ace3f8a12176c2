/*
 * Reserves a strip of the given pixel height below every item except the last and paints it in one
 * color. getItemOffsets makes room for the strip and onDraw fills exactly that room. Both use
 * isLast, so they agree on which item gets no line.
 */
package com.belvezo.answer.student.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每个条目下方（最后一条除外）画一条给定高度（px）和颜色的线。
 */
public class ItemDecor extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public ItemDecor(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            // The bottom offset equals the line height, so the strip drawn in onDraw occupies
            // space taken from the layout instead of covering the next item.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so lines are drawn just for items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows its translationY, so the line
            // moves with an item while it animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with NO_POSITION counts as not last. The item count comes from the current
        // layout state, so the check follows insertions and removals.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
