/*
 * Drives a category product list screen. init wires a goods list, a pager header of subcategories,
 * pull-to-refresh, a filter tab bar and a floating position indicator; updateView then switches
 * the top category and reloads. Scroll deltas add up in y, which decides when the indicator panel
 * shows. They also go through a subject throttled to 300 ms that reports the first visible
 * position. The panel shows a position counter over mTotal while scrolling and a back-to-top
 * button once idle. init must run after inflation and before updateView, since both use the views
 * and the call object it sets up.
 */
package com.valdaren.shopping.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.FilterActionsRequest;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.module.CategoryApiCall;
import com.valdaren.shopping.module.FilterTabsLayout;
import com.valdaren.shopping.module.ParalexRecyclerViewHelper;
import com.valdaren.shopping.module.ShoppingGoodsListView;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Host view for a top category page; it does nothing until init is called.
 */
public class TopCategoryLayout extends ConstraintLayout{
    /**
     * Current top category; null until updateView sets it, and a pull-to-refresh with null skips
     * the subcategory fetch.
     */
    private Long mCategoryId = null;
    /**
     * Running vertical scroll distance in pixels, summed from onScrolled deltas and reset to 0 on
     * data change and back-to-top.
     */
    private int y = 0;
    /**
     * Mirrors whether the indicator container is shown; updateIndicator does nothing while it is
     * false.
     */
    private boolean indicatorVisble = false;
    private FilterTabsLayout filterTabsLayout;
    /**
     * Last RecyclerView scroll state; -1 until the first state change arrives.
     */
    private int mScrollStatus = -1;
    /**
     * Item total from the last fetch, shown as the denominator of the position counter; 0 when the
     * fetch reports null.
     */
    private int mTotal = 0;
    private CategoryApiCall call;
    private TextView indexV;
    private TextView totalV;
    private ShoppingGoodsListView recyclerview;
    private TopCategoryPagesHeader header;

    /**
     * Layout this view is inflated from; init expects its ids to be present.
     */
    public static int getRes(){
        return R.layout.top_category_layout;
    }

    public TopCategoryLayout(Context context) {
        super(context);
    }

    public TopCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call once after inflation; it looks up the child views, attaches header, parallax and
     * listeners, and starts the throttled position subscription.
     */
    public void init(Activity activity) {
        indexV = findViewById(R.id.num_index);
        totalV = findViewById(R.id.num_total);
        recyclerview = (ShoppingGoodsListView) findViewById(R.id.category_list);
        // Inflated without a parent so the list can own it as its header row.
        header = (TopCategoryPagesHeader) LayoutInflater.from(getContext()).inflate(TopCategoryPagesHeader.getResId(), null);
        recyclerview.addHeader(header);
        prepareParallexTitle(recyclerview);
        // Query object shared by the list and updateView; updateView sets its parent category
        // before each reload.
        call = new CategoryApiCall(null, null, null, "");
        recyclerview.setApiCall(call);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.shopping_pull_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reruns updateView with no subcategory list, so the header refetches
                // subcategories whenever a category is set.
                updateView(mCategoryId, null);
            }
        });
        recyclerview.setFetchCallback(new ShoppingGoodsListView.FetchCallback() {

            @Override
            public void onChangeData(boolean isRefresh, Integer total) {
                // A null total counts as zero.
                if (total != null) {
                    mTotal = total;
                } else {
                    mTotal = 0;
                }
                // 滚动状态归0
                if(null != helper) {
                    helper.resetTranslate();
                }
                // After every fetch the list, parallax offset, scroll sum and indicator return to
                // their top state, and the refresh spinner stops.
                recyclerview.scrollToPosition(0);
                y = 0;
                indicatorVisble = false;
                showOrHideIndicator(false);
                swipeRefreshLayout.setRefreshing(false);
            }

        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                mScrollStatus = newState;
                // State 0 is SCROLL_STATE_IDLE; -1 reaches only the idle branch of
                // updateIndicator, which swaps in the back-to-top button.
                if (newState == 0) {
                    updateIndicator(-1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y+=dy;
                // Example: with a 2000 px screen the panel appears once y reaches 4000 and hides
                // at 500 or less; between the two it keeps its last state.
                if (y >= DensityExtensionsKt.SCREEN_HEIGHT() * 2) {
                    // 超过了两页就可以出现了
                    showOrHideIndicator(true);
                }
                if (y <= DensityExtensionsKt.SCREEN_HEIGHT() / 4) {
                    // 回到顶部附近就隐藏
                    showOrHideIndicator(false);
                }
                // Every delta emits y; the throttled subscriber turns it into a position update.
                publishSubject.onNext(y);
            }
        });
        findViewById(R.id.back_top_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Resets the same state as a data change, but without reloading.
                indicatorVisble = false;
                y = 0;
                recyclerview.scrollToPosition(0);
                if(null != helper) {
                    helper.resetTranslate();
                }
                showOrHideIndicator(false);
            }
        });
        initPositionListener();
        filterTabsLayout = findViewById(R.id.filter_actions);
        filterTabsLayout.setActionListener(activity,new FilterTabsLayout.ActionListener() {
            @Override
            public void onCheckNew() {

            }

            @Override
            public void onCheckHot() {
                // Each tab reloads with a request whose four flags select one ordering; price
                // picks the second or third flag by isCheck.
                recyclerview.reloadData(new FilterActionsRequest(true, false, false, false));
            }

            @Override
            public void onCheckPrice(boolean isCheck) {

                if (isCheck) {
                    recyclerview.reloadData(new FilterActionsRequest(false, true, false, false));
                } else {
                    recyclerview.reloadData(new FilterActionsRequest(false, false, true, false));
                }
            }

            @Override
            public void onFilterByChange(FilterByActionsRequest filterByActionsRequest) {
                // Filter panel changes pass their request straight to the list.
                recyclerview.reloadData(filterByActionsRequest);
            }
        });
    }

    /**
     * Keeps indicatorVisble in step with the container and reports the visibility change to the
     * tracking agent.
     */
    private void showOrHideIndicator(boolean show) {
        indicatorVisble = show;
        View v = findViewById(R.id.indicator_container);
        v.setVisibility(show ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(v , show ? View.VISIBLE : View.GONE);
    }

    /**
     * While scrolling it shows the position counter; once idle it shows the back-to-top button
     * instead. Example: mid-scroll with first visible item 37 and mTotal 120, it shows 37 and 120.
     * A negative index while not idle leaves the views as they are.
     */
    private void updateIndicator(int nindex) {
        if (!indicatorVisble) {
            return;
        }
        if (mScrollStatus == RecyclerView.SCROLL_STATE_IDLE) {
            View backviewIndicator = findViewById(R.id.back_top_indicator);
            backviewIndicator.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backviewIndicator , View.VISIBLE);
            View curviewIndicator = findViewById(R.id.cur_num_indicator);
            curviewIndicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(curviewIndicator , View.GONE);
            return;
        }
        if (nindex < 0) {
            return;
        }
        View backviewIndicator = findViewById(R.id.back_top_indicator);
        backviewIndicator.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(backviewIndicator , View.GONE);
        View curviewIndicator = findViewById(R.id.cur_num_indicator);
        curviewIndicator.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(curviewIndicator , View.VISIBLE);
        indexV.setText("" + nindex);
        totalV.setText("" + mTotal);
    }

    /**
     * Carries scroll sums from onScrolled to the subscriber; it is created at field init, so it
     * already exists when init runs.
     */
    private PublishSubject<Integer> publishSubject = PublishSubject.create();

    void initPositionListener() {
        // throttleLast emits only the latest value in each 300 ms window, which limits position
        // lookups during a fling. It emits off the main thread by default, so the lookup is posted
        // to the list to read and update views on the main thread.
        publishSubject.throttleLast(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        recyclerview.post(new Runnable() {
                            @Override
                            public void run() {
                                int firstVisibleItem = recyclerview.getFirstVisiblePosition();
                                updateIndicator(firstVisibleItem);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 更新子分类并重新加载商品列表
     *
     * @param categoryId 一级分类id
     * @param secondCategories 全部子分类,为null时从接口加载
     */
    public void updateView(Long categoryId, List<CategoryClassInfo> secondCategories) {
        // Clearing the flag first makes pending throttled position updates no-ops until the user
        // scrolls far again.
        this.mCategoryId = categoryId;
        indicatorVisble = false;
        recyclerview.scrollToPosition(0);
        // Three cases: a null list with a category fetches subcategories; a given list is filtered
        // to children of categoryId; a null list and null category leave the header untouched.
        if (secondCategories == null && mCategoryId != null) {
            call.loadSubCategories(mCategoryId)
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List categoryClassInfos) throws Exception {
                            header.updateCategories(categoryClassInfos);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }else if (secondCategories != null) {
            List<CategoryClassInfo> listItemEnities = new ArrayList<>();
            for(CategoryClassInfo m:secondCategories){
                // Keeps entries whose parent id equals categoryId; for categoryId 5 only items
                // with getParentKid() 5 remain. categoryId is unboxed here, so this branch needs a
                // non-null id.
                if(m.getParentKid() == categoryId.longValue()){
                    listItemEnities.add(m);
                }
            }
            header.updateCategories(listItemEnities);
        }
        // Tabs, query and list all move to the new category, and the list reloads with the first
        // ordering flag.
        filterTabsLayout.setCategoryId(mCategoryId, true);
        call.setProductCategoryParentId(categoryId);
        recyclerview.reloadData(new FilterActionsRequest(true, false, false, false));
    }

    private ParalexRecyclerViewHelper helper = null;
    /**
     * Links a parallax helper to the list; data changes and back-to-top also reset this helper.
     */
    private void prepareParallexTitle(ShoppingGoodsListView recyclerView) {
        // 把parallex跟recyclerView关联起来,滚动时筛选栏跟着上移
        final View actionFilters = findViewById(R.id.filter_actions);
        helper = new ParalexRecyclerViewHelper();
        helper.attachParallex(getContext(), recyclerView, 186, 0.5625f, null, null, new ParalexRecyclerViewHelper.ParallexListener() {

            @Override
            public void onParallexChange(int top, float translate) {
                // The bar moves up by exactly the reported top offset.
                actionFilters.setTranslationY(-top);
            }
        });
    }
}
