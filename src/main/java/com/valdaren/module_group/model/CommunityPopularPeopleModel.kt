/*
 * Holds one page of popular-people entities with paging fields, and can be used as a banner item.
 */
package com.valdaren.module_group.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

data class CommunityPopularPeopleModel (
    var count: Int? = null,
    var entities: List<CommunityPopularPeopleEntity>? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
) : SimpleBannerInfo() {
    /**
     * Always returns an empty string as the banner URL.
     */
    override fun getXBannerUrl(): Any = ""
}
