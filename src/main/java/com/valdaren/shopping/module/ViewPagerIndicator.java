/*
 * Draws one dot per adapter page of the bound ViewPager, centred in the view, using the highlight
 * color for the current index. setViewPager must be called before anything shows. It moves the
 * shared page-change listener from any earlier pager to the new one and seeds the index, and each
 * later page selection redraws.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the bound ViewPager, the current page's dot highlighted.
 */
public class ViewPagerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private int mCurrent;

    /**
     * A single listener instance, so setViewPager can remove the same object from an earlier
     * pager.
     */
    private final ViewPager.SimpleOnPageChangeListener mListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            invalidate();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        if (mPager != null) mPager.removeOnPageChangeListener(mListener);
        mPager = pager;
        mCurrent = pager.getCurrentItem();
        pager.addOnPageChangeListener(mListener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mPager == null || mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        if (count <= 1) return;
        // The radius is 3 dp capped at half the height; with density 2 and height 10 it is min(5,
        // 6) = 5.
        float radius = Math.min(getHeight() / 2f, 3 * getResources().getDisplayMetrics().density);
        float gap = radius * 3;
        // This centres the row: with width 100, 3 dots and gap 15, x = (100 - 30) / 2 = 35, so the
        // dots sit at 35, 50 and 65.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? 0xFF41D282 : 0xFFE4E4E4);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, mPaint);
        }
    }
}
