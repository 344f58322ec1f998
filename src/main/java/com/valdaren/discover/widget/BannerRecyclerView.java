/*
 * Scroll-notifying RecyclerView: after the superclass handles onScrollChanged, the change is
 * passed, with this view, to one optional ScrollViewListener set through setScrollViewListener.
 */
package com.valdaren.discover.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BannerRecyclerView extends RecyclerView {

    /**
     * One listener at most; a later set replaces it, and null stops the notifications.
     */
    private ScrollViewListener scrollViewListener = null;

    public BannerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The superclass runs first, so the listener is called after the view's own handling.
        super.onScrollChanged(left, top, oldLeft, oldTop);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, left, top, oldLeft, oldTop);
        }
    }


    public interface ScrollViewListener {

        /**
         * lef and top are the new scroll offsets, oldLeft and oldTop the previous ones.
         */
        void onScrollChanged(BannerRecyclerView scrollView,
                             int lef, int top, int oldLeft, int oldTop);

    }

}
