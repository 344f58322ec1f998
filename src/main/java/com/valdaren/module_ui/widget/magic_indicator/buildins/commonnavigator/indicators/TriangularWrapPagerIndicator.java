/*
 * Draws a pill-shaped block around the current title's text and a small downward triangle under
 * its middle, both rebuilt on each scroll event. The horizontal edges slide linearly from the
 * current title's text to the next one's, while the vertical extent comes from the current title
 * alone. Selection and scroll-state events are ignored, and the colour comes from setFillColor.
 */
package com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.valdaren.module_ui.widget.magic_indicator.buildins.UIUtil;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** Rounded block behind the selected title with a small triangle pointing down from its middle. */
public class TriangularWrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mTriangle = new Path();
    /**
     * Used both as the triangle's half-width and as its depth below the block (5 dp).
     */
    private final int mTriangleHeight;
    /**
     * Added left and right of the text, with half of it above and below (8 dp).
     */
    private final int mPadding;
    private List<PositionData> mPositionDataList;

    public TriangularWrapPagerIndicator(Context context) {
        super(context);
        mTriangleHeight = UIUtil.dip2px(context, 5);
        mPadding = UIUtil.dip2px(context, 8);
    }

    public void setFillColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        canvas.drawPath(mTriangle, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(last, Math.max(0, position)));
        PositionData next = mPositionDataList.get(Math.min(last, Math.max(0, position + 1)));
        // Text at 160..240 moving to 360..480 with padding 22 at offset 0.5 gives left 138 + 100 =
        // 238 and right 262 + 120 = 382.
        float left = current.mContentLeft - mPadding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        float right = current.mContentRight + mPadding + (next.mContentRight - current.mContentRight) * positionOffset;
        // Top and bottom follow the current title only and are not blended with the next.
        float top = current.mContentTop - mPadding / 2f;
        float bottom = current.mContentBottom + mPadding / 2f;
        mRect.set(left, top, right, bottom);
        float center = (left + right) / 2;
        mTriangle.reset();
        // The triangle's base lies on the block's bottom edge, 2 × triangleHeight wide, with its
        // tip triangleHeight below it.
        mTriangle.moveTo(center - mTriangleHeight, bottom);
        mTriangle.lineTo(center + mTriangleHeight, bottom);
        mTriangle.lineTo(center, bottom + mTriangleHeight);
        mTriangle.close();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The reference is kept, so the navigator's later refills of the list are seen here.
        mPositionDataList = dataList;
    }
}
