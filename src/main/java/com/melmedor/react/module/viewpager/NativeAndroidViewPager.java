/*
 * Hosts React children as the pages of an androidx ViewPager. The manager's child methods are
 * redirected from the ViewGroup to a list held by the pager's own adapter, and the adapter
 * attaches each page to the pager when the pager instantiates it. Each add or remove is followed
 * by notifyDataSetChanged, so the pager re-reads the page count and positions. Page layout is left
 * to the pager.
 */
package com.melmedor.react.module.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * View manager "NativeAndroidViewPager": a ViewPager whose pages are the React children.
 */
public class NativeAndroidViewPager extends ViewGroupManager<ViewPager> {

    @NonNull
    @Override
    public String getName() {
        return "NativeAndroidViewPager";
    }

    @NonNull
    @Override
    protected ViewPager createViewInstance(@NonNull ThemedReactContext reactContext) {
        ViewPager pager = new ViewPager(reactContext);
        pager.setAdapter(new PagesAdapter());
        return pager;
    }

    /**
     * Children go into the adapter's list rather than straight into the pager. The pager attaches
     * them itself through instantiateItem.
     */
    @Override
    public void addView(ViewPager parent, View child, int index) {
        adapter(parent).pages.add(index, child);
        adapter(parent).notifyDataSetChanged();
    }

    @Override
    public int getChildCount(ViewPager parent) {
        return adapter(parent).pages.size();
    }

    @Override
    public View getChildAt(ViewPager parent, int index) {
        return adapter(parent).pages.get(index);
    }

    @Override
    public void removeViewAt(ViewPager parent, int index) {
        adapter(parent).pages.remove(index);
        adapter(parent).notifyDataSetChanged();
    }

    /**
     * Returning true stops React from laying out the children itself, so the ViewPager sizes the
     * pages.
     */
    @Override
    public boolean needsCustomLayoutForChildren() {
        return true;
    }

    /**
     * The cast holds because createViewInstance gives every pager a PagesAdapter and nothing here
     * replaces it.
     */
    private static PagesAdapter adapter(ViewPager pager) {
        return (PagesAdapter) pager.getAdapter();
    }

    private static class PagesAdapter extends PagerAdapter {
        final List<View> pages = new ArrayList<>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After an insertion or removal, a page still in the list reports its new index. A
            // page no longer in the list gets POSITION_NONE, so the pager destroys it.
            int index = pages.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            // A page that still has a parent is not added again, because adding a view that
            // already has a parent throws.
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
