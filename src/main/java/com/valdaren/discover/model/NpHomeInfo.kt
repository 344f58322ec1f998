/*
 * Holds the data for one section of the nutrition service home page, as an item in a multi-type
 * adapter list. The type string picks the section through getItemType. Most of the list fields
 * start empty, but lecturerInfos starts as null.
 */
package com.valdaren.discover.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.module_core.model.NpHomeWrapEntity
import com.valdaren.module_course.model.LecturerEntity
import com.valdaren.module_ui.model.CommonBannerInfo

/**
 * 营养服务首页Bean
 */
data class NpHomeInfo(

    var type: String = "",

    var title: String = "",

    /**
     * BANNER 广告轮播图
     */
    var bannerInfos: ArrayList<CommonBannerInfo> = ArrayList(),
    /**
     * 头部导航
     */
    var tabList: List<NpHomeWrapEntity> = listOf(),

    /**
     * 名医名师
     */
    var lecturerInfos: List<LecturerEntity>? = null,

    /**
     * 健康资讯
     */
    var newsEntityList: List<NewsEntity> = listOf(),
    /**
     * 课程信息
     */
    var courseInfoList: List<NpHomeCourseInfo> = ArrayList(),
    /**
     * 食材百科
     */
    var ingredientList: List<FoodsInfo>? = ArrayList(),
    /**
     * 养生药膳
     */
    var cookingList: ArrayList<CookingEntity>? = ArrayList(),
    /**
     * 营养测评
     */
    var questionNaireList: List<NpHomeNutritionInfo> = ArrayList()
) : MultiItemEntity{
    override fun getItemType(): Int {
        // Maps the type string to the adapter's view type. Matching is exact and case-sensitive,
        // so "cooking" gives 5 but "Cooking" gives 0. Any value not listed falls to 0, the banner
        // carousel.
        return when(type){
            "health_info" -> 2//健康资讯
            "expert_course" -> 3//专家课程
            "expert" -> 1//名医名师
            "questionnaire" -> 6//营养测评
            "ingredient" -> 4 //食材百科
            "cooking" -> 5 //养生药膳
            else -> 0//广告轮播图
        }
    }

}
