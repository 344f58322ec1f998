/*
 * Builds the shopping home screen. Inflating the view sets up a one-page pager that holds the
 * recommendation list, wires the cart button and the search box, and pads the root below the
 * status bar. While attached, the fragment is registered with the default EventBus, and quantity
 * events delivered on the main thread update the cart badge. onAppear creates the API call object
 * once and passes the appear signal on to the recommendation layout once the pager has built it. A
 * cart click opens a login modal or the cart page, depending on login state.
 */
package com.valdaren.shopping;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valdaren.module_ui.NoticeChangeEvent;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.shopping.api.module.RecommendApiCall;
import com.valdaren.shopping.home.RecommendHomeLayout;
import com.valdaren.shopping.home.TopCategoryLayout;
import com.valdaren.shopping.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ydk.core.utils.SystemUtils;

public class ShoppingFragment1 extends BaseFragment implements View.OnClickListener {

    private String mTitle;

    /**
     * Assigns the title straight to the field of a new instance rather than through fragment
     * arguments.
     */
    public static ShoppingFragment1 getInstance(String title) {
        ShoppingFragment1 fragment = new ShoppingFragment1();
        fragment.mTitle = title;
        return fragment;
    }

    private View rootView;
    /**
     * Set on the first onAppear so the API call object is created only once.
     */
    private boolean isInitialized = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_shopping_layout1, container, false);
        initPager(rootView);
        // initAction stores numView, and updateCartNum drops any count that arrives before this
        // runs.
        initAction(rootView);
        refreshUI(rootView);
        return rootView;
    }

    /**
     * Must be set before the pager builds page 0, because instantiateItem hands the current value
     * to the recommendation layout only once.
     */
    private RecyclerView.OnScrollListener extraScrollListener;

    public void setExtraScrollListener(RecyclerView.OnScrollListener extraScrollListener) {
        this.extraScrollListener = extraScrollListener;
    }

    private void initPager(View rootView) {
        ViewPager pager = rootView.findViewById(R.id.shopping_pages);
        pager.setAdapter(new PagerAdapter() {

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and rebuild its pages on notifyDataSetChanged
                // instead of keeping them.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object for each page is the page view itself, since instantiateItem
                // returns that view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = null;
                // Position 0 keeps its layout in recommendHomeLayout so onAppear can reach it, and
                // any other position builds the category layout.
                if (position == 0) {
                    // Inflated with no parent and then added to the container below, so the pager
                    // owns the view's placement.
                    recommendHomeLayout = (RecommendHomeLayout) View.inflate(getContext(), R.layout.recommend_home_layout, null);
                    recommendHomeLayout.setExtraScrollListener(extraScrollListener);
                    recommendHomeLayout.init();
                    view = recommendHomeLayout;
                } else {
                    topCategoryLayout = (TopCategoryLayout) View.inflate(getContext(), R.layout.top_category_layout, null);
                    topCategoryLayout.init(getActivity());
                    view = topCategoryLayout;
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Reports a single page, so the pager asks instantiateItem for position 0.
                return 1;
            }
        });
    }

    TopCategoryLayout topCategoryLayout;
    RecommendHomeLayout recommendHomeLayout;

    private RecommendApiCall apiCall;

    @Override
    public synchronized void onAppear() {
        if (!isInitialized) {
            isInitialized = true;
            apiCall = new RecommendApiCall();
        }
        if (recommendHomeLayout != null) {
            recommendHomeLayout.onAppear();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so the bus only delivers events while the fragment
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(QuantityChangeEvent event) {
        // A null event is ignored, and the count inside it may still be null.
        if (event != null) {
            updateCartNum(event.getNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNoticeEvent(NoticeChangeEvent event) {
    }

    private int getNum(Integer num) {
        if (num == null) return 0;
        return num;
    }


    private TextView numView;

    /**
     * Posts to numView so the change runs on the UI thread. A null count or one of zero or less
     * hides the badge with INVISIBLE, which keeps its space. The text is set even while the badge
     * is hidden.
     */
    private void updateCartNum(final Integer num) {
        // Returns early until initAction has found the badge view, so earlier counts are lost.
        if (numView == null) return;
        numView.post(new Runnable() {
            @Override
            public void run() {
                numView.setVisibility(num != null && num > 0 ? View.VISIBLE : View.INVISIBLE);
                numView.setText("" + num);
            }
        });

    }

    private void refreshUI(View rootView) {
        // Top padding equal to the status bar height makes the content start below it.
        rootView.setPadding(0, SystemUtils.getStatusBarHeight(getContext()), 0, 0);
    }

    private void initAction(View root) {
        View ly_cart_group = root.findViewById(R.id.ll_cart_group);
        ly_cart_group.setOnClickListener(this);
        root.findViewById(R.id.search_hint).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the search page, with tabType "goods". Returning true
                // consumes the press, and every other action returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tabType", "goods");
                    RNUtil.openRNPage(getContext(), "Search", bundle);
                    return true;
                }
                return false;
            }
        });
        numView = (TextView) root.findViewById(R.id.shopping_cart_dot);
    }

    private Animation animation;

    private boolean isShowing = false;
    private boolean isHiding = false;

    /**
     * Slides the view out and sets it GONE when the animation ends. It is ignored if the view is
     * not visible or if this animation is already running (isShowing). Any running animation is
     * cancelled first and isHiding is cleared.
     */
    private void hideShoppingCart(final View view) {
        if (isShowing) return;
        if (view.getVisibility() != View.VISIBLE) return;
        isShowing = true;
        if (animation != null) {
            animation.cancel();
            isHiding = false;
        }
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_slide_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Ignored while isHiding is set or when the view is already visible. It cancels any running
     * animation, clears isShowing, then slides the view in and leaves it VISIBLE.
     */
    private void showShoppingCart(final View view) {
        if (isHiding) return;
        if (view.getVisibility() == View.VISIBLE) return;
        isHiding = true;
        if (animation != null) {
            animation.cancel();
            isShowing = false;
        }
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_slide_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                isHiding = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        if (R.id.ll_cart_group == v.getId()) {
            // A user who is not logged in gets the login modal and never reaches the cart page.
            if (!Utils.isLogin()) {
                RNUtil.openRNModal(getContext(), "Login", null);
                return;
            }
            RNUtil.openRNPage(getContext(), "ShoppingCart", null);
        }
    }

}
