/*
 * A two-column staggered RecyclerView of goods whose data comes from an injected HttpApiCall. On
 * attach it builds a new layout manager and adapter, runs the first load, moves an optional header
 * into the adapter, enables load-more and opens a detail page when an item is tapped. prepareData
 * replaces the list with data from onLoadMore, showing cached data first when pageIndex is 0,
 * while loadMoreData appends data from onPrepareData. Both use the same count test to choose
 * between loadMoreComplete and loadMoreEnd. The public reload methods update the call's filter or
 * keyword and then rerun prepareData. The header and pageIndex are read during attach, and with no
 * api call the first load is skipped.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdaren.module_ui.utils.RNUtil;
import ydk.ui.recyclerview.util.RecyclerViewUtil;
import com.valdaren.shopping.adapter.ShoppingGoodsAdapter;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.GoodsItem;
import com.valdaren.shopping.api.GoodsList;
import com.valdaren.shopping.api.module.StoreApiCall;
import com.valdaren.shopping.cache.CacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ShoppingGoodsListView extends RecyclerView {
    /**
     * Supplies the replace-load and append-load observables and receives filter changes before a
     * reload.
     */
    public interface HttpApiCall {
        Observable<GoodsList> onPrepareData();
        Observable<GoodsList> onLoadMore();
        void onFilterChange(FilterActionsRequest actionsRequest);
        void onFilterByChange(FilterByActionsRequest actionsRequest);
    }
    public interface ItemCheckListener {
        void onItemChecked();
    }
    public interface FetchCallback {
        /**
         * Receives whether the fresh list is empty and the server's count.
         */
        void onChangeData(boolean empty, Integer length);
    }
    private ShoppingGoodsAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private HttpApiCall apiCall;
    private View header;
    private ItemCheckListener itemCheckListener;
    private FetchCallback fetchCallback;
    /**
     * Only 0 turns on the recommends cache; -1 leaves caching off.
     */
    private int pageIndex = -1;

    public ShoppingGoodsListView(@NonNull Context context) {
        super(context);
        init();
    }

    public ShoppingGoodsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShoppingGoodsListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void addHeader(View header) {
        this.header = header;
    }

    public void setItemCheckListener(ItemCheckListener listener) {
        this.itemCheckListener = listener;
    }

    public void setFetchCallback(FetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    public void setApiCall(HttpApiCall apiCall) {
        this.apiCall = apiCall;
    }
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getFirstVisiblePosition() {
        // One position per span, so with two spans the result is the larger one: [4, 5] gives 5.
        // This works only after attach has created the layout manager.
        int[] positions = layoutManager.findFirstVisibleItemPositions(null);
        return Math.max(positions[0], positions[1]);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach creates a new manager and adapter, so a re-attached view starts empty and
        // loads again.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        adapter = new ShoppingGoodsAdapter(null);
        setAdapter(adapter);
        prepareData();
        // A view can have only one parent, so the header is detached from any previous parent
        // before joining the adapter.
        if (header != null && header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
        if (header != null) adapter.addHeaderView(header);
        adapter.setEnableLoadMore(true);
        ShoppingLoadingMore loadMoreView = new ShoppingLoadingMore();
        loadMoreView.setLoadMoreEndGone(false);
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The append request starts 200 ms after load-more is triggered.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                    }
                }, 200);
            }
        }, this);
        RecyclerViewUtil.changeItemAnimation(this, false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's kid is passed in a bundle under "kid" to the "GoodInfo" page,
                // and then the check listener is told.
                GoodsItem item = (GoodsItem) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putLong("kid", item.getKid());
                RNUtil.openRNPage(getContext(), "GoodInfo", bundle);
                if (itemCheckListener != null) itemCheckListener.onItemChecked();
            }
        });
    }

    /**
     * Appends the next page from onPrepareData to the current list.
     */
    private Disposable loadMoreData() {
        if (apiCall == null) return null;
        return apiCall.onPrepareData().subscribe(new Consumer<GoodsList>() {
            @Override
            public void accept(GoodsList goodsList) throws Exception {
                try {
                    List<GoodsItem> datas = goodsList.getEntities();
                    // More pages are assumed when the page is non-empty and the count is either
                    // unknown (zero or less) or larger than the page size. For example, 20 items
                    // with count 100 continue, 20 items with count 20 end, and an empty page ends.
                    if (datas.size() > 0 &&
                            (goodsList.getCount() <=0 || datas.size() < goodsList.getCount())
                    ){
                        adapter.addData(datas);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.loadMoreFail();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                adapter.loadMoreFail();
            }
        });
    }
    private void init() {

    }

    private Disposable prepareData() {
        if (apiCall == null) return null;
        // On page 0, cached recommendations are shown at once, before the network reply replaces
        // them.
        if (pageIndex == 0) {
            List<GoodsItem> datas = CacheHelper.getInstance().loadRecommendsData();
            if (datas != null && datas.size() > 0) adapter.setNewData(datas);
        }
        return apiCall.onLoadMore().subscribe(new Consumer<GoodsList>() {
            @Override
            public void accept(GoodsList goodsList) throws Exception {
                Log.i("xxx", "goodsList size is " + goodsList.getCount());
                List<GoodsItem> datas = goodsList.getEntities();
                // The reply replaces the whole list, and then the same end-of-data test as in
                // loadMoreData sets the footer.
                adapter.setNewData(datas);
                if (datas.size() > 0 &&
                        (goodsList.getCount() <=0 || datas.size() < goodsList.getCount())
                ){
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                if (fetchCallback != null) fetchCallback.onChangeData(datas.size() <= 0, goodsList.getCount());
                // Page 0 stores the fresh list for the next start.
                if (pageIndex == 0) {
                    CacheHelper.getInstance().cacheRecommendsData(datas);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                adapter.loadMoreFail();
            }
        });
    }

    public Disposable refreshData() {
        // Clears the basic filter with null, then reloads.
        apiCall.onFilterChange(null);
        return prepareData();
    }

    public Disposable reloadWithKeyword(String keyword) {
        // The keyword applies only when the call is a StoreApiCall; otherwise this is a plain
        // reload.
        if (apiCall instanceof StoreApiCall) {
            StoreApiCall call = (StoreApiCall)apiCall;
            call.resetKeyword(keyword);
        }
        return prepareData();
    }
    public Disposable reloadData(FilterActionsRequest actionsRequest) {
        apiCall.onFilterChange(actionsRequest);
        return prepareData();
    }

    public Disposable reloadData(FilterByActionsRequest actionsRequest) {
        // The by-actions request goes to onFilterByChange, and then the list reloads.
        apiCall.onFilterByChange(actionsRequest);
        return prepareData();
    }
}
