/*
 * Holds one row of a refund-order listing: refund number, status and reason, the order and product
 * it concerns, buyer contact and address, and the amounts involved. It has no behaviour; every
 * property is a mutable nullable var defaulting to null, so an instance can start empty and be
 * filled field by field.
 */
package com.valdaren.api.entity

/**
 * With a default on every parameter, Kotlin also generates a no-argument constructor. Amount types
 * differ: payAmount and refundMoney are Long, while applyAmount, discountAmount, unitAmount and
 * orginUnitAmount are String, so they need conversion before they can be compared.
 */
data class RefundOrderListVO(

        var payTime: String? = null,
        var cityCode: String? = null,
        var kid: Long? = null,
        var num: String? = null,
        var userPhone: String? = null,
        var discountAmount: String? = null,
        var refundStatus: Int? = null,
        var productCategoryParent: String? = null,
        var specifications: String? = null,
        var productName: String? = null,
        var applyAmount: String? = null,
        var merchantName: String? = null,
        var productCategory: String? = null,
        var refundType: Int? = null,
        var payAmount: Long? = null,
        var productImage: String? = null,
        var refundNo: String? = null,
        var skuSpecAttr: String? = null,
        var pickupPeople: String? = null,
        var productNo: String? = null,
        var createDate: String? = null,
        var address: String? = null,
        var orderNo: String? = null,
        var receiver: String? = null,
        var placeTime: String? = null,
        var provinceCode: String? = null,
        var refundReason: String? = null,
        var payPlatform: String? = null,
        var productStatus: String? = null,
        var refundMoney: Long? = null,
        var productKid: String? = null,
        var areaCode: String? = null,
        var orginUnitAmount: String? = null,
        var unitAmount: String? = null

)
