/*
 * Supplies the load-more footer without a layout file: every layout and view id returns 0, and
 * convert adds a text view to the holder's root on first use, then shows or hides it and any
 * ProgressBar children by getLoadMoreStatus.
 */
package com.valdaren.shopping.module;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more row of the goods lists, built in code: a spinner while loading, then a retry or an end text.
 */
public class ShoppingLoadingMore extends LoadMoreView {
    private static final String TEXT_TAG = "shopping_loading_more_text";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A root that is not a ViewGroup cannot take the added text, so nothing is bound.
        if (!(holder.itemView instanceof ViewGroup)) return;
        ViewGroup root = (ViewGroup) holder.itemView;
        // Looked up by tag so a recycled holder reuses the text view built earlier instead of
        // adding another.
        TextView text = root.findViewWithTag(TEXT_TAG);
        if (text == null) {
            text = new TextView(root.getContext());
            text.setTag(TEXT_TAG);
            text.setTextColor(Color.parseColor("#999999"));
            text.setTextSize(12);
            text.setGravity(Gravity.CENTER);
            // Raw pixels, not dp, so the row's height varies with screen density.
            text.setPadding(0, 30, 0, 30);
            root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        int status = getLoadMoreStatus();
        // STATUS_DEFAULT counts as loading, so the spinner also shows before the first load
        // starts.
        boolean loading = status == STATUS_LOADING || status == STATUS_DEFAULT;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ProgressBar) {
                root.getChildAt(i).setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
        if (status == STATUS_FAIL) {
            text.setVisibility(View.VISIBLE);
            text.setText("加载失败，点击重试");
        } else if (status == STATUS_END) {
            // The end text follows isLoadEndGone, so a list set to hide its end shows no message
            // here.
            text.setVisibility(isLoadEndGone() ? View.GONE : View.VISIBLE);
            text.setText("没有更多了");
        } else {
            text.setVisibility(View.GONE);
        }
    }
}
