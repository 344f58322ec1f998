package com.valdaren.api.entity

/**
 * 功能描述：热搜页面数据实体类
 */
data class HotDataVO(
        var newsEsInfoList: MutableList<NewsEsInfo>? = null,
        var productVOS: MutableList<ProductVO>? = null,
        var courseList: MutableList<CourseHotListDataVO>? = null,
        var cookingEsInfoList: MutableList<CookingEsInfo>? = null,
        var foodEsInfoList: MutableList<FoodEsInfo>? = null
)
