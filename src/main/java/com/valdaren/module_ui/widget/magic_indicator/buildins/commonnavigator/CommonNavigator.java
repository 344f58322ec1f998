/*
 * Builds a strip of title views and an indicator from a CommonNavigatorAdapter and moves both as
 * pager events arrive. init tears down and rebuilds the whole view tree; it runs when the adapter
 * changes, on attach, on notifyDataSetChanged and when the adapter signals a change. After each
 * layout, onLayout measures every title into PositionData, hands that list to the indicator and
 * scrolls the strip to the current title. onPageScrolled and onPageSelected then drive the titles'
 * enter, leave and selection callbacks, the indicator and the horizontal scroll.
 */
package com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdaren.module_ui.widget.magic_indicator.abs.IPagerNavigator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles (scrolling sideways, or sharing the width in adjust mode) with an indicator
 * over them, both made by a {@link CommonNavigatorAdapter}; follows the pager's scrolling.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Read only by init, so a change needs a rebuild before it shows.
     */
    private boolean mAdjustMode = false;
    /**
     * Fraction of this view's width where the followed title's centre is placed; 0 puts it at the
     * left edge.
     */
    private float mScrollPivotX = 0.5f;
    private int mLeftPadding = 0;
    private int mRightPadding = 0;
    /**
     * Last page passed to onPageSelected; kept across rebuilds and clamped by init to the new
     * title count.
     */
    private int mCurrentIndex = 0;
    /**
     * Refilled on every layout; the same list object is handed to the indicator each time.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Registered on the current adapter so the adapter's notifyDataSetChanged rebuilds this strip.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same adapter again causes no re-registration and no rebuild.
        if (mAdapter == adapter) return;
        // Unregistering first stops changes in the old adapter from rebuilding this navigator.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        init();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** Titles share the whole width instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        // Takes effect only when init next runs (attach or notifyDataSetChanged), since init
        // chooses the layout params.
        mAdjustMode = adjustMode;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    /** Where along the width the selected title is scrolled to (0.5 = centre). */
    public void setScrollPivotX(float scrollPivotX) {
        // Read on every scroll, so it applies from the next scroll on.
        mScrollPivotX = scrollPivotX;
    }

    /**
     * Applied to the title container in init, so it needs a rebuild to show.
     */
    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    /**
     * Throws away every child and builds fresh containers: the indicator container is added before
     * the titles so it draws beneath them, and the pair sits in a HorizontalScrollView unless in
     * adjust mode.
     */
    private void init() {
        removeAllViews();
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        mIndicatorContainer = new FrameLayout(getContext());
        FrameLayout content = new FrameLayout(getContext());
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // In adjust mode the title row fills the width so weighted titles share it; otherwise it
        // wraps its titles and may be wider than the view.
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            // A null scroll view turns scrollTo into a no-op in adjust mode.
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the visible width when the titles are narrower
            // than it.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Cleared before the null-adapter return so no indicator from an earlier build outlives
        // the rebuild.
        mIndicator = null;
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so the container can hold fewer children than
            // getCount; the scroll and selection code counts children.
            if (!(title instanceof View)) continue;
            // Zero width with weight 1 splits the row evenly: four titles in 400 px get 100 px
            // each, padding aside.
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range after the list shrinks: index 5 with 3 titles becomes 2,
        // and with 0 titles becomes 0.
        if (mCurrentIndex >= count) mCurrentIndex = Math.max(0, count - 1);
        // Gives the new titles and indicator the current selection state.
        onPageSelected(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing to measure before the first init or without an adapter.
        if (mAdapter == null || mTitleContainer == null) return;
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                Rect bound = new Rect();
                // The text is taken as centred in the title: a 200 px title with 80 px of text
                // gets content from left + 60 to left + 140.
                String text = tv.getText().toString();
                tv.getPaint().getTextBounds(text, 0, text.length(), bound);
                int contentWidth = bound.width();
                data.mContentLeft = data.mLeft + (data.width() - contentWidth) / 2;
                data.mContentRight = data.mContentLeft + contentWidth;
                // The same centring is applied vertically with the text's bound height.
                data.mContentTop = data.mTop + (v.getHeight() - bound.height()) / 2;
                data.mContentBottom = data.mContentTop + bound.height();
            } else {
                // Titles that are not TextViews use their full bounds as content.
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
                data.mContentTop = data.mTop;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        // Layout may have moved the titles, so the indicator gets fresh positions and is placed on
        // the current page with no offset.
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
        // Puts the current title at the pivot after layout.
        scrollTo(mCurrentIndex, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitleContainer == null) return;
        int count = mTitleContainer.getChildCount();
        // The indicator moves first; the title loop below only adjusts title looks.
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            // For position p and offset f, title p leaves by f and title p + 1 enters by f: p = 1,
            // f = 0.3 leaves title 1 by 30% and enters title 2 by 30%.
            if (i == position) title.onLeave(i, count, positionOffset, true);
            else if (i == position + 1) title.onEnter(i, count, positionOffset, true);
            else if (i != mCurrentIndex) title.onLeave(i, count, 1f, true);
        }
        scrollTo(position, positionOffset);
    }

    private void scrollTo(int position, float offset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) return;
        // Both indices are clamped to the list, so on the last title next equals index and the
        // offset has no effect.
        int index = Math.min(mPositionDataList.size() - 1, Math.max(0, position));
        int next = Math.min(mPositionDataList.size() - 1, index + 1);
        // Interpolates between the two centres and scrolls so that point sits at pivot × width:
        // centres 100 and 300, offset 0.5, width 400, pivot 0.5 give centre 200 and scrollX 0.
        float center = mPositionDataList.get(index).horizontalCenter()
                + (mPositionDataList.get(next).horizontalCenter() - mPositionDataList.get(index).horizontalCenter()) * offset;
        mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the null check so a later init selects this page.
        mCurrentIndex = position;
        if (mTitleContainer == null) return;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            // The selected title is fully entered and marked selected; every other title is fully
            // left and deselected.
            if (i == position) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll states go only to the indicator, not to the titles.
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }
}
