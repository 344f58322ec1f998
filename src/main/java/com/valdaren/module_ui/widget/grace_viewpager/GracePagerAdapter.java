/*
 * Keeps its own copy of the items and makes pager pages from them. instantiateItem asks the
 * subclass for a view, binds the item with first set to true, adds the view and uses it as the
 * page key. getItems returns that internal list itself, so edits to it followed by
 * notifyDataSetChanged show up, because POSITION_NONE makes the pager rebuild every page.
 */
package com.valdaren.module_ui.widget.grace_viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a list: makes a page view per item, then binds the item into it. */
public abstract class GracePagerAdapter<T> extends PagerAdapter {

    private final List<T> mItems = new ArrayList<>();

    public GracePagerAdapter(List<T> items) {
        // A null list gives an empty adapter.
        if (items != null) mItems.addAll(items);
    }

    public List<T> getItems() {
        return mItems;
    }

    protected abstract View instantiateItemView(ViewGroup container, T item, int position);

    /** first: the view was just made for this page. */
    protected abstract void bindItemView(View view, T item, int position, boolean first);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = mItems.get(position);
        View view = instantiateItemView(container, item, position);
        bindItemView(view, item, position, true);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
