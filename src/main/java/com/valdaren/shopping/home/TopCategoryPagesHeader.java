/*
 * Shows subcategories as swipeable grid pages with a page indicator. updateCategories builds a new
 * CatPageAdapter for each list. The adapter splits the list into pages of ten, each a five-column
 * grid. It then rebinds the indicator to the pager.
 */
package com.valdaren.shopping.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valdaren.shopping.R;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.module.CatGridAdapter;
import com.valdaren.shopping.module.ViewPagerIndicator;

import java.util.List;

public class TopCategoryPagesHeader extends FrameLayout {

    public TopCategoryPagesHeader(Context context) {
        super(context);
    }

    public TopCategoryPagesHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCategoryPagesHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getResId() {
        return R.layout.top_cats_parallex_header_layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * A null list keeps the current pages; an empty list gives an adapter with zero pages.
     */
    public void updateCategories(List<CategoryClassInfo> cats) {
        if (cats == null) return;
        ViewPager pager = findViewById(R.id.cats_page);
        pager.setAdapter(new CatPageAdapter(getContext(), cats));
        ViewPagerIndicator indicator = findViewById(R.id.cat_indicator);
        indicator.setViewPager(pager);
    }


    public void refreshCats() {
    }

    // 每页显示10个分类,两行五列
    static class CatPageAdapter extends PagerAdapter {
        Context context;
        List<CategoryClassInfo> cats;
        int pages = 0;

        public CatPageAdapter(Context context, List<CategoryClassInfo> cats) {
            this.context = context;
            this.cats = cats;
            // Ceiling of size over ten: 23 items give 2 + 1 = 3 pages, 20 give 2, 0 give 0.
            pages = cats.size() / 10 + (cats.size() % 10 != 0 ? 1 : 0);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are keyed by their own root view, which instantiateItem returns.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            View view = View.inflate(context, R.layout.adapter_cat_page_layout, null);
            initView(view, position);
            container.addView(view);
            return view;
        }

        /**
         * Each page binds a slice from position*10 up to the next multiple of ten, capped at the
         * list size; with 23 items page 2 shows items 20 to 22. subList is a view backed by cats,
         * so cats must not change structurally while pages exist.
         */
        private void initView(View view, int position) {
            RecyclerView gridview = view.findViewById(R.id.cats_grid_view);
            gridview.setLayoutManager(new GridLayoutManager(context, 5));
            gridview.setAdapter(new CatGridAdapter(context,
                    cats.subList(position * 10, Math.min((position + 1) * 10, cats.size()))));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages;
        }
    }
}
