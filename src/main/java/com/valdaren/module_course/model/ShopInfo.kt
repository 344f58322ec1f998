package com.valdaren.module_course.model

import java.io.Serializable

/**
 *Describe:店铺信息
 */
data class ShopInfo(
        var grades: String? = "",
        var kid: Long? = 0,
        var mainPic: String? = "",
        var originalPrice: Double? = 0.0,
        var preSaleEndTime: String? = "",
        var preSaleStartTime: String? = "",
        var preSaleState: Int? = 0,
        var productName: String? = "",
        var salePrice: Double? = 0.0,
        var standard: String? = ""
) : Serializable
