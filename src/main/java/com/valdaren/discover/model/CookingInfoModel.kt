/*
 * Holds one cooking entry as a mutable value: classification, media, timing and text fields, plus
 * an ingredient comparison list and optional behavior and statistic results.
 */
package com.valdaren.discover.model

import com.valdaren.module_ui.model.BehaviorResultInfo
import com.valdaren.module_ui.model.StatisticResultInfo

/**
 * Every property has a default, so the class can be built with no arguments; equals and hashCode
 * cover all of these vars, so changing one changes the hash.
 */
data class CookingInfoModel(
    var adUrl: String = "",
    var classifyKid: Long = 0L,
    var classifyName: String = "",
    var classifyType: String = "",
    var cookingCompList: List<CompareIngredientInfo> = listOf(),
    var coverImg: String = "",
    var duration: Int = 0,
    var endTime: String = "",
    var favoriteCount: Long = 0L,
    var favoriteFlag: Int = 0,
    var foodKid: Long = 0L,
    var imgUrl: String = "",
    var kid: Long = 0L,
    var merits: String? = "",
    var resourceUrl: String = "",
    var sort: Int = 0,
    var startTime: String = "",
    var step: String = "",
    var tags: String = "",
    var title: String? = "",
    var type: Int = 0,
    var behaviorResult: BehaviorResultInfo? = null,
    var statisticResult: StatisticResultInfo? = null

)
