/*
 * Adds gradual colour and scale changes to the plain title, driven by the navigator's enter and
 * leave percentages, and can swap the typeface on selection. onEnter blends from the normal to the
 * selected colour and grows from minScale to 1; onLeave does the reverse. The colours themselves
 * come from SimplePagerTitleView's fields.
 */
package com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

import com.valdaren.module_ui.widget.magic_indicator.buildins.ArgbEvaluatorHolder;

/**
 * Title whose colour blends and whose size grows (from minScale to 1) as the pager moves onto it;
 * with typeFaceBold the selected title is bold.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private float mMinScale = 0.75f;
    private boolean mTypeFaceBold = false;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        // With minScale 0.75 at 40% entered: 0.75 + 0.25 × 0.4 = 0.85.
        float scale = mMinScale + (1f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        // Mirror of onEnter: 0% left is scale 1, 100% left is minScale; 0.75 at 40% gives 0.9.
        float scale = 1f + (mMinScale - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The typeface changes only while typeFaceBold is true; turning it off later leaves the
        // last typeface as it was.
        if (mTypeFaceBold) setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mTypeFaceBold) setTypeface(Typeface.DEFAULT);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // Used from the next onEnter or onLeave; the current scale is not updated.
        mMinScale = minScale;
    }

    public boolean getTypeFaceBold() {
        return mTypeFaceBold;
    }

    public void setTypeFaceBold(boolean typeFaceBold) {
        mTypeFaceBold = typeFaceBold;
    }
}
