/*
 * Builds a fixed view stack in which each view fills its parent: this frame holds a
 * VerticalSwipeRefreshLayout, which holds a vertical RecyclerView. Callers reach both views
 * through the getters, for example to set an adapter or stop the refresh spinner. The refresh
 * listener is passed straight through.
 */
package com.valdaren.module_ui.widget.refreshrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A RecyclerView inside a SwipeRefreshLayout: pull down to refresh the list. */
public class SwipeRefreshRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The vertical variant leaves sideways swipes inside list items to the items instead of
        // starting a pull.
        mSwipeRefreshLayout = new VerticalSwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        // A vertical LinearLayoutManager is set up front; callers can replace it through
        // getRecyclerView().
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }
}
