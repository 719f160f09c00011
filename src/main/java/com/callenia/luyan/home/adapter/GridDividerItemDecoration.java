/*
 * Reserves room for the dividers in getItemOffsets and paints them in onDraw, both working out a
 * cell's row and column from its adapter position and the span count. The span count comes from a
 * GridLayoutManager, or is 1 for any other layout manager, giving a single column; each item is
 * taken to fill one span.
 */
package com.callenia.luyan.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of the given width (px) and colour between the cells of a grid: after every
 * column but the last and under every row but the last; none along the outer edges.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Items with no adapter position, e.g. while being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same share of the gaps, so every column keeps the same width.
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // Rows are compared by integer division: with 7 items and 3 spans the last row is 6 / 3 =
        // 2, so only position 6 has no bottom divider.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        outRect.bottom = lastRow ? 0 : dividerWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            boolean lastRow = position / spanCount == (count - 1) / spanCount;
            boolean lastColumn = position % spanCount == spanCount - 1;
            if (!lastRow) {
                // The bottom line reaches across the column gap too, except in the last column, so
                // the crossings are filled.
                c.drawRect(left, bottom, right + (lastColumn ? 0 : dividerWidth), bottom + dividerWidth, paint);
            }
            if (!lastColumn) {
                c.drawRect(right, top, right + dividerWidth, bottom, paint);
            }
        }
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }
}
