/*
 * Draws one rounded bar whose ends are recomputed on every scroll event. onPageScrolled takes the
 * PositionData of the page and the next, finds each one's left and right edge for the current
 * mode, and blends them by the offset, the left through the start interpolator and the right
 * through the end interpolator. The result goes into mLineRect, which onDraw paints; selection and
 * scroll-state events are ignored. Until a position list arrives, the rect stays empty.
 */
package com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.valdaren.module_ui.widget.magic_indicator.buildins.UIUtil;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Line at the bottom under the selected title, sliding with the pager. Its width is the title's
 * ({@link #MODE_MATCH_EDGE}, less xOffset on each side), the text's ({@link #MODE_WRAP_CONTENT},
 * plus xOffset) or lineWidth ({@link #MODE_EXACTLY}); yOffset lifts it from the bottom.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * setMode refuses any value other than the three constants.
     */
    private int mMode = MODE_MATCH_EDGE;
    /**
     * With different start and end interpolators the two ends move at different rates, so the
     * bar's width changes during a slide.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private float mLineHeight;
    private float mXOffset;
    private float mLineWidth;
    private float mRoundRadius;
    /**
     * One ARGB colour for the whole bar.
     */
    private int mColors = 0xFF000000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3 dp tall and 10 dp wide; the width is used only in MODE_EXACTLY.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is read at draw time, so setColors shows at the next redraw.
        mPaint.setColor(mColors);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float leftOf(PositionData d) {
        // For a title at 100..300 with xOffset 10: MATCH_EDGE gives 110..290, WRAP_CONTENT with
        // text at 160..240 gives 150..250, and EXACTLY with width 30 gives 185..215.
        if (mMode == MODE_MATCH_EDGE) return d.mLeft + mXOffset;
        if (mMode == MODE_WRAP_CONTENT) return d.mContentLeft - mXOffset;
        return d.mLeft + (d.width() - mLineWidth) / 2;
    }

    private float rightOf(PositionData d) {
        if (mMode == MODE_MATCH_EDGE) return d.mRight - mXOffset;
        if (mMode == MODE_WRAP_CONTENT) return d.mContentRight + mXOffset;
        return d.mLeft + (d.width() + mLineWidth) / 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int last = mPositionDataList.size() - 1;
        // Both entries are clamped into the list, so on the last page current and next are the
        // same and the bar stays put.
        PositionData current = mPositionDataList.get(Math.min(last, Math.max(0, position)));
        PositionData next = mPositionDataList.get(Math.min(last, Math.max(0, position + 1)));
        // A left edge moving from 110 to 410 at offset 0.5 with a linear interpolator lands on
        // 260.
        float left = leftOf(current) + (leftOf(next) - leftOf(current)) * mStartInterpolator.getInterpolation(positionOffset);
        float right = rightOf(current) + (rightOf(next) - rightOf(current)) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.set(left, getHeight() - mLineHeight - mYOffset, right, getHeight() - mYOffset);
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
        // The reference is kept, so the navigator's later refills of the same list are seen here.
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear, so onPageScrolled never meets a null interpolator.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    /**
     * These setters only store values; the bar's size and place change at the next onPageScrolled.
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    /**
     * The radius is read at draw time, so it shows at the next redraw.
     */
    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public int getColors() {
        return mColors;
    }

    public void setColors(int colors) {
        mColors = colors;
    }
}
