/*
 * Feeds page-change events to every attached MagicIndicator when the caller switches pages itself
 * rather than through a ViewPager. handlePageSelected records the new index, reports the
 * selection, and then either jumps (SETTLING, a zero-offset scroll, IDLE) or runs a 150 ms
 * ValueAnimator that replays the move as fractional scroll positions. Indicators receive only
 * calls made after they are attached.
 */
package com.valdaren.module_ui.widget.magic_indicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Drives indicators without a ViewPager (e.g. when fragments are switched by hand). */
public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    /**
     * Starts at 0, so a first call with index 0 returns early and reports nothing.
     */
    private int mLastSelectedIndex = 0;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects a page; smooth slides the indicator there instead of jumping. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        // A new slide starts from the last selected index, not from wherever a cancelled slide had
        // reached.
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator m : mMagicIndicators) m.onPageSelected(selectedIndex);
        if (!smooth) {
            for (MagicIndicator m : mMagicIndicators) {
                m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
                m.onPageScrolled(selectedIndex, 0f, 0);
                m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
            return;
        }
        for (MagicIndicator m : mMagicIndicators) m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        // The animated value is a fractional page index running from the old page to the new one.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(150);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            // Splits the value into page and offset: 1.4 gives position 1, offset 0.4; sliding
            // from 3 down to 1 passes 2.7 as position 2, offset 0.7.
            int position = (int) Math.floor(value);
            for (MagicIndicator m : mMagicIndicators) m.onPageScrolled(position, value - position, 0);
            // IDLE is sent from the update that reaches fraction 1, the end of the slide.
            if (a.getAnimatedFraction() >= 1f) {
                for (MagicIndicator m : mMagicIndicators) m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.start();
    }
}
