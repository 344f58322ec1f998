/*
 * Builds a paged actions panel: init puts an ActionsPagerAdapter over the given actions into the
 * ViewPager found in view, and a page listener redraws a row of dot indicators each time a page is
 * selected. The row is rebuilt from scratch on every selection, and it is drawn once for page 0
 * right after the listener is set, so the dots show before any swipe.
 */
package com.caldezo.chat.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.caldezo.chat.R;

import java.util.List;

/**
 * 功能面板 
 * 
 *
 */
public class ActionsPanel{

    /**
     * for ViewPager
     */
    public static void init(View view, List<BaseChatAction> actions){
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        ViewGroup indicator = view.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(pagerAdapter);
        // The page count is read once here and captured by the listener, so every later redraw
        // uses this same number of dots.
        initPageListener(indicator, pagerAdapter.getCount(), viewPager);
    }

    private static void initPageListener(final ViewGroup indicator, final int count, final ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setIndicator(indicator, count, 0);
    }

    /**
     * With zero or one page the row is just emptied; otherwise one ImageView per page is added,
     * and only the selected one is marked selected for the drawable's state. For example, count 3
     * and selected 1 gives three dots with only the middle one selected.
     */
    private static void setIndicator(ViewGroup indicator, int count, int selected) {
        if (count <= 1) {
            indicator.removeAllViews();
            return;
        }
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(indicator.getContext());
            // Child view ids are the page indices, 0 to count-1.
            imageView.setId(i);
            imageView.setImageResource(R.drawable.chat_actions_page_indicator);
            imageView.setSelected(i == selected);
            indicator.addView(imageView);
        }
    }
}
