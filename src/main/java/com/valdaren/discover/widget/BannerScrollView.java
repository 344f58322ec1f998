/*
 * Scroll-notifying NestedScrollView: each onScrollChanged is first handled by the superclass and
 * then reported, with this view and the old and new offsets, to one optional ScrollViewListener.
 */
package com.valdaren.discover.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class BannerScrollView extends NestedScrollView {
    /**
     * Holds one listener; setting another replaces it and null turns the reports off.
     */
    private ScrollViewListener scrollViewListener = null;

    public BannerScrollView(@NonNull Context context) {
        super(context);
    }

    public BannerScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // Kept before the callback so the listener sees the view after its own scroll handling.
        super.onScrollChanged(left, top, oldLeft, oldTop);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, left, top, oldLeft, oldTop);
        }
    }


    public interface ScrollViewListener {

        /**
         * top minus oldTop gives the vertical distance of this change, for example 120 and 100
         * mean 20 pixels down.
         */
        void onScrollChanged(BannerScrollView scrollView,
                             int lef, int top, int oldLeft, int oldTop);

    }
}
