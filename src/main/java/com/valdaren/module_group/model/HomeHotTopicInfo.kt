/*
 * Wraps a topic list as a banner item whose banner value is the item itself.
 */
package com.valdaren.module_group.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

class HomeHotTopicInfo : SimpleBannerInfo() {

    var topicList: List<HomeTopicEntity> = emptyList()

    override fun getXBannerUrl(): Any {
        return this
    }

}
