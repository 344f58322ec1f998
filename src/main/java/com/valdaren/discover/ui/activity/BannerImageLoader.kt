/*
 * Binds one banner slot to its image: XBanner hands over each item with its slot view, and
 * ImageLoader loads the item's image source into that view.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * banner图加载类
 */
object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, item: Any?, view: View?, position: Int) {
        // Unchecked cast: a null item or one of any other type throws here instead of being
        // skipped, and the view must likewise be a SimpleDraweeView.
        item as CommonBannerInfo

        ImageLoader.loadImage(view as SimpleDraweeView, item.imageSource)
    }

}
