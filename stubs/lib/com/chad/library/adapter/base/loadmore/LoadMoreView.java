// Replaces BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.loadmore.LoadMoreView): written from the project's calls.
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/** The load-more row: one layout holding a loading, a failed and an end view, shown by status. */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        mLoadMoreEndGone = gone;
    }

    public final boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    public void convert(BaseViewHolder holder) {
        // STATUS_DEFAULT shows the loading view in this stub, while BRVAH 2.9 hides all three
        // views in that state.
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING || mLoadMoreStatus == STATUS_DEFAULT);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END && !mLoadMoreEndGone);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        if (id != 0 && holder.getView(id) != null) holder.setGone(id, visible);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
