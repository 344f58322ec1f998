/*
 * Shows search results as five swipeable tabs whose titles come from mDataList. onCreate sets a
 * translucent, light status bar, gives the ViewPager a fragment adapter, and binds a
 * MagicIndicator tab strip to it, so the list drives both the page count and the titles. The
 * fourth tab gets a product results fragment and every other tab a cooking results fragment, each
 * created with its tab title. Titles switch color and scale partway through a swipe, and a short
 * green line marks the current tab.
 */
package com.valdaren.shopping.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator;
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper;
import com.valdaren.module_ui.widget.magic_indicator.buildins.UIUtil;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.valdaren.shopping.R;
import com.valdaren.shopping.search.fragments.ResultCookFragment;
import com.valdaren.shopping.search.fragments.ResultProductsFragment;

import java.util.Arrays;
import java.util.List;

import ydk.core.utils.StatusBarUtils;

public class SearchResultActivity extends AppCompatActivity {
    /**
     * Order matters: index 3 is the tab that MyPagerAdapter.getItem maps to
     * ResultProductsFragment, and both adapters take their counts from this list.
     */
    private List<String> mDataList = Arrays.asList("食材", "烹饪", "资讯", "商品", "课程");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.activity_start_search);
        ViewPager viewPager = findViewById(R.id.view_pager);

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The indicator is built after the pager so its title clicks can call setCurrentItem on
        // it.
        initMagicIndicator(viewPager);
    }

    /**
     * Inner class so it can read mDataList; FragmentPagerAdapter calls getItem only when a page's
     * fragment is first created and keeps that fragment afterwards.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 3 gets the product fragment; every other tab gets the cooking fragment
            // with that tab's title.
            if (position != 3)
                return ResultCookFragment.getInstance(mDataList.get(position));
            else
                return ResultProductsFragment.getInstance(mDataList.get(position));
        }
    }

    private void initMagicIndicator(final ViewPager pager) {
        MagicIndicator magicIndicator = findViewById(R.id.cats_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null check guards getCount, although mDataList is assigned when the activity is
                // constructed.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // 16 dp text, grey when normal and near-black when selected;
                // ColorFlipPagerTitleView switches between the two at mid-swipe.
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                colorFlipPagerTitleView.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_lr_size),
                        getResources().getDimensionPixelSize(R.dimen.padding_tb_size),
                        getResources().getDimensionPixelSize(R.dimen.padding_lr_size),
                        getResources().getDimensionPixelSize(R.dimen.padding_tb_size));

                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#1f1f1f"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Tapping a title moves the pager to that index; index is captured per
                        // title view.
                        pager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22 dp width rather than the title's
                // width; it is 4 dp tall with 2 dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different interpolators for the start and end edges make the line stretch during
                // a swipe and shrink back as it settles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#41D282"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll events to the navigator, which drives onEnter and
        // onLeave below.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    /**
     * Switches color and scale all at once at mChangePercent instead of blending: a title counted
     * as selected is 1.25x and selected-colored, and the others are 1x and normal-colored.
     */
    static class ColorFlipPagerTitleView extends SimplePagerTitleView {
        private float mChangePercent = 0.5f;

        public ColorFlipPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            // With the default 0.5, a title left by 0.3 still looks selected; at 0.5 or more it
            // reverts.
            if (leavePercent >= mChangePercent) {
                setTextColor(mNormalColor);
                setScaleX(1f);
                setScaleY(1f);
            } else {
                setTextColor(mSelectedColor);
                setScaleX(1.25f);
                setScaleY(1.25f);
            }
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            // Mirror of onLeave: the incoming title takes the selected look once enterPercent
            // reaches the threshold, for example at 0.6 but not at 0.4.
            if (enterPercent >= mChangePercent) {
                setTextColor(mSelectedColor);
                setScaleX(1.25f);
                setScaleY(1.25f);
            } else {
                setTextColor(mNormalColor);
                setScaleX(1f);
                setScaleY(1f);
            }
        }

        /**
         * Left empty so the selected look comes only from onEnter and onLeave.
         */
        @Override
        public void onSelected(int index, int totalCount) {
        }

        @Override
        public void onDeselected(int index, int totalCount) {
        }

        public float getChangePercent() {
            return mChangePercent;
        }

        /**
         * A lower value makes the switch happen earlier in a swipe, and a higher value makes it
         * happen later.
         */
        public void setChangePercent(float changePercent) {
            mChangePercent = changePercent;
        }
    }
}
