package com.valdaren.api.entity

/**
 *@description:  资讯 营养课堂 热门食物 晚餐
 */


data class FoodNewsCookVO(
    var news: MutableList<NewsListVO>? = null, //	资讯
    var courses: MutableList<CourseLiveEsInfo>? = null, //	营养直播课
    var foods: MutableList<FoodHotVO>? = null, //	热门食物
    var cooks: MutableList<CookingHomeVO>? = null //	晚餐
)
