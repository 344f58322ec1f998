/*
 * Arranges children left to right in rows, starting a new row when the next child with its margins
 * would pass the inner width, and stops after mMaxLine rows. onMeasure applies this wrapping rule
 * to size the view, and onLayout applies the same rule to place the children, using the sizes
 * onMeasure measured. The layout params overrides make every child carry MarginLayoutParams, which
 * both passes cast to.
 */
package com.valdaren.module_ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows, wrapping to a new row when one is full; at most maxLine rows. */
public class FlowLayout extends ViewGroup {

    private int mMaxLine = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxLine() {
        return mMaxLine;
    }

    /** Children past this many rows are not shown. */
    public void setMaxLine(int maxLine) {
        // Zero or a negative value means no limit; requestLayout re-runs both passes with the new
        // limit.
        mMaxLine = maxLine <= 0 ? Integer.MAX_VALUE : maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Unspecified width means no limit, so all children go on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the whole spec with nothing marked as used, so a
            // child can be as wide as the parent.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the row alone on its own row instead of
            // opening empty rows. Example: with an inner width of 100 and children 60 and 50 wide,
            // 60 + 50 > 100, so the second child starts row two.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                // At the row limit, the remaining children are not counted and add no width or
                // height.
                if (lines >= mMaxLine) break;
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last row is added here, because the loop only adds a row when the next one starts.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within the spec, for example capping it at an AT_MOST
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as onMeasure: the first child of a row is never moved down, however
            // wide it is.
            if (!hideRest && x > getPaddingLeft() && x + cw > maxRight) {
                if (lines >= mMaxLine) {
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                    lines++;
                }
            }
            if (hideRest) {
                // Children past the last allowed row get an empty rectangle at the origin, so they
                // take no space and are not seen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins offset the child inside its slot; cw and ch include the margins for
            // advancing x and for the row height.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through generateLayoutParams(p), so
        // the casts in both passes hold.
        return p instanceof MarginLayoutParams;
    }
}
