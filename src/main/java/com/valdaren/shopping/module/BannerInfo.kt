/*
 * Adapts a BannerItem for the banner widget by supplying its imageSource as the banner URL.
 */
package com.valdaren.shopping.module

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo
import com.valdaren.shopping.api.BannerItem

class BannerInfo(var item: BannerItem) : SimpleBannerInfo() {
    override fun getXBannerUrl(): Any {
        return item.imageSource!!
    }
}
