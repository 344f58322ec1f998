/*
 * Builds a carousel in code from a ViewPager, with a dot row and a number label laid over its
 * bottom. setBannerData replaces the items and the pager adapter; when looping, it jumps into the
 * middle of a long virtual page range so the user can swipe either way. Every virtual position is
 * reduced modulo the item count. The page-change listener redraws the indicator, and a
 * self-reposting runnable advances the pager while auto play is on; it starts and stops with
 * window attachment.
 */
package com.valdaren.module_ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.module_ui.widget.banner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per item (a layout given with the data, or an image view), filled by
 * the {@link XBannerAdapter}; dots or "n/total" show the page; pages turn by themselves every
 * few seconds while auto play is on; a tap reports the item to the {@link OnItemClickListener}.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    /**
     * Delay in milliseconds between automatic page turns, and before the first turn after each
     * start.
     */
    private static final int AUTO_PLAY_INTERVAL = 5000;
    /**
     * Virtual page count while looping; starting near its middle leaves about 5000 pages each way.
     */
    private static final int LOOP_COUNT = 10000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final TextView mNumberIndicator;
    /**
     * Items of the current data set; its size is the real page count that virtual positions are
     * reduced by.
     */
    private final List<Object> mData = new ArrayList<>();
    /**
     * Layout inflated for each page; 0 means each page is a bare SimpleDraweeView.
     */
    private int mItemLayoutId = 0;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble = true;
    private boolean mHandLoop = false;
    private boolean mShowNumberIndicator = false;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while this check holds, so turning auto play off or
            // having one item ends the chain at its next run.
            if (mAutoPlayAble && mData.size() > 1) {
                // Auto play with more than one item also makes isLooping true, so the pager has
                // LOOP_COUNT pages here and stepping past the last item lands on the first.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added first, so the indicators added after it draw on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointContainer = new LinearLayout(context);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = DensityExtensionsKt.dp2px(8);
        addView(mPointContainer, pointParams);
        mNumberIndicator = new TextView(context);
        mNumberIndicator.setTextColor(Color.WHITE);
        mNumberIndicator.setTextSize(12);
        mNumberIndicator.setVisibility(GONE);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        numberParams.setMargins(0, 0, DensityExtensionsKt.dp2px(12), DensityExtensionsKt.dp2px(8));
        addView(mNumberIndicator, numberParams);
        // Pager positions are virtual and realPosition maps them back: with 3 items, virtual page
        // 5000 is item 2.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(realPosition(position));
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** The pages' adapter: notify it after the items changed in place. */
    public PagerAdapter getBannerPageAdapter() {
        return mViewPager.getAdapter();
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        setBannerData(0, models);
    }

    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> models) {
        mItemLayoutId = layoutResId;
        mData.clear();
        if (models != null) mData.addAll(models);
        // A new adapter, rather than a notify, makes the pager rebuild every page for the new data
        // and page count.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // The start page is the multiple of the item count just below the middle, so it shows item
        // 0: with 3 items, 5000 - 5000 % 3 = 4998, and 4998 % 3 is 0. isLooping needs two items,
        // so this never divides by zero.
        if (isLooping()) mViewPager.setCurrentItem(LOOP_COUNT / 2 - (LOOP_COUNT / 2) % mData.size(), false);
        buildPoints();
        // The pager shows item 0 whether or not it loops, so the indicator starts there.
        showIndicator(0);
        startAutoPlay();
    }

    /** Banner data coming from React Native pages. */
    public void setRNBannerData(List<? extends SimpleBannerInfo> models) {
        setBannerData(models);
    }

    /**
     * Only stored here; it is used as each page is instantiated, so pages already built do not get
     * it.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setPageTransformer(Transformer transformer) {
        mViewPager.setPageTransformer(true, transformer == null ? null : transformer.getTransformer());
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        boolean wasLooping = isLooping();
        // Read before mAutoPlayAble changes, while positions still match the old page count.
        int real = realPosition(mViewPager.getCurrentItem());
        mAutoPlayAble = autoPlayAble;
        if (wasLooping != isLooping() && mViewPager.getAdapter() != null) {
            mViewPager.setAdapter(new BannerPagerAdapter());
            // Changing auto play can change isLooping and so the page count, hence the new
            // adapter. The pager keeps the same item: with 3 items, item 2 goes to 4998 + 2 = 5000
            // when looping and to 2 otherwise.
            mViewPager.setCurrentItem(isLooping() ? LOOP_COUNT / 2 - (LOOP_COUNT / 2) % mData.size() + real : real, false);
            showIndicator(real);
        }
        if (autoPlayAble) startAutoPlay();
        else stopAutoPlay();
    }

    /** Lets the user swipe round from the last page to the first (and back). */
    public void setHandLoop(boolean handLoop) {
        mHandLoop = handLoop;
    }

    public void setIsShowNumberIndicator(boolean show) {
        mShowNumberIndicator = show;
        // Dots and the number label exclude each other: the dot row is rebuilt, empty when numbers
        // show, before the indicator is redrawn at the current item.
        buildPoints();
        showIndicator(realPosition(mViewPager.getCurrentItem()));
    }

    /** Where the page indicator sits: {@link #LEFT}, {@link #CENTER} or {@link #RIGHT}. */
    public void setPointPosition(int position) {
        // Any value other than LEFT or RIGHT centres the indicators.
        int gravity = position == LEFT ? Gravity.START : position == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) mPointContainer.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        ((LayoutParams) mNumberIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        // The gravity is changed inside the existing params, so a layout pass is requested for it
        // to apply.
        requestLayout();
    }

    /** Side margin of the pages, so that the neighbouring pages show at the edges. */
    public void setViewPagerMargin(int margin) {
        LayoutParams lp = (LayoutParams) mViewPager.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        mViewPager.setLayoutParams(lp);
        // Clipping is turned off on both this view and the pager, so neighbouring pages can draw
        // in the margins.
        setClipChildren(false);
        mViewPager.setClipChildren(false);
    }

    public void startAutoPlay() {
        // Removing any pending run first keeps repeated starts from stacking several chains, which
        // would turn pages faster.
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mData.size() > 1) postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the posted task from running while the banner is off the
        // window; onAttachedToWindow starts it again.
        stopAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    private boolean isLooping() {
        // Looping needs at least two items and either auto play or hand loop; it decides the
        // adapter's page count.
        return mData.size() > 1 && (mAutoPlayAble || mHandLoop);
    }

    private int realPosition(int position) {
        // With no items this returns 0, which avoids a modulo by zero.
        return mData.isEmpty() ? 0 : position % mData.size();
    }

    private void buildPoints() {
        mPointContainer.removeAllViews();
        // One item, or the number label, needs no dots, so the container stays empty.
        if (mData.size() <= 1 || mShowNumberIndicator) return;
        int size = DensityExtensionsKt.dp2px(6);
        for (int i = 0; i < mData.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Dots are 6 dp wide with half that on each side, which leaves 6 dp between
            // neighbours.
            lp.setMargins(size / 2, 0, size / 2, 0);
            mPointContainer.addView(point, lp);
        }
    }

    private void showIndicator(int position) {
        // The label hides when there are no items, even if numbers are chosen; the dot row shows
        // whenever numbers are off, whether or not it has dots.
        mNumberIndicator.setVisibility(mShowNumberIndicator && !mData.isEmpty() ? VISIBLE : GONE);
        mPointContainer.setVisibility(mShowNumberIndicator ? GONE : VISIBLE);
        if (mShowNumberIndicator) {
            // The position is 0-based, so item 0 of 3 reads "1/3".
            mNumberIndicator.setText((position + 1) + "/" + mData.size());
            return;
        }
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            // Each redraw gives every dot a new oval drawable: white for the current item,
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // isLooping is read on every call, so the count follows the current items and flags.
            return isLooping() ? LOOP_COUNT : mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page binds the item at the reduced position and passes that real index to the
            // adapter and to clicks.
            final int real = realPosition(position);
            final Object model = mData.get(real);
            View view = mItemLayoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(mItemLayoutId, container, false)
                    : new SimpleDraweeView(getContext());
            if (mAdapter != null) mAdapter.loadBanner(XBanner.this, model, view, real);
            // The listener field is read at tap time, so a listener set after the page was built
            // still gets the tap.
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(XBanner.this, model, v, real);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are removed rather than recycled, so the next instantiateItem builds a fresh
            // view.
            container.removeView((View) object);
        }
    }
}
