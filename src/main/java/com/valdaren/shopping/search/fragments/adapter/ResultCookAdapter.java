/*
 * Binds CookResult items to rows of adapter_search_cook_item through BaseQuickAdapter. For each
 * item, convert loads the thumbnail URL into a SimpleDraweeView and sets the title text. The views
 * are looked up once in CookViewHolder.
 */
package com.valdaren.shopping.search.fragments.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valdaren.shopping.R;
import com.valdaren.shopping.search.CookResult;

public class ResultCookAdapter extends BaseQuickAdapter<CookResult, ResultCookAdapter.CookViewHolder> {
    public ResultCookAdapter() {
        // The base class inflates this layout for every row.
        super(R.layout.adapter_search_cook_item);
    }

    @Override
    protected void convert(CookViewHolder helper, CookResult cookResult) {
        // getThumb must return a string Uri.parse accepts; the image view loads it from the parsed
        // Uri.
        helper.draweeView.setImageURI(Uri.parse(cookResult.getThumb()));
        helper.titleView.setText(cookResult.getTitle());
    }

    /**
     * Caches both child views at construction so convert does no findViewById per bind.
     */
    class CookViewHolder extends BaseViewHolder {

        SimpleDraweeView draweeView;
        TextView titleView;

        public CookViewHolder(View view) {
            super(view);
            draweeView = view.findViewById(R.id.thumb_view);
            titleView = view.findViewById(R.id.title_view);
        }
    }
}
