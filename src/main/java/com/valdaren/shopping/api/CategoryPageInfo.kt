/*
 * Bundles one indexed page of subcategories as a banner item.
 */
package com.valdaren.shopping.api

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

data class CategoryPageInfo(val index: Int, val subcats: List<CategoryClassInfo>): SimpleBannerInfo() {
    /**
     * The banner URL is the index as text, e.g. index 3 gives "3".
     */
    override fun getXBannerUrl(): Any {
        return index.toString()
    }
}
