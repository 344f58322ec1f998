/*
 * Holds a flat record of order line values as a mutable object, where every field is nullable and
 * starts as null so that only known values need setting; amounts are held as Long and dates as
 * unparsed strings.
 */
package com.valdaren.api.entity

/**
 * All parameters have defaults, so the JVM class also gets a no-argument constructor, and the
 * generated equals, hashCode and copy use every property.
 */
data class OrderDetail (

        var commissionRate: Double? = null,

        var brandKid: Long? = null,

        var expressAmount: Long? = null,

        var lastUpdateDate: String? = null,

        var kid: Long? = null,

        var num: Int? = null,

        var orderKid: Long? = null,

        var refundStatus: Int? = null,

        var delFlag: Int? = null,

        var productName: String? = null,

        var platCouponAmount: Long? = null,

        var payAmount: Long? = null,

        var refundNo: String? = null,

        var skuSpecAttr: String? = null,

        var productNo: String? = null,

        var createDate: String? = null,

        var originUnitAmount: Long? = null,

        var amount: Long? = null,

        var skuSpec: String? = null,

        var settlePrice: Long? = null,

        var modifiedAmount: Long? = null,

        var productKid: Long? = null,

        var modifiedExpressAmount: Long? = null,

        var merchantCouponAmount: Long? = null,

        var unitAmount: Long? = null,

        var skuPic: String? = null,

        var skuKid: Long? = null
)
