package com.valdaren.module_ui.widget.rv_item_decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Horizontal line under each item of a vertical list. */
public class HorizontalItemDecoration extends FlexibleItemDecoration {

    private HorizontalItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    protected void drawDivider(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
        c.drawRect(parent.getPaddingLeft() + mMarginStart, top,
                parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mSize, mPaint);
    }

    public static class Builder extends FlexibleItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalItemDecoration build() {
            return new HorizontalItemDecoration(this);
        }
    }
}
