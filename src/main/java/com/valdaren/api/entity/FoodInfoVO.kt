package com.valdaren.api.entity

/**
 * 食材详情需要的字段
 */
data class FoodInfoVO constructor(
    var foodCompPartVO: FoodCompPartVO? = null,
    var firstSpell: String? = null,
    var kid: Long? = null,
    var description: String? = null,
    var preserve: String? = null,
    var suggest: String? = null,
    var userBehaviorResult: UserBehaviorResult? = null,
    var tags: String? = null,
    var coverImgUrl: String? = null,
    var usageInfo: String? = null,
    var classifyKid: Long? = null,
    var detailImgUrls: String? = null,
    var cookingHomeVOList: List<CookingHomeVO>? = null,

    var enName: String? = null,
    var detail: String? = null,
    var chName: String? = null,
    var classifyName: String? = null
)
