/*
 * Holds one lecturer record with a nullable list of RecommendArticle entries, extending
 * SimpleBannerInfo so it fits where that type is expected.
 */
package com.valdaren.discover.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

data class RecommendLecturer(
    var kid: Long? = null,
    var recommendArticles: List<RecommendArticle>?=null,
    var userImg: String? = null,
    var userName: String? = null,
    var userSpecial: String? = null,
    var recommendCover: String? = null,
    var userUnit: Any? = null
) : SimpleBannerInfo() {

    /**
     * Returns a fixed value that ignores every property, recommendCover and userImg included.
     */
    override fun getXBannerUrl(): Any {
       return ""
    }

}
