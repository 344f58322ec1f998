/*
 * Fills a ViewPager with grid pages of action buttons, eight per page in four columns, and keeps a
 * row of page dots in step with the selected page. The dot count is read once from the adapter in
 * init, so later changes to the list do not change the dots. Tapping a cell calls that action's
 * onClick.
 */
package com.bravavel.module_imui.message.panel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravavel.module_imui.R;
import com.bravavel.module_imui.message.actions.BaseAction;

import java.util.List;

/**
 * 更多功能面板：按页(每页 8 个)排列 actions，页数多于 1 时显示指示点
 */
public class ActionsPanel {

    private static final int ITEM_COUNT_PER_PAGE = 8;

    public static void init(View view, List<BaseAction> actions) {
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        ViewGroup indicator = view.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(actions);
        viewPager.setAdapter(pagerAdapter);
        initPageListener(indicator, pagerAdapter.getCount(), viewPager);
    }

    private static void initPageListener(final ViewGroup indicator, final int count, final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }
        });
        // Draws the dots for page 0 straight away, because onPageSelected does not fire for the
        // first page shown.
        setIndicator(indicator, count, 0);
    }

    private static void setIndicator(ViewGroup indicator, int count, int selected) {
        indicator.removeAllViews();
        // With one page or none, no dots are shown.
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(indicator.getContext());
            imageView.setId(i);
            imageView.setImageResource(R.drawable.chat_actions_page_indicator);
            // Every dot uses the same drawable, and its selected state decides which look it
            // takes.
            imageView.setSelected(i == selected);
            indicator.addView(imageView);
        }
    }

    private static class ActionsPagerAdapter extends PagerAdapter {

        private final List<BaseAction> actions;

        ActionsPagerAdapter(List<BaseAction> actions) {
            this.actions = actions;
        }

        @Override
        public int getCount() {
            // Ceiling division: 0 actions give 0 pages, 8 give 1 and 9 give 2.
            return (actions.size() + ITEM_COUNT_PER_PAGE - 1) / ITEM_COUNT_PER_PAGE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by the GridView that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int start = position * ITEM_COUNT_PER_PAGE;
            // The slice for this page; the last page may be short, so 10 actions give pages of 8
            // and 2.
            List<BaseAction> page = actions.subList(start, Math.min(actions.size(), start + ITEM_COUNT_PER_PAGE));
            GridView gridView = new GridView(container.getContext());
            gridView.setNumColumns(4);
            gridView.setGravity(Gravity.CENTER);
            gridView.setAdapter(new android.widget.BaseAdapter() {
                @Override
                public int getCount() {
                    return page.size();
                }

                @Override
                public Object getItem(int i) {
                    return page.get(i);
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup parent) {
                    // A new cell is built on every call, and convertView is not used.
                    BaseAction action = page.get(i);
                    LinearLayout item = new LinearLayout(parent.getContext());
                    item.setOrientation(LinearLayout.VERTICAL);
                    item.setGravity(Gravity.CENTER);
                    ImageView icon = new ImageView(parent.getContext());
                    icon.setImageResource(action.getIconResId());
                    TextView title = new TextView(parent.getContext());
                    title.setText(action.getTitleId());
                    title.setGravity(Gravity.CENTER);
                    item.addView(icon);
                    item.addView(title);
                    return item;
                }
            });
            // i indexes this page's slice, so it maps to the action at start + i in the full list.
            gridView.setOnItemClickListener((parent, v, i, id) -> page.get(i).onClick());
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; the grid is built again if that page comes back.
            container.removeView((View) object);
        }
    }
}
