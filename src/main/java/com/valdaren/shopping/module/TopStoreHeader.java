/*
 * Frame container for a store header that adds nothing to FrameLayout's behaviour; its one extra,
 * getResId, chooses between a normal layout and a parallax variant.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.valdaren.shopping.R;

public class TopStoreHeader extends FrameLayout {

    public TopStoreHeader(Context context) {
        super(context);
    }

    public TopStoreHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopStoreHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true selects top_store_header_layout and false selects the parallex layout.
     */
    public static int getResId(boolean isNormal) {
        return isNormal ? R.layout.top_store_header_layout : R.layout.top_store_header_parallex_layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
