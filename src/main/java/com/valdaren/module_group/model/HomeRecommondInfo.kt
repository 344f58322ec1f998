/*
 * Describes one section of a multi-type list: getItemType turns the type string into an item type
 * number, and the fields hold banners, groups or topics for that section.
 */
package com.valdaren.module_group.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.module_ui.model.CommonBannerInfo

data class HomeRecommondInfo(

    var type: String = "",

    var title: String = "",
    /**
     * banner列表
     */
    var bannerInfos: ArrayList<CommonBannerInfo> = ArrayList(),
    /**
     * 热门组队
     */
    var hotGroupList: List<HomeHotGroupEntity> = ArrayList(),
    /**
     * 热门话题
     */
    var hotTopicList: ArrayList<HomeHotTopicInfo> = ArrayList(),
    /**
     * 人气组队
     */
    var popularGroupList: List<PopularGroupEntitiy> = ArrayList(),
    /**
     * 最新
     */
    var newestTopicList: ArrayList<NewestTopicEntity> = ArrayList()

) : MultiItemEntity {

    override fun getItemType(): Int {
        // Starts at 0, so any type string not listed below, such as "video", also yields 0, the
        // same as "header".
        var itemType = 0 //头部
        when (type) {
            "header" -> itemType = 0
            "hot_group" -> itemType = 1
            "hot_trends" -> itemType = 2
            "popular" -> itemType = 3
            "newest" -> itemType = 4
        }
        return itemType
    }


}
