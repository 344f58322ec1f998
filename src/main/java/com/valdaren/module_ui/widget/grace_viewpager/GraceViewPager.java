/*
 * ViewPager that keeps neighbouring pages drawn and built so they can show beside the current
 * page; setGraceAdapter simply hands a GracePagerAdapter to setAdapter.
 */
package com.valdaren.module_ui.widget.grace_viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** ViewPager whose neighbouring pages peek in at the sides. */
public class GraceViewPager extends ViewPager {

    public GraceViewPager(Context context) {
        this(context, null);
    }

    public GraceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without these, pages drawn in the padding or past the bounds would be clipped away.
        setClipToPadding(false);
        setClipChildren(false);
        setOffscreenPageLimit(3);
    }

    public void setGraceAdapter(GracePagerAdapter<?> adapter) {
        setAdapter(adapter);
    }
}
