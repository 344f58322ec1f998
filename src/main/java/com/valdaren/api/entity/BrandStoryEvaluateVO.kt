/*
 * Holds the same fields as BrandStoryEvaluate, plus a products list of Product objects.
 */
package com.valdaren.api.entity

/**
 * products defaults to null, and recommodGoodsIds stays a raw String beside it.
 */
data class BrandStoryEvaluateVO(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var goodsPic: String? = null,
    var brandStoryId: Long? = null,
    var avartar: String? = null,
    var userName: String? = null,
    var content: String? = null,
    var createDate: String? = null,
    var products: List<Product>? = null,
    var recommodGoodsIds: String? = null
)
