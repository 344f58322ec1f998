package com.valdaren.api.entity

/**
 * Description 商品标签
 *
 */
data class MerchantProductLabel(
        var createUserId: Long? = null,
        var productId: Long? = null,
        var top: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var labelType: Int? = null,
        var cooperationId: Long? = null,
        var delFlag: Int? = null,
        var labelName: String? = null,
        var createDate: String? = null)
