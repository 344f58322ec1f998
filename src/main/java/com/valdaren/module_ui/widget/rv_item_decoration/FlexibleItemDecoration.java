/*
 * Adds a divider gap after items and paints it, with one rule shared by spacing and drawing.
 * hasDivider decides for each adapter position; getItemOffsets then has the subclass reserve space
 * through setOffset, and onDraw has it paint through drawDivider for each attached child. Colour,
 * size, margins, the last-divider flag and the visibility provider come from a self-typed builder,
 * so subclass builders chain their own setters with these.
 */
package com.valdaren.module_ui.widget.rv_item_decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a fixed size and colour after each item (but the last, unless asked), leaving out
 * the positions a {@link VisibilityProvider} hides. Subclasses give the direction.
 */
public abstract class FlexibleItemDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * Its colour is set once from the builder; subclasses draw with it.
     */
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int mSize;
    protected final int mMarginStart;
    protected final int mMarginEnd;
    protected final boolean mShowLastDivider;
    protected final VisibilityProvider mVisibilityProvider;

    protected FlexibleItemDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mMarginStart = builder.mMarginStart;
        mMarginEnd = builder.mMarginEnd;
        mShowLastDivider = builder.mShowLastDivider;
        mVisibilityProvider = builder.mVisibilityProvider;
    }

    protected boolean hasDivider(int position, RecyclerView parent) {
        // An item with no adapter position, such as one being removed, gets no divider.
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With 5 items and showLastDivider off, positions 0 to 3 get a divider and position 4 does
        // not.
        if (!mShowLastDivider && position >= count - 1) return false;
        // The provider can only hide a divider that the rules above allow; it can never add one.
        return mVisibilityProvider == null || !mVisibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) setOffset(outRect);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so the dividers move with their items as the list
        // scrolls.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child), parent)) drawDivider(c, child, parent);
        }
    }

    protected abstract void setOffset(Rect outRect);

    protected abstract void drawDivider(Canvas c, View child, RecyclerView parent);

    /**
     * The casts to T are unchecked; they hold when each subclass builder passes itself as T.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        private int mColor = 0xFFEEEEEE;
        /**
         * The default thickness is 1 and is handed to subclasses unchanged.
         */
        private int mSize = 1;
        private int mMarginStart = 0;
        private int mMarginEnd = 0;
        private boolean mShowLastDivider = false;
        private VisibilityProvider mVisibilityProvider;

        protected Builder(Context context) {
            mContext = context;
        }

        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T margin(int margin) {
            return margin(margin, margin);
        }

        /** Space left free at the divider's start and end. */
        public T margin(int start, int end) {
            mMarginStart = start;
            mMarginEnd = end;
            return (T) this;
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }
    }
}
