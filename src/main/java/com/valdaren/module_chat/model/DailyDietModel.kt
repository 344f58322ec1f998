package com.valdaren.module_chat.model

import java.io.Serializable

/**
 *
 * 每日推荐三餐类model
 *
 */
data class DailyDietModel(
    var type: String? = null,//餐别
    var subType: String? = null,//搭配类型
    var time: String? = null,//时间
    var kid: String? = null
) : Serializable
