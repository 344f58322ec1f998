package com.valdaren.api.entity

/**
 * 成分对比
 *
 */
data class CompareData(
        var unit: String? = null,   //对比单位
        var min: String? = null,    //最小值
        var max: String? = null     //最大值
)
