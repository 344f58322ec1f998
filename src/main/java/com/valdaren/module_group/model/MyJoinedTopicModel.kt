/*
 * Holds one page of joined-topic entities and subclasses SimpleBannerInfo, so it can be passed
 * wherever that type is expected.
 */
package com.valdaren.module_group.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

data class MyJoinedTopicModel(

        var count: Int? = null,
        var entities: List<MyJoinedTopicEntity>? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null
) : SimpleBannerInfo() {
    /**
     * Always returns the same constant string, whatever the model's fields hold.
     */
    override fun getXBannerUrl(): Any {
        return ""
    }
}
