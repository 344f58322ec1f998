/*
 * Builds the shopping recommend home screen: a pull-to-refresh goods list with a banner and
 * category header, and a back-to-top indicator that reacts to scrolling. init() must be called
 * first, since it finds the views, creates the shared RecommendApiCall and wires the listeners;
 * onAppear() then loads data once. Each header section shows cached data through CacheHelper right
 * away, then requests fresh data and caches the reply. A pull-to-refresh repeats those requests.
 * Scroll callbacks add up the scroll offset, use it to show or hide the indicator, slide the
 * indicator out while dragging, and push the offset through a throttled subject that refreshes the
 * back-top card on the UI thread.
 */
package com.valdaren.shopping.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.model.CommonBannerInfo;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.MarkableSerialInfo;
import com.valdaren.shopping.api.SerialInfo;
import com.valdaren.shopping.api.module.RecommendApiCall;
import com.valdaren.shopping.cache.CacheHelper;
import com.valdaren.shopping.module.ShoppingGoodsListView;
import com.valdaren.shopping.module.TopShoppingHeader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecommendHomeLayout extends ConstraintLayout {
    private boolean isInitialized = false;
    private Animation inTranslateAnimation;
    private Animation outTranslateAnimation;
    /**
     * True while the indicator rests in place. It becomes false once a drag slides it out, so each
     * drag slides it out at most once and the next idle state slides it back exactly once.
     */
    private boolean stopScrolled = true;
    private View indicatorContainer;
    private TextView indexV;
    private TextView totalV;
    /**
     * Horizontal distance in pixels, equal to 90dp, that the indicator slides to the right while
     * the list is dragged.
     */
    private int translateWidth = DensityExtensionsKt.dp2px(90);
    private ShoppingGoodsListView recyclerView;
    private TopShoppingHeader header;
    private RecommendApiCall apiCall;
    private boolean indicatorVisble = false;
    /**
     * Latest scroll state reported by the RecyclerView. It starts at -1, which matches no
     * RecyclerView state, so before the first callback updateIndicator hides the back-top card.
     */
    private int mScrollStatus = SCROLL_STATUS_IDEA;
    private RecyclerView.OnScrollListener extraScrollListener;
    /**
     * 0 is the value of RecyclerView.SCROLL_STATE_IDLE, so checks against this constant fire when
     * the list comes to rest.
     */
    private static final int SCROLL_STATUS_SCROLLED = 0;
    private static final int SCROLL_STATUS_IDEA = -1;

    private int mTotal = 0;

    /**
     * Carries the running scroll offset from onScrolled to initPositionListener, which throttles
     * it.
     */
    private PublishSubject<Integer> publishSubject = PublishSubject.create();

    public static int getRes() {
        return R.layout.recommend_home_layout;
    }

    public RecommendHomeLayout(Context context) {
        super(context);
    }

    public RecommendHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendHomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExtraScrollListener(RecyclerView.OnScrollListener extraScrollListener) {
        this.extraScrollListener = extraScrollListener;
    }

    /**
     * Must run before onAppear or a refresh, because initData and the refresh listener use header
     * and apiCall, which are assigned only in initView.
     */
    public void init() {
        initView(this);
    }

    /**
     * Only the first call loads data. isInitialized is never reset, so later appearances rely on
     * pull-to-refresh for new data.
     */
    public void onAppear() {
        if (!isInitialized) {
            isInitialized = true;
            initData();
        }
    }

    private void initView(View view) {
        indicatorContainer = findViewById(R.id.indicator_container);
        indexV = findViewById(R.id.num_index);
        totalV = findViewById(R.id.num_total);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.shopping_pull_to_refresh);
        recyclerView = view.findViewById(R.id.shopping_recommend_recycler);
        // The header is inflated without a parent and then handed to the list as a header view, so
        // its layout params come from the list.
        header = (TopShoppingHeader) LayoutInflater.from(getContext()).inflate(TopShoppingHeader.getResId(), null);
        recyclerView.addHeader(header);
        recyclerView.setPageIndex(0);
        apiCall = new RecommendApiCall();
        recyclerView.setApiCall(apiCall);
        recyclerView.setFetchCallback(new ShoppingGoodsListView.FetchCallback() {
            @Override
            public void onChangeData(boolean loadMore, Integer total) {
                // Only the total is kept. A null total counts as 0.
                if (total != null) {
                    mTotal = total;
                } else {
                    mTotal = 0;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the list, then repeats every header request made by initData,
                // but without reading the cache first for banners.
                recyclerView.refreshData();
                updateStorys(header);
                updateCetegories(header);
                updateMarkableSerials(header);
                apiCall.loadBannerInfo(new RecommendApiCall.BannerInfoCallback() {
                    @Override
                    public void onFetchBannerInfo(List<CommonBannerInfo> bannerList) {
                        header.updateBanner(bannerList, true);
                        CacheHelper.getInstance().cacheBannerData(bannerList);
                        // Only the type-2 banner reply stops the refresh spinner, so it keeps
                        // spinning until that callback arrives, whatever the other requests do.
                        refreshLayout.setRefreshing(false);
                    }
                }, 2);
                apiCall.loadBannerInfo(new RecommendApiCall.BannerInfoCallback() {
                    @Override
                    public void onFetchBannerInfo(List<CommonBannerInfo> bannerList) {
                        CacheHelper.getInstance().cacheActiveBannerData(bannerList);
                        header.updateBanner(bannerList, false);
                    }
                }, 3);
            }
        });
        recyclerView.setItemCheckListener(new ShoppingGoodsListView.ItemCheckListener() {
            @Override
            public void onItemChecked() {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Sum of every dy since the last reset, in pixels. It serves as the distance scrolled
            // from the top.
            private int y = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Stored before updateIndicator runs, because updateIndicator reads mScrollStatus
                // to choose the back-top card's visibility.
                mScrollStatus = newState;
                if (newState == SCROLL_STATUS_SCROLLED) updateIndicator(-1);
                if (extraScrollListener != null)
                    extraScrollListener.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // At the first or last item the indicator stays put. Otherwise a new drag
                    // slides it out once.
                    if (stopScrolled && !topOrBottom(recyclerView)) {
                        outTranslateAnimation();
                        stopScrolled = false;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !stopScrolled) {
                    inTranslateAnimation();
                    stopScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (extraScrollListener != null)
                    extraScrollListener.onScrolled(recyclerView, dx, dy);
                // The arrow jump does not report its distance through dy, so y would keep the old
                // offset. It is zeroed on the next callback, before the thresholds read it.
                if (mIsScrollToTopByTapArrow) {
                    mIsScrollToTopByTapArrow = false;
                    y = 0;
                }

                // With a screen height of 2000px, the indicator appears once y reaches 2000 and
                // hides at 500 or less. Between 500 and 2000 it keeps its current state.
                y += dy;
                if (y >= DensityExtensionsKt.SCREEN_HEIGHT()) {
                    showOrHideIndicator(true);
                }
                if (y <= DensityExtensionsKt.SCREEN_HEIGHT() / 4) {
                    showOrHideIndicator(false);
                }

                // Every scroll event is emitted, and the subscriber keeps only the latest one
                // every 300 ms.
                publishSubject.onNext(y);

            }
        });
        findViewById(R.id.back_top_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Set before the jump so the onScrolled call it triggers can zero y, as noted in
                // onScrolled.
                mIsScrollToTopByTapArrow = true;
                recyclerView.scrollToPosition(0);
                showOrHideIndicator(false);
            }
        });
        initPositionListener();
    }

    /**
     * True when the list shows its first item with its top edge in view, or when the last item is
     * visible.
     */
    private boolean topOrBottom(RecyclerView recyclerView){
        return firstCompletelyVisibleItem(recyclerView) || lastCompletelyVisibleItem(recyclerView);
    }

    /**
     * Returns true only when item 0 is reported first and the first child's top is not above the
     * list's top edge. Any other layout manager keeps the position at -1 and returns false.
     */
    private boolean firstCompletelyVisibleItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstCompletelyItemPosition = -1;
        if (layoutManager instanceof LinearLayoutManager)
            firstCompletelyItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            // In a staggered grid only the first span's first partly visible position is used. The
            // getTop check on child 0 then decides whether it is fully in view.
            firstCompletelyItemPosition = firstPositions[0];
        }
        if (firstCompletelyItemPosition == 0) {
            if (recyclerView.getChildCount() > 0) {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                if (firstVisibleItemView.getTop() >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean lastCompletelyVisibleItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // For an empty list both sides are -1, since no position is found and the count minus
            // one is -1, so an empty list counts as being at the bottom.
            return lastVisiblePosition == totalItemCount - 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            int lastItemPosition = staggeredGridLayoutManager.getItemCount() - 1;
            // In a staggered grid, it is enough that any span shows the last adapter position,
            // even partly.
            for (int position : lastPositions) {
                if (position == lastItemPosition) {
                    return true;
                }
            }
        }
        return false;
    }


    private boolean mIsScrollToTopByTapArrow;

    /**
     * Slides the indicator 90dp to the right over 600 ms, one time only.
     */
    private void outTranslateAnimation() {
        outTranslateAnimation = new TranslateAnimation(0, translateWidth,
                0, 0);
        outTranslateAnimation.setDuration(600);
        outTranslateAnimation.setRepeatCount(0);
        // A TranslateAnimation moves only what is drawn, not the view itself. fillAfter keeps the
        // indicator drawn at its shifted place until inTranslateAnimation replaces the animation.
        outTranslateAnimation.setFillAfter(true);
        outTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Drops the finished animation so the field only holds an animation that is
                // running.
                outTranslateAnimation = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        indicatorContainer.startAnimation(outTranslateAnimation);
    }

    private void inTranslateAnimation() {
        // The reverse of the slide-out, from +translateWidth back to 0, also over 600 ms and kept
        // at its end state.
        inTranslateAnimation = new TranslateAnimation(translateWidth, 0,
                0, 0);
        inTranslateAnimation.setDuration(600);
        inTranslateAnimation.setRepeatCount(0);
        inTranslateAnimation.setFillAfter(true);
        inTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                inTranslateAnimation = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        indicatorContainer.startAnimation(inTranslateAnimation);
    }

    private void showOrHideIndicator(boolean show) {
        // Recorded so updateIndicator can skip its work while the indicator is gone. The change is
        // also reported through VdsAgent.onSetViewVisibility.
        indicatorVisble = show;
        View indicator = findViewById(R.id.indicator_container);
        int visibility = show ? View.VISIBLE : View.GONE;
        indicator.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(indicator, visibility);
    }

    /**
     * Runs only while the indicator is shown. The back-top card is visible only when the last
     * scroll state was idle, and hidden during dragging or settling.
     */
    private void updateIndicator(int pos) {
        if (!indicatorVisble) return;
        View backTop = findViewById(R.id.back_top_cardview);
        if (mScrollStatus == SCROLL_STATUS_SCROLLED) {
            backTop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backTop, View.VISIBLE);
        } else {
            backTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(backTop, View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    void initPositionListener() {
        // throttleLast sends at most one offset per 300 ms window, and always the latest one. Its
        // timer runs on a background scheduler, so the work is posted back to the view's thread.
        // Errors are swallowed.
        publishSubject.throttleLast(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(final Integer integer) throws Exception {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // getFirstVisiblePosition is read after the post so it reflects the layout
                        // at that moment, not the one at the time of the emission.
                        int pos = recyclerView.getFirstVisiblePosition();
                        updateIndicator(pos);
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
     * Non-empty cached banners are shown before the network replies, so the header is filled at
     * once. Type-2 replies go to updateBanner with true and cacheBannerData; type-3 replies go to
     * updateBanner with false and cacheActiveBannerData.
     */
    void initData() {
        List<CommonBannerInfo> recommendBannerCache = CacheHelper.getInstance().loadBannerCache();
        if (recommendBannerCache != null && recommendBannerCache.size() > 0) {
            header.updateBanner(recommendBannerCache, true);
        }
        List<CommonBannerInfo> activeBannerCache = CacheHelper.getInstance().loadActiveBannerCache();
        if (activeBannerCache != null && activeBannerCache.size() > 0) {
            header.updateBanner(activeBannerCache, false);
        }
        apiCall.loadBannerInfo(new RecommendApiCall.BannerInfoCallback() {
            @Override
            public void onFetchBannerInfo(List<CommonBannerInfo> bannerList) {
                CacheHelper.getInstance().cacheBannerData(bannerList);
                header.updateBanner(bannerList, true);
            }
        }, 2);
        apiCall.loadBannerInfo(new RecommendApiCall.BannerInfoCallback() {
            @Override
            public void onFetchBannerInfo(List<CommonBannerInfo> bannerList) {
                CacheHelper.getInstance().cacheActiveBannerData(bannerList);
                header.updateBanner(bannerList, false);
            }
        }, 3);
        updateStorys(header);
        updateCetegories(header);
        updateMarkableSerials(header);
    }

    @SuppressLint("CheckResult")
    private io.reactivex.disposables.Disposable updateMarkableSerials(final TopShoppingHeader header) {
        List<SerialInfo> serialInfoCaches = CacheHelper.getInstance().loadSerialInfoCache();
        if (serialInfoCaches != null) {
            header.updateRemarkableSerial(serialInfoCaches);
        }
        return apiCall.loadMarkableSerial(new RecommendApiCall.SerialInfoCallback() {
            @Override
            public void onFetchSerialInfo(List<SerialInfo> serialInfos) {
                CacheHelper.getInstance().cacheData("key_shopping_serial_info", serialInfos);
                header.updateRemarkableSerial(serialInfos);
            }
        });
    }

    @SuppressLint("CheckResult")
    private io.reactivex.disposables.Disposable updateStorys(final TopShoppingHeader header) {
        // Reads and writes the same key, key_shopping_markable_serial, so the next launch first
        // shows the last successful reply. A failed request only prints its stack trace and leaves
        // the cached banner in place.
        MarkableSerialInfo markableSerialCache = CacheHelper.getInstance().loadData("key_shopping_markable_serial", MarkableSerialInfo.class);
        if (markableSerialCache != null) {
            header.updateSerialBanner(markableSerialCache.getH5Subjects());
        }
        return apiCall.loadMarkableSerial()
                .subscribe(new Consumer<MarkableSerialInfo>() {
                    @Override
                    public void accept(MarkableSerialInfo markableSerialInfo) throws Exception {
                        CacheHelper.getInstance().cacheData("key_shopping_markable_serial", markableSerialInfo);
                        header.updateSerialBanner(markableSerialInfo.getH5Subjects());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private io.reactivex.disposables.Disposable updateCetegories(final TopShoppingHeader header) {
        // Cached categories are shown only when non-empty. Fresh data arrives as a raw List and is
        // cached and shown as it is; failures are ignored.
        List<CategoryClassInfo> categoryClassInfos = CacheHelper.getInstance().loadCategoryData();
        if (categoryClassInfos != null && categoryClassInfos.size() > 0) {
            header.updateCategories(categoryClassInfos);
        }
        return apiCall.loadCategories().subscribe(new Consumer<List>() {
            @Override
            public void accept(List categoryClassInfos) throws Exception {
                CacheHelper.getInstance().cacheCategoryData(categoryClassInfos);
                header.updateCategories(categoryClassInfos);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }
}
