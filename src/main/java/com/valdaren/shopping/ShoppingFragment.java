/*
 * Builds the shopping tab: a two-page ViewPager (recommended home and category page), a category
 * tab bar above it, and header buttons for search, cart, messages and categories. Data loading
 * waits for the first onAppear from BaseFragment, which creates the API call and fills the tab bar
 * first from the cache and then from the network. Tab clicks move the pager and tell the category
 * page which category to show. EventBus events, received between onAttach and onDetach, update the
 * cart and notice badges; Rx subscriptions collect in one container that is cleared when the view
 * is destroyed.
 */
package com.valdaren.shopping;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.NoticeChangeEvent;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.module_ui.widget.font_text.MeasureTextKt;
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.api.module.RecommendApiCall;
import com.valdaren.shopping.cache.CacheHelper;
import com.valdaren.shopping.home.RecommendHomeLayout;
import com.valdaren.shopping.home.TopCategoryLayout;
import com.valdaren.shopping.util.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ydk.core.utils.SystemUtils;

public class ShoppingFragment extends BaseFragment implements View.OnClickListener {
    RecommendHomeLayout recommendHomeLayout;
    TopCategoryLayout topCategoryLayout;
    /**
     * Set by the first onAppear; instantiateItem reads it so a home page created after that still
     * gets its onAppear.
     */
    private boolean isInitialized = false;
    private String mTitle;
    private TextView numView;
    private TextView noticeHintView;
    private View rootView;
    /**
     * Shared by hideShoppingCart and showShoppingCart so each can cancel the other's running
     * animation.
     */
    private Animation animation;
    /**
     * True while a hide animation runs (hideShoppingCart sets it); isHiding is its counterpart for
     * showShoppingCart.
     */
    private boolean isShowing = false;
    private boolean isHiding = false;
    private RecommendApiCall apiCall;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The title goes straight into mTitle rather than into fragment arguments.
     */
    public static ShoppingFragment getInstance(String title) {
        ShoppingFragment fragment = new ShoppingFragment();
        fragment.mTitle = title;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // initAction binds numView and noticeHintView, which the badge handlers use; refreshUI
        // then pads the root below the status bar.
        rootView = layoutInflater.inflate(R.layout.fragment_shopping_layout, viewGroup, false);
        initPager(rootView);
        initAction(rootView);
        refreshUI(rootView);

        return rootView;
    }

    private void initPager(View rootView) {
        ViewPager mPager = rootView.findViewById(R.id.shopping_pages);
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every notifyDataSetChanged drop and recreate both pages
                // instead of keeping the current views.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public int getCount() {
                // Index 0 is the recommended home; index 1 is the category page that every tab
                // except the first reuses.
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ConstraintLayout layout;
                if (position == 0) {
                    // Each creation replaces the field, so onAppear always forwards to the latest
                    // page 0 view.
                    recommendHomeLayout = (RecommendHomeLayout) View.inflate(getContext(), R.layout.recommend_home_layout, null);
                    recommendHomeLayout.init();
                    // The tab may have appeared before the pager made this page.
                    if (isInitialized) recommendHomeLayout.onAppear();
                    layout = recommendHomeLayout;
                } else {
                    topCategoryLayout = (TopCategoryLayout) View.inflate(getContext(), R.layout.top_category_layout, null);
                    topCategoryLayout.init(getActivity());
                    layout = topCategoryLayout;
                }

                // The layout itself is the page key, which isViewFromObject matches by identity.
                container.addView(layout);
                return layout;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        mPager.setAdapter(pagerAdapter);
    }

    /**
     * The first call sets up the API call and loads categories, so no request is made until the
     * tab is first shown; later calls only forward to the home page if it exists.
     */
    @Override
    public synchronized void onAppear() {
        if (!isInitialized){
            isInitialized = true;
            apiCall = new RecommendApiCall();
            prepareTopCatsData(rootView);
        }
        if (this.recommendHomeLayout != null) {
            this.recommendHomeLayout.onAppear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending category loads but leaves the container usable for later
        // subscriptions.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(QuantityChangeEvent event) {
        // Delivered on the main thread; a null event is ignored.
        if(event != null)
            updateCartNum(event.getNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNoticeEvent(NoticeChangeEvent event) {
        int notiNum = event.getCenter();

        int visibility = notiNum > 0 ? View.VISIBLE : View.GONE;
        noticeHintView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility((View) noticeHintView, visibility);
        // Caps the badge text: 150 gives "99+", 7 gives "7", and 0 or less gives "0" while the
        // view is GONE.
        String txt = notiNum > 99 ? "99+" : (notiNum <= 0 ? "0" : String.valueOf(notiNum));
        MeasureTextKt.setTextAndWH(noticeHintView, txt, 16);
    }

    private Disposable prepareTopCatsData(final View anchor){
        // Cached categories, if any, build the tab bar at once; the network result then refreshes
        // the cache and rebuilds the bar.
        List<CategoryClassInfo> datas = CacheHelper.getInstance().loadCategoryData();
        if ((datas == null) || (datas.size() <= 0)) {
        } else {
            inflateTopCatsBar(anchor, datas);
        }
        Disposable dis = apiCall.loadCategories().subscribe(new Consumer<List>() {
            @Override
            public void accept(List list) throws Exception {
                CacheHelper.getInstance().cacheCategoryData(list);
                inflateTopCatsBar(anchor, list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        // Tracked so onDestroyView can dispose it if the request is still pending.
        disposables.add(dis);
        return dis;
    }

    private void inflateTopCatsBar(final View anchor, final List<CategoryClassInfo> allData){
        final ViewPager mPager = (ViewPager) anchor.findViewById(R.id.shopping_pages);
        View topCats = anchor.findViewById(R.id.top_cats_view);
        topCats.setOnClickListener(this);
        // Only categories with parent kid 0 become tabs, with a made-up first entry of kid 0 put
        // before them; five categories with two top-level ones give three tabs.
        final List<CategoryClassInfo> cats = new ArrayList<>();
        MagicIndicator magicIndicator = (MagicIndicator) anchor.findViewById(R.id.top_cats_header);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        for (CategoryClassInfo info : allData) {
            if (info.getParentKid() == 0) {
                cats.add(info);
            }
        }
        cats.add(0, new CategoryClassInfo("精选", "", 0L, 0L, 0L, "", false));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The tag is the tab index set in getTitleView.
                    int position = (int) v.getTag();
                    // The navigator is not driven by the pager here, so a click replays a full
                    // drag, settle, select and idle sequence to move the indicator and title
                    // scaling to the tapped tab.
                    magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
                    magicIndicator.onPageScrolled(position, 0, 0);
                    magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
                    magicIndicator.onPageSelected(position);
                    magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    // Tab 0 shows the home page; every other tab shares page 1 and passes its
                    // category kid to topCategoryLayout.
                    if (position == 0){
                        mPager.setCurrentItem(0);
                    }else{
                        mPager.setCurrentItem(1);

                        final CategoryClassInfo cls = cats.get(position);
                        List<CategoryClassInfo> datas = CacheHelper.getInstance().loadCategoryData();
                        // With an empty cache, categories are fetched and cached before the page
                        // is updated; otherwise the update happens at once.
                        if ((datas == null) || (datas.size() <= 0)) {
                            disposables.add(apiCall.loadCategories().subscribe(new Consumer<List>() {
                                @Override
                                public void accept(List list) throws Exception {
                                    CacheHelper.getInstance().cacheCategoryData(list);
                                    topCategoryLayout.updateView(cls.getKid(), null);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            }));
                        } else {
                            topCategoryLayout.updateView(cls.getKid(), null);
                        }
                    }
                }
            };

            @Override
            public int getCount() {
                return cats.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Each title is 18sp bold, 42dp tall, with 12dp side padding, and carries its
                // index as tag for the shared click listener.
                titleView.setPadding(dp2px(context, 12.0f),0, dp2px(context, 12.0f), 0);
                CategoryClassInfo info = cats.get(index);
                titleView.setText(info.getCategoryName());
                titleView.setTextSize(18.0f);
                titleView.setTypeFaceBold(true);
                titleView.setHeight(dp2px(context, 42.0f));
                int normalColor = getResources().getColor(R.color.COLOR_1F1F1F);
                int selectedColor = getResources().getColor(R.color.COLOR_1F1F1F);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setTag(index);
                titleView.setOnClickListener(clickListener);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line wraps the title width, is offset 6dp, 3dp thick, with 2dp rounded
                // corners.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(dp2px(context, 6));
                indicator.setYOffset(dp2px(context, 6));
                indicator.setLineHeight(dp2px(context, 3));
                indicator.setRoundRadius(dp2px(context, 2));
                int resID = getResources().getColor(R.color.COLOR_41D282);
                indicator.setColors(resID);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    public int dp2px(Context context, float dp) {
        // Scales by display density and truncates: 12dp at density 2.75 is 33.0, giving 33 px; 6dp
        // at 1.5 gives 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void updateCartNum(final Integer num) {
        if (numView == null) return;
        // Posted to the view so the change runs on the UI thread.
        numView.post(new Runnable() {
            @Override
            public void run() {
                // Hidden as INVISIBLE, keeping its space, when num is null or not positive; 3
                // shows "3".
                int visibility = num != null && num > 0 ? View.VISIBLE : View.INVISIBLE;
                numView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility((View) numView, visibility);
                numView.setText(""+String.valueOf(num));
            }
        });
    }

    private void refreshUI(View rootView) {
        //设置顶部随状态栏的高度
        rootView.setPadding(0, SystemUtils.getStatusBarHeight(getContext()), 0, 0);
    }


    private void initAction(View view) {
        view.findViewById(R.id.ll_cart_group).setOnClickListener(this);
        view.findViewById(R.id.ll_message_group).setOnClickListener(this);
        view.findViewById(R.id.tv_shop_message_num).setOnClickListener(this);

        // Search opens on ACTION_DOWN and consumes the touch; other actions are not consumed.
        view.findViewById(R.id.search_hint).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    Bundle bundle = new Bundle();
                    bundle.putString("tabType", "goods");
                    RNUtil.openRNPage(getContext(), "Search", bundle);
                    return true;
                }
                return false;
            }
        });

        numView = view.findViewById(R.id.shopping_cart_dot);

        noticeHintView = view.findViewById(R.id.tv_shop_message_num);
    }

    private void hideShoppingCart(View viewS) {
        // Skips while a hide animation runs or when the view is already not visible.
        if (isShowing) return;

        if (viewS.getVisibility() != View.VISIBLE) {
            // 已经隐藏
            return;
        }

        isShowing = true;

        // Cancelling a running show animation and clearing its flag lets the hide take over
        // midway.
        if (animation != null) {
            animation.cancel();
            isHiding = false;
        }

        final View view = viewS;

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_slide_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Kept visible during the slide-out so it can animate, then set GONE at the end.
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    private void showShoppingCart(View viewS) {
        // Mirrors hideShoppingCart: ignores calls while a show runs or when the view is already
        // visible, and cancels any hide in progress.
        if (isHiding) return;

        if (viewS.getVisibility() == View.VISIBLE) {
            // 已经显示
            return;
        }

        isHiding = true;

        if (animation != null) {
            animation.cancel();
            isShowing = false;
        }

        final View view = viewS;

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_slide_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stays VISIBLE at the end; only the flag is reset.
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                isHiding = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Message and cart buttons open the login modal when not logged in; the category button
        // needs no login.
        if (view.getId() == R.id.ll_message_group ||
                view.getId() == R.id.tv_shop_message_num) {
            if (!Utils.isLogin()) {
                RNUtil.openRNModal(getContext(), "Login", null);
                return;
            } else {
                RNUtil.openRNPage(getContext(), "AppNoticeCenter", null);
            }
        } else if(view.getId() == R.id.ll_cart_group){
            if (!Utils.isLogin()) {
                RNUtil.openRNModal(getContext(), "Login", null);
                return;
            }
            RNUtil.openRNPage(getContext(), "ShoppingCart", null);
        } else if(view.getId() == R.id.top_cats_view){
            RNUtil.openRNPage(getContext(), "Category", null);
        }
    }
}
