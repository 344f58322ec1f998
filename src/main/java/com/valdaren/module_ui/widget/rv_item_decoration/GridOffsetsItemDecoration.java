package com.valdaren.module_ui.widget.rv_item_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid (or list): horizontal gaps between columns, vertical gaps
 * between rows; optionally also at the outer edges and after the last row.
 * The orientation is that of the list (1 = vertical).
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private int mHorizontalItemOffsets = 0;
    private int mVerticalItemOffsets = 0;
    private boolean mOffsetEdge = false;
    private boolean mOffsetLast = false;

    public GridOffsetsItemDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void setHorizontalItemOffsets(int offsets) {
        mHorizontalItemOffsets = offsets;
    }

    public void setVerticalItemOffsets(int offsets) {
        mVerticalItemOffsets = offsets;
    }

    public void setOffsetEdge(boolean offsetEdge) {
        mOffsetEdge = offsetEdge;
    }

    public void setOffsetLast(boolean offsetLast) {
        mOffsetLast = offsetLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int column = position % spanCount;
        int row = position / spanCount;
        boolean lastRow = row == (count - 1) / spanCount;
        // gaps across the span direction
        int across = mOrientation == RecyclerView.VERTICAL ? mHorizontalItemOffsets : mVerticalItemOffsets;
        int along = mOrientation == RecyclerView.VERTICAL ? mVerticalItemOffsets : mHorizontalItemOffsets;
        int start, end;
        if (mOffsetEdge) {
            start = across - column * across / spanCount;
            end = (column + 1) * across / spanCount;
        } else {
            start = column * across / spanCount;
            end = across - (column + 1) * across / spanCount;
        }
        int before = mOffsetEdge && row == 0 ? along : 0;
        int after = !lastRow || mOffsetLast ? along : 0;
        if (mOrientation == RecyclerView.VERTICAL) outRect.set(start, before, end, after);
        else outRect.set(before, start, after, end);
    }
}
