package ydk.ui.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ydk.ui.recyclerview.holder.BaseViewHolder;
import ydk.ui.recyclerview.loadmore.LoadMoreView;

/**
 * A list adapter over a data list, with a "fetch more" row on top: when it comes into view the
 * fetch listener is asked for older items, which fetchMoreComplete / fetchMoreEnd put in front.
 * loadMoreComplete / loadMoreEnd add items at the bottom.
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final int FETCHING_VIEW = 0x10000111;

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected final RecyclerView mRecyclerView;
    protected List<T> mData;
    private LoadMoreView fetchMoreView;
    private LoadMoreView loadMoreView;
    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetchMoreEnable;
    private boolean fetching;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        mRecyclerView = recyclerView;
        mData = data == null ? new ArrayList<>() : data;
    }

    public LoadMoreView getFetchMoreView() {
        return fetchMoreView;
    }

    public void setFetchMoreView(LoadMoreView fetchMoreView) {
        this.fetchMoreView = fetchMoreView;
    }

    /**
     * Kept for a bottom loader; these lists ask for more only at the top (fetch more).
     */
    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        boolean had = hasFetchMoreRow();
        fetchMoreListener = listener;
        fetchMoreEnable = listener != null;
        if (had != hasFetchMoreRow()) {
            notifyDataSetChanged();
        }
    }

    /**
     * This adapter runs no load animation of its own; kept for callers that turn it off.
     */
    public void closeLoadAnimation() {
    }

    private boolean hasFetchMoreRow() {
        return fetchMoreEnable && fetchMoreView != null;
    }

    protected int getHeaderCount() {
        return hasFetchMoreRow() ? 1 : 0;
    }

    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }

    public T getItem(int index) {
        return mData.get(index);
    }

    /**
     * The adapter position of the last item.
     */
    public int getBottomDataPosition() {
        return getHeaderCount() + mData.size() - 1;
    }

    public void appendData(T item) {
        mData.add(item);
        notifyItemInserted(getHeaderCount() + mData.size() - 1);
    }

    public void remove(int index) {
        mData.remove(index);
        notifyItemRemoved(getHeaderCount() + index);
    }

    /**
     * Older items arrived: they go in front, and the top row may ask again.
     */
    public void fetchMoreComplete(List<T> newData) {
        fetching = false;
        if (fetchMoreView != null) {
            fetchMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        }
        mData.addAll(0, newData);
        notifyDataSetChanged();
    }

    /**
     * The last older items arrived: they go in front and no more are asked for; gone also removes
     * the top row.
     */
    public void fetchMoreEnd(List<T> newData, boolean gone) {
        fetching = false;
        if (fetchMoreView != null) {
            fetchMoreView.setStatus(LoadMoreView.STATUS_END);
        }
        if (gone) {
            fetchMoreEnable = false;
        }
        fetchMoreListener = null;
        mData.addAll(0, newData);
        notifyDataSetChanged();
    }

    public void loadMoreComplete(List<T> newData) {
        int start = getHeaderCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void loadMoreEnd(List<T> newData, boolean gone) {
        if (loadMoreView != null) {
            loadMoreView.setStatus(LoadMoreView.STATUS_END);
        }
        loadMoreComplete(newData);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return FETCHING_VIEW;
        }
        return getDefItemViewType(position - getHeaderCount());
    }

    protected abstract int getDefItemViewType(int index);

    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    protected abstract K createBaseViewHolder(android.view.View view);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FETCHING_VIEW) {
            return createBaseViewHolder(fetchMoreView.createView(parent.getContext()));
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (getItemViewType(position) == FETCHING_VIEW) {
            // the first page is the loader's own request: the top row asks for older items once some are shown
            if (fetchMoreListener != null && !fetching && !mData.isEmpty()) {
                fetching = true;
                fetchMoreView.setStatus(LoadMoreView.STATUS_LOADING);
                final RequestFetchMoreListener listener = fetchMoreListener;
                mRecyclerView.post(listener::onFetchMoreRequested);
            }
            fetchMoreView.convert(holder.itemView);
            return;
        }
        int index = position - getHeaderCount();
        convert(holder, mData.get(index), position, mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }
}
