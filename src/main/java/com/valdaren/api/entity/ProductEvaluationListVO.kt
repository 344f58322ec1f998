/*
 * Holds one product evaluation entry as a plain data holder with no behaviour of its own, each
 * field mutable and nullable.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so an instance can be built with no arguments and filled in
 * later; the generated equals compares all fields, including user.
 */
data class ProductEvaluationListVO(
    var createUserId: Long? = null,
    var skuSpec: String? = null,
    var addTime: String? = null,
    var productId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var orderKid: Long? = null,
    var shopName: String? = null,
    var delFlag: Int? = null,
    var userId: Long? = null,
    var content: String? = null,
    var productName: String? = null,
    var merchantName: String? = null,
    var merchantId: Long? = null,
    var skuSpecAttr: String? = null,
    var grade: Int? = null,
    var anonymous: Int? = null,
    var skuPic: String? = null,
    var pics: String? = null,
    var user: UserSimpleVO? = null,
    var skuKid: Long? = null,
    var createDate: String? = null
)
