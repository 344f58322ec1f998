package com.valdaren.module_ui.widget.rv_item_decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Vertical line after each item of a horizontal list. */
public class VerticalItemDecoration extends FlexibleItemDecoration {

    private VerticalItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, mSize, 0);
    }

    @Override
    protected void drawDivider(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
        c.drawRect(left, parent.getPaddingTop() + mMarginStart, left + mSize,
                parent.getHeight() - parent.getPaddingBottom() - mMarginEnd, mPaint);
    }

    public static class Builder extends FlexibleItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalItemDecoration build() {
            return new VerticalItemDecoration(this);
        }
    }
}
