/*
 * Lists the page change effects a banner can use; each constant carries a ViewPager page
 * transformer, and Default carries null for the plain slide.
 */
package com.valdaren.module_ui.widget.banner.transformers;

import androidx.viewpager.widget.ViewPager;

/** Page change effects of {@link com.valdaren.module_ui.widget.banner.XBanner}. */
public enum Transformer {
    /** Plain slide. */
    Default(null);

    private final ViewPager.PageTransformer mTransformer;

    Transformer(ViewPager.PageTransformer transformer) {
        mTransformer = transformer;
    }

    public ViewPager.PageTransformer getTransformer() {
        return mTransformer;
    }
}
